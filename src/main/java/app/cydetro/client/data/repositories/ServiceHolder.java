package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;

/**
 * Provides an API service.
 */
public final class ServiceHolder {
    /**
     * Set once, and null is rejected in the constructor.
     */
    public final ApiService service;

    public ServiceHolder(ApiService wildFyre) {
        d.x.c.i_2.e(wildFyre, "wildFyre");
        service = wildFyre;
    }
}

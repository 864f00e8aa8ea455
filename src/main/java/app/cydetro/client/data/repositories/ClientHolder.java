package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;

/**
 * Holds an {@link ApiService}.
 */
public final class ClientHolder {
    /**
     * Set once, and null is rejected in the constructor.
     */
    public final ApiService service;

    public ClientHolder(ApiService wildFyre) {
        d.x.c.i_2.e(wildFyre, "wildFyre");
        service = wildFyre;
    }
}

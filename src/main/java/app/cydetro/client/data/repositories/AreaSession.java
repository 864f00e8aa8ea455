package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;

/**
 * Holds an {@link ApiService} and an {@link AreaRepository}.
 */
public final class AreaSession {
    public final ApiService service;
    public final AreaRepository areaTracker;

    /**
     * Both arguments must be non-null, and neither reference is reassigned.
     */
    public AreaSession(ApiService wildFyre, AreaRepository areas) {
        d.x.c.i_2.e(wildFyre, "wildFyre");
        d.x.c.i_2.e(areas, "areas");
        service = wildFyre;
        areaTracker = areas;
    }
}

package app.cydetro.client.data.repositories;

import android.content.Context;

import app.cydetro.client.di.ApiService;

/**
 * Injection properties to create {@link DraftRepository}s.
 */
public final class ServiceFactory extends d.x.c.j_2 implements d.x.b.p {
    /**
     * Builds the DraftRepository definition from the Context, ApiService and AreaRepository
     * resolved in the scope. The Context must be registered elsewhere.
     */
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    @Override
    public Object h(Object receiver, Object it) {
        l.b.c.p.a scope = (l.b.c.p.a) receiver;
        l.b.c.m.a parameters = (l.b.c.m.a) it;
        // Rejects a null scope or null parameters.
        d.x.c.i_2.e(scope, "$receiver");
        d.x.c.i_2.e(parameters, "it");
        return new DraftRepository(
            (Context) scope.a(d.x.c.u.a(Context.class), null, null),
            (ApiService) scope.a(d.x.c.u.a(ApiService.class), null, null),
            (AreaRepository) scope.a(d.x.c.u.a(AreaRepository.class), null, null)
        );
    }

    public ServiceFactory() {
        super(2);
    }
}

package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;

/**
 * Injection properties to create {@link ServiceHolder}s.
 */
public final class ServiceHolderFactory extends d.x.c.j_2 implements d.x.b.p {
    /**
     * Builds the ServiceHolder definition from the ApiService resolved in the scope. The
     * ApiService must be registered in the scope.
     */
    public static final ServiceHolderFactory INSTANCE = new ServiceHolderFactory();

    public ServiceHolderFactory() {
        super(2);
    }

    @Override
    public Object h(Object receiver, Object it) {
        l.b.c.p.a scope = (l.b.c.p.a) receiver;
        l.b.c.m.a parameters = (l.b.c.m.a) it;
        // Both arguments must be non-null.
        d.x.c.i_2.e(scope, "$receiver");
        d.x.c.i_2.e(parameters, "it");
        return new ServiceHolder((ApiService) scope.a(d.x.c.u.a(ApiService.class), null, null));
    }
}

package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;

/**
 * Injection properties to create {@link ClientHolder}s.
 */
public final class ClientFactory extends d.x.c.j_2 implements d.x.b.p {
    /**
     * Builds the ClientHolder definition from the ApiService resolved in the scope. Resolution
     * fails if no ApiService is registered.
     */
    public static final ClientFactory INSTANCE = new ClientFactory();

    @Override
    public Object h(Object receiver, Object it) {
        l.b.c.p.a scope = (l.b.c.p.a) receiver;
        l.b.c.m.a parameters = (l.b.c.m.a) it;
        // Both arguments must be non-null.
        d.x.c.i_2.e(scope, "$receiver");
        d.x.c.i_2.e(parameters, "it");
        return new ClientHolder((ApiService) scope.a(d.x.c.u.a(ApiService.class), null, null));
    }

    public ClientFactory() {
        super(2);
    }
}

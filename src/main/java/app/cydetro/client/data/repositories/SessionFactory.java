package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;

/**
 * Injection properties to create {@link PostRepository}s.
 */
public final class SessionFactory extends d.x.c.j_2 implements d.x.b.p {
    /**
     * Builds the PostRepository definition from the ApiService and AreaRepository resolved in the
     * scope.
     */
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override
    public Object h(Object receiver, Object it) {
        l.b.c.p.a scope = (l.b.c.p.a) receiver;
        l.b.c.m.a parameters = (l.b.c.m.a) it;
        // Fails with an exception if the scope or the parameters are null.
        d.x.c.i_2.e(scope, "$receiver");
        d.x.c.i_2.e(parameters, "it");
        return new PostRepository(
            (ApiService) scope.a(d.x.c.u.a(ApiService.class), null, null),
            (AreaRepository) scope.a(d.x.c.u.a(AreaRepository.class), null, null)
        );
    }
}

package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;
import app.cydetro.client.di.TokenHandler;

/**
 * Injection properties to create {@link AuthSession}s.
 */
public final class AuthSessionFactory extends d.x.c.j_2 implements d.x.b.p {
    /**
     * Builds the AuthSession definition from the ApiService and TokenHandler resolved in the
     * scope. Resolution fails if either is not registered.
     */
    public static final AuthSessionFactory INSTANCE = new AuthSessionFactory();

    @Override
    public Object h(Object receiver, Object it) {
        l.b.c.p.a scope = (l.b.c.p.a) receiver;
        l.b.c.m.a parameters = (l.b.c.m.a) it;
        // The scope and the parameters must be non-null.
        d.x.c.i_2.e(scope, "$receiver");
        d.x.c.i_2.e(parameters, "it");
        return new AuthSession(
            (ApiService) scope.a(d.x.c.u.a(ApiService.class), null, null),
            (TokenHandler) scope.a(d.x.c.u.a(TokenHandler.class), null, null)
        );
    }

    public AuthSessionFactory() {
        super(2);
    }
}

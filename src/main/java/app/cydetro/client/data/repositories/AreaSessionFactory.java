package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;

/**
 * Injection properties to create {@link AreaSession}s.
 */
public final class AreaSessionFactory extends d.x.c.j_2 implements d.x.b.p {
    /**
     * Builds the AreaSession definition from the ApiService and AreaRepository resolved in the
     * scope. The AreaRepository is the Single that this module registers.
     */
    public static final AreaSessionFactory INSTANCE = new AreaSessionFactory();

    public AreaSessionFactory() {
        super(2);
    }

    @Override
    public Object h(Object receiver, Object it) {
        l.b.c.p.a scope = (l.b.c.p.a) receiver;
        l.b.c.m.a parameters = (l.b.c.m.a) it;
        // Both arguments must be non-null.
        d.x.c.i_2.e(scope, "$receiver");
        d.x.c.i_2.e(parameters, "it");
        return new AreaSession(
            (ApiService) scope.a(d.x.c.u.a(ApiService.class), null, null),
            (AreaRepository) scope.a(d.x.c.u.a(AreaRepository.class), null, null)
        );
    }
}

package app.cydetro.client.data.repositories;

import android.content.SharedPreferences;

import app.cydetro.client.di.ApiService;

/**
 * Injection properties to create {@link AreaRepository}s.
 */
public final class SettingsFactory extends d.x.c.j_2 implements d.x.b.p {
    /**
     * Builds the AreaRepository definition from the ApiService and SharedPreferences resolved in
     * the scope. Resolution fails if either is not registered.
     */
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(2);
    }

    @Override
    public Object h(Object receiver, Object it) {
        l.b.c.p.a scope = (l.b.c.p.a) receiver;
        l.b.c.m.a parameters = (l.b.c.m.a) it;
        // Both the scope and the parameters must be non-null.
        d.x.c.i_2.e(scope, "$receiver");
        d.x.c.i_2.e(parameters, "it");
        return new AreaRepository(
            (ApiService) scope.a(d.x.c.u.a(ApiService.class), null, null),
            (SharedPreferences) scope.a(d.x.c.u.a(SharedPreferences.class), null, null)
        );
    }
}

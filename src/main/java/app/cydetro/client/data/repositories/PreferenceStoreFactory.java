package app.cydetro.client.data.repositories;

import android.content.SharedPreferences;

/**
 * Injection properties to create {@link PreferenceStore}s.
 */
public final class PreferenceStoreFactory extends d.x.c.j_2 implements d.x.b.p {
    /**
     * Builds the PreferenceStore definition from the SharedPreferences resolved in the scope.
     */
    public static final PreferenceStoreFactory INSTANCE = new PreferenceStoreFactory();

    @Override
    public Object h(Object receiver, Object it) {
        l.b.c.p.a scope = (l.b.c.p.a) receiver;
        l.b.c.m.a parameters = (l.b.c.m.a) it;
        // Fails with an exception if either argument is null.
        d.x.c.i_2.e(scope, "$receiver");
        d.x.c.i_2.e(parameters, "it");
        return new PreferenceStore((SharedPreferences) scope.a(d.x.c.u.a(SharedPreferences.class), null, null));
    }

    public PreferenceStoreFactory() {
        super(2);
    }
}

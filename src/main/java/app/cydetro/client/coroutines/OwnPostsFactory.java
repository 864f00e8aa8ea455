package app.cydetro.client.coroutines;

import app.cydetro.client.ui.presenters.OwnPostsFragment;

/**
 * Stateless two-argument factory that builds an OwnPostsNavigator for the OwnPostsFragment
 * received as its scope.
 */
public final class OwnPostsFactory extends d.x.c.j_2 implements d.x.b.p {
    public static final OwnPostsFactory instance = new OwnPostsFactory();

    @Override
    public Object h(Object scope, Object params) {
        // The scope must be an OwnPostsFragment. Any other type fails the cast with a
        // ClassCastException.
        OwnPostsFragment fragment = (OwnPostsFragment) h.a.a.a.a.t((l.b.c.p.a) scope, "$receiver",
                (l.b.c.m.a) params, "<name for destructuring parameter 0>");
        return new OwnPostsNavigator(fragment);
    }

    public OwnPostsFactory() {
        super(2);
    }
}

package app.cydetro.client.coroutines;

import app.cydetro.client.ui.presenters.OwnPostsFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless two-argument factory that builds an OwnPostsNavigator for the OwnPostsFragment
 * received as its first parameter.
 */
public final class OwnPostsNavigatorFactory extends Lambda<OwnPostsFragment.PostNavigator>
        implements Function2<Scope, DefinitionParameters, OwnPostsFragment.PostNavigator> {
    /**
     * The factory holds no state, so this one instance serves every definition that uses it.
     */
    public static final OwnPostsNavigatorFactory INSTANCE = new OwnPostsNavigatorFactory();

    @Override
    public OwnPostsFragment.PostNavigator invoke(Scope scope, DefinitionParameters params) {
        // The first parameter must be an OwnPostsFragment. Any other type fails the cast with a
        // ClassCastException.
        OwnPostsFragment fragment = (OwnPostsFragment) params.component1();
        // Builds a new navigator on each call.
        return new OwnPostsNavigator(fragment);
    }

    public OwnPostsNavigatorFactory() {
        // Lambda records the arity, which is 2 to match Function2.
        super(2);
    }
}

/*
 * Koin definition function that turns the first definition parameter, a NotificationsFragment,
 * into a NotificationsNavigator; the function keeps no state, so the one INSTANCE serves every
 * call.
 */
package app.cydetro.client.coroutines;

import app.cydetro.client.ui.presenters.NotificationsFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NotificationsNavigatorFactory extends Lambda<NotificationsFragment.CommentsNavigator>
        implements Function2<Scope, DefinitionParameters, NotificationsFragment.CommentsNavigator> {
    public static final NotificationsNavigatorFactory INSTANCE = new NotificationsNavigatorFactory();

    public NotificationsNavigatorFactory() {
        // Arity 2 matches the Scope and DefinitionParameters arguments of invoke.
        super(2);
    }

    @Override
    public NotificationsFragment.CommentsNavigator invoke(Scope scope, DefinitionParameters parameters) {
        // The cast throws ClassCastException if the first parameter is not a
        // NotificationsFragment.
        final var fragment = (NotificationsFragment) parameters.component1();
        return new NotificationsNavigator(fragment);
    }
}

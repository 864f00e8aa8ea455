/*
 * Koin definition function that turns the first definition parameter, an ArchiveFragment, into an
 * ArchiveNavigator; the function keeps no state, so the one INSTANCE serves every call.
 */
package app.cydetro.client.coroutines;

import app.cydetro.client.ui.presenters.ArchiveFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ArchiveNavigatorFactory extends Lambda<ArchiveFragment.PostNavigator>
        implements Function2<Scope, DefinitionParameters, ArchiveFragment.PostNavigator> {
    public static final ArchiveNavigatorFactory INSTANCE = new ArchiveNavigatorFactory();

    public ArchiveNavigatorFactory() {
        // Arity 2 matches the Scope and DefinitionParameters arguments of invoke.
        super(2);
    }

    @Override
    public ArchiveFragment.PostNavigator invoke(Scope scope, DefinitionParameters parameters) {
        // The cast throws ClassCastException if the first parameter is not an ArchiveFragment.
        final var fragment = (ArchiveFragment) parameters.component1();
        return new ArchiveNavigator(fragment);
    }
}

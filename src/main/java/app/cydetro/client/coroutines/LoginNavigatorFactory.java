/*
 * Koin definition function that turns the first definition parameter, a LoginFragment, into a
 * LoginToHomeNavigator; the function keeps no state, so the one INSTANCE serves every call.
 */
package app.cydetro.client.coroutines;

import app.cydetro.client.ui.presenters.LoginFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LoginNavigatorFactory extends Lambda<LoginFragment.LoginTrigger>
        implements Function2<Scope, DefinitionParameters, LoginFragment.LoginTrigger> {
    public static final LoginNavigatorFactory INSTANCE = new LoginNavigatorFactory();

    public LoginNavigatorFactory() {
        // Arity 2 matches the Scope and DefinitionParameters arguments of invoke.
        super(2);
    }

    @Override
    public LoginFragment.LoginTrigger invoke(Scope scope, DefinitionParameters parameters) {
        // The cast throws ClassCastException if the first parameter is not a LoginFragment.
        final var fragment = (LoginFragment) parameters.component1();
        return new LoginToHomeNavigator(fragment);
    }
}

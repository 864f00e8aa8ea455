/*
 * Builds an AuthSession from the ApiService and TokenHandler resolved by type in the given Koin
 * scope. DefinitionsModule binds the stateless INSTANCE to AuthSession as a Single.
 */
package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;
import app.cydetro.client.di.TokenHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Injection properties to create {@link AuthSession}s.
 */
public final class AuthSessionFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final AuthSessionFactory INSTANCE = new AuthSessionFactory();

    @Override
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each get passes no qualifier and no parameters, so it takes the unnamed definition for
        // that type and fails if the scope resolves none.
        return new AuthSession(
            (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
            (TokenHandler) scope.get(Reflection.getOrCreateKotlinClass(TokenHandler.class), null, null)
        );
    }

    public AuthSessionFactory() {
        super(2);
    }
}

/*
 * Koin definition function that builds an AreaRepository from the ApiService and SharedPreferences
 * it looks up in the calling scope. DefinitionsModule registers INSTANCE as a Single, so this runs
 * on the first request and that instance is kept.
 */
package app.cydetro.client.data.repositories;

import android.content.SharedPreferences;

import app.cydetro.client.di.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Injection properties to create {@link AreaRepository}s.
 */
public final class AreaRepositoryFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final AreaRepositoryFactory INSTANCE = new AreaRepositoryFactory();

    public AreaRepositoryFactory() {
        // Arity 2 matches the Scope and DefinitionParameters that invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        // Both checks throw before any lookup is made, and the parameters are not used after this.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new AreaRepository(
            (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
            (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)
        );
    }
}

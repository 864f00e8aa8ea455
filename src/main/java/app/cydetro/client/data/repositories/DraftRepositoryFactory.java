/*
 * Builds a DraftRepository from a Context, an ApiService and the AreaRepository, all resolved by
 * type from the Koin scope. DefinitionsModule registers INSTANCE as a Single.
 */
package app.cydetro.client.data.repositories;

import android.content.Context;

import app.cydetro.client.di.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Injection properties to create {@link DraftRepository}s.
 */
public final class DraftRepositoryFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final DraftRepositoryFactory INSTANCE = new DraftRepositoryFactory();

    @Override
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments are looked up left to right, so if no Context can be found, the other two are
        // never resolved. The AreaRepository is the shared Single, created at this point if
        // nothing has requested it yet.
        return new DraftRepository(
            (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
            (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
            (AreaRepository) scope.get(Reflection.getOrCreateKotlinClass(AreaRepository.class), null, null)
        );
    }

    public DraftRepositoryFactory() {
        super(2);
    }
}

/*
 * Builds a PostRepository from the ApiService and AreaRepository in the Koin scope.
 * DefinitionsModule registers INSTANCE as a Single for PostRepository.
 */
package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Injection properties to create {@link PostRepository}s.
 */
public final class PostRepositoryFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final PostRepositoryFactory INSTANCE = new PostRepositoryFactory();

    public PostRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Because AreaRepository is itself a Single, the repository built here shares that
        // instance with CommentRepository and DraftRepository rather than getting its own.
        return new PostRepository(
            (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
            (AreaRepository) scope.get(Reflection.getOrCreateKotlinClass(AreaRepository.class), null, null)
        );
    }
}

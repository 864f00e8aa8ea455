package app.cydetro.client.data.repositories;

import app.cydetro.client.di.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Injection properties to create {@link CommentRepository}s.
 */
public final class CommentRepositoryFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * Builds the CommentRepository definition from the ApiService and AreaRepository resolved in the
     * scope. The AreaRepository is the Single that this module registers.
     */
    public static final CommentRepositoryFactory INSTANCE = new CommentRepositoryFactory();

    public CommentRepositoryFactory() {
        // Lambda records the arity, which is 2 to match Function2.
        super(2);
    }

    @Override
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        // Both arguments must be non-null.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each call builds a new CommentRepository; both dependencies are resolved by type alone,
        // with no qualifier or parameters, and a missing one throws.
        return new CommentRepository(
            (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
            (AreaRepository) scope.get(Reflection.getOrCreateKotlinClass(AreaRepository.class), null, null)
        );
    }
}

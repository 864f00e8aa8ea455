/*
 * Builds a ServiceHolder around the ApiService from the Koin scope, the same way ClientFactory
 * builds a ClientHolder. DefinitionsModule registers INSTANCE as a Single.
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
 * Injection properties to create {@link ServiceHolder}s.
 */
public final class ServiceHolderFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final ServiceHolderFactory INSTANCE = new ServiceHolderFactory();

    public ServiceHolderFactory() {
        super(2);
    }

    @Override
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Only the scope is read. DefinitionParameters is null-checked and ignored, so values
        // passed at the get call have no effect here.
        return new ServiceHolder((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}

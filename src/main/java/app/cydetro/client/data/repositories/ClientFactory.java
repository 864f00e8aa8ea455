/*
 * Builds a ClientHolder around the ApiService that the Koin scope resolves. DefinitionsModule
 * registers INSTANCE for ClientHolder as a Single, so one holder is shared.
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
 * Injection properties to create {@link ClientHolder}s.
 */
public final class ClientFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final ClientFactory INSTANCE = new ClientFactory();

    @Override
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The DefinitionParameters are checked for null but never read, and the one dependency
        // comes from the scope by type alone.
        return new ClientHolder((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }

    public ClientFactory() {
        super(2);
    }
}

/*
 * Wraps the SharedPreferences found in the Koin scope in a new PreferenceStore. DefinitionsModule
 * registers INSTANCE as a Single, so callers share one store.
 */
package app.cydetro.client.data.repositories;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Injection properties to create {@link PreferenceStore}s.
 */
public final class PreferenceStoreFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final PreferenceStoreFactory INSTANCE = new PreferenceStoreFactory();

    @Override
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // No qualifier is given, so an unnamed SharedPreferences definition must resolve.
        // AreaRepositoryFactory looks up the same one.
        return new PreferenceStore((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }

    public PreferenceStoreFactory() {
        super(2);
    }
}

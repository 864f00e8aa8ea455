/*
 * Turns the shared Moshi instance into the Retrofit converter factory that ApiServiceDefinition
 * installs.
 */
package app.cydetro.client.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

internal object MoshiConverterDefinition : Function2<Scope, DefinitionParameters, Converter.Factory> {
    /**
     * The type-inferred get() resolves the Moshi singleton built by MoshiDefinition.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): Converter.Factory =
        MoshiConverterFactory.create(scope.get())
}

/*
 * Builds the ApiService singleton by combining the Koin base URL property, the Moshi converter
 * factory and the OkHttp client into one Retrofit instance.
 */
package app.cydetro.client.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

internal object ApiServiceDefinition : Function2<Scope, DefinitionParameters, ApiService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ApiService =
        Retrofit.Builder().apply {
            // The base URL comes from the Koin property "data.api.base_url", not from code.
            baseUrl(scope.getProperty("data.api.base_url"))

            addConverterFactory(scope.get<Converter.Factory>())

            client(scope.get<OkHttpClient>())
        }.build().create(ApiService::class.java)
}

/*
 * Builds the single OkHttpClient, which attaches the stored auth token to every request through
 * AuthInterceptor.
 */
package app.cydetro.client.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: Scope, it: DefinitionParameters): OkHttpClient = OkHttpClient.Builder().apply {
        val tokenHandler = scope.get<TokenHandler>()

        // AuthInterceptor reads the token on each request, so a later set() applies without
        // rebuilding the client.
        addInterceptor(AuthInterceptor(tokenHandler))
    }.build()
}

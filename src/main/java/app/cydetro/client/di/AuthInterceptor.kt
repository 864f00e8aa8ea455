/*
 * Adds the stored auth token to each outgoing OkHttp request before passing it on down the chain.
 */
package app.cydetro.client.di

import okhttp3.Interceptor

internal class AuthInterceptor(private val tokenHandler: TokenHandler) : Interceptor {
    override fun intercept(chain: Interceptor.Chain) = chain.proceed(
        chain.request().newBuilder().apply {
            // A blank token adds no header, and any other value is sent unchanged.
            tokenHandler.get().takeUnless(String::isNullOrBlank)?.let { addHeader("Authorization", it) }
        }.build()
    )
}

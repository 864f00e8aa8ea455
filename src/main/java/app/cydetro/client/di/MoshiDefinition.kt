/*
 * Builds the Moshi instance used for JSON: every adapter writes null fields explicitly, and Dates
 * are read and written as RFC 3339 strings.
 */
package app.cydetro.client.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.Date

internal object MoshiDefinition : Function2<Scope, DefinitionParameters, Moshi> {
    override fun invoke(scope: Scope, it: DefinitionParameters): Moshi = Moshi.Builder().apply {
        // Added before the Date adapter, so it also wraps that adapter with null serialization.
        add(NextAdapterFactory())
        add(Date::class.java, Rfc3339DateJsonAdapter())
    }.build()
}

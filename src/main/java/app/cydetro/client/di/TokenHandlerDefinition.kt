/*
 * Supplies the TokenHandler singleton, backed by a SharedPreferences instance resolved from
 * another Koin module.
 */
package app.cydetro.client.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TokenHandlerDefinition : Function2<Scope, DefinitionParameters, TokenHandler> {
    override fun invoke(scope: Scope, it: DefinitionParameters): TokenHandler =
        SharedPreferencesTokenHandler(scope.get())
}

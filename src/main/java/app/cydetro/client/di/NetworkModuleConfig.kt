/*
 * Registers the network singletons in a Koin module. Each one is lazy, so registration order does
 * not matter, and Koin resolves the chain ApiService → OkHttpClient → TokenHandler on first use.
 */
package app.cydetro.client.di

import org.koin.core.module.Module

internal object NetworkModuleConfig : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // With override = false, a second definition of the same type in the loaded modules is
        // rejected instead of replacing this one.
        module.single(createdAtStart = false, override = false, definition = TokenHandlerDefinition)
        module.single(createdAtStart = false, override = false, definition = OkHttpClientDefinition)
        module.single(createdAtStart = false, override = false, definition = MoshiDefinition)
        module.single(createdAtStart = false, override = false, definition = MoshiConverterDefinition)
        module.single(createdAtStart = false, override = false, definition = ApiServiceDefinition)
    }
}

/*
 * Exposes the Koin module that NetworkModuleConfig fills for app startup.
 */
package app.cydetro.client.di

import org.koin.dsl.module

object NetworkModules {
    val networkModule = module(moduleDeclaration = NetworkModuleConfig)
}

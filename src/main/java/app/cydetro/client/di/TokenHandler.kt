/*
 * Abstracts storing and reading the auth token string.
 */
package app.cydetro.client.di

interface TokenHandler {
    fun set(value: String)

    fun get(): String
}

package app.cydetro.client.data.repositories

import app.cydetro.client.data.models.Auth
import app.cydetro.client.di.ApiService
import app.cydetro.client.di.TokenHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds an [ApiService] and a [TokenHandler].
 *
 * Both references are set in the constructor and never change afterwards.
 */
class AuthSession(@JvmField val service: ApiService, @JvmField val tokenHandler: TokenHandler) {
	/**
	 * Logs in and stores the token, which every later call then sends; returns the token.
	 */
	suspend fun login(username: String, password: String) = withContext(Dispatchers.IO) {
		// The token is stored before it is returned, so code that runs after login already sends
		// it; a failing call stores nothing.
		service.login(Auth(username, password)).token.also(tokenHandler::set)
	}
}

package app.cydetro.client.data.repositories

import app.cydetro.client.di.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Provides an API service.
 */
class ServiceHolder(
	/**
	 * Set once, and null is rejected in the constructor.
	 */
	@JvmField val service: ApiService
) {
	/**
	 * Deletes all notifications of the user; throws when the server refuses.
	 */
	suspend fun clearNotifications() {
		// Runs the call on the IO dispatcher so the caller's thread is not blocked. A non-2xx
		// reply surfaces as HttpException, and the body is discarded.
		withContext(Dispatchers.IO) { service.deleteNotifications().unwrap() }
	}
}

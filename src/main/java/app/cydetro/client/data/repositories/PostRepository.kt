package app.cydetro.client.data.repositories

import app.cydetro.client.di.ApiService

/**
 * Post calls; the reading ones are the extension functions beside this file.
 */
class PostRepository(internal val api: ApiService, internal val areas: AreaRepository) {
	/**
	 * areaName may be null and is passed on to PostSetSubscription unchanged.
	 */
	suspend fun setSubscription(areaName: String?, postId: Long, subscribed: Boolean) =
		PostSetSubscription(this, areaName, postId, subscribed)()
}

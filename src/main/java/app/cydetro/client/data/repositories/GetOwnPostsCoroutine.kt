/*
 * Loads a page of the user's own posts; the offset is page times limit.
 */
package app.cydetro.client.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PostRepository.getOwnPosts(page: Int, limit: Int) = withContext(Dispatchers.IO) {
	api.getOwnPosts(
		areas.currentArea(),
		limit,
		page * limit,
	)
}

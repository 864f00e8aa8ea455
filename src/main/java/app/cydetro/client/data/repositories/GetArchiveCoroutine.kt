/*
 * Loads a page of subscribed posts; page 2 with limit 10 requests offset 20.
 */
package app.cydetro.client.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PostRepository.getArchive(page: Int, limit: Int) = withContext(Dispatchers.IO) {
	api.getSubscribedPosts(
		areas.currentArea(),
		limit,
		page * limit,
	)
}

/*
 * Fetches a single post by id, using the current area when areaName is null.
 */
package app.cydetro.client.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PostRepository.getPost(areaName: String?, postId: Long) = withContext(Dispatchers.IO) {
	api.getPost(areaName ?: areas.currentArea(), postId)
}

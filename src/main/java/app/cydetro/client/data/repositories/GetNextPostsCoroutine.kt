package app.cydetro.client.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches at most limit next posts of the current area; the API always starts at the first one.
 */
internal suspend fun PostRepository.getNextPosts(limit: Int) =
	withContext(Dispatchers.IO) { api.getPosts(areas.currentArea(), limit) }

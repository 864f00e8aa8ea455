package app.cydetro.client.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages through posts of the current area only; no limit is passed.
 */
internal suspend fun PostRepository.getNextPosts(page: Int) =
	withContext(Dispatchers.IO) { api.getPosts(areas.currentArea(), page) }

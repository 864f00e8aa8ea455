/*
 * Fetches the flag reasons on the IO dispatcher; no area is passed.
 */
package app.cydetro.client.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PostRepository.getFlagChoices() = withContext(Dispatchers.IO) { api.getFlagReasons() }

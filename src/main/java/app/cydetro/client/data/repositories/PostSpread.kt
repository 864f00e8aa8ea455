package app.cydetro.client.data.repositories

import app.cydetro.client.data.models.Spread

class PostSpread internal constructor(
    private val repository: PostRepository,
    private val areaName: String?,
    private val postId: Long,
    private val spread: Boolean,
) {
    /**
     * A null areaName defaults to the current area; the spread flag is sent wrapped in Spread.
     */
    suspend operator fun invoke() =
        repository.api.spreadPost(areaName ?: repository.areas.currentArea(), postId, Spread(spread))
}

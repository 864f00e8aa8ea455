package app.cydetro.client.data.repositories

import app.cydetro.client.data.models.Spread

class PostSpread internal constructor(
    private val repository: PostRepository,
    private val userId: String?,
    private val postId: Long,
    private val spread: Boolean,
) {
    /**
     * A null userId defaults to the session's current user; the spread flag is sent wrapped in
     * Spread.
     */
    suspend operator fun invoke() =
        repository.api.spreadPost(userId ?: repository.session.currentUserId(), postId, Spread(spread))
}

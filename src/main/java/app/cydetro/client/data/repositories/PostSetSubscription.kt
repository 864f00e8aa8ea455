package app.cydetro.client.data.repositories

import app.cydetro.client.data.models.Subscription

class PostSetSubscription internal constructor(
    private val repository: PostRepository,
    private val userId: String?,
    private val postId: Long,
    private val subscribed: Boolean,
) {
    /**
     * A null userId falls back to the session's current user, so the caller's own subscription is
     * the default.
     */
    suspend operator fun invoke() =
        repository.api.subscribe(
            userId ?: repository.session.currentUserId(),
            postId,
            Subscription(subscribed),
        )
}

/*
 * Sets or clears the subscription on one post by sending the subscribed flag, wrapped in
 * Subscription, to the subscribe call for the chosen area.
 */
package app.cydetro.client.data.repositories

import app.cydetro.client.data.models.Subscription

class PostSetSubscription internal constructor(
    private val repository: PostRepository,
    private val areaName: String?,
    private val postId: Long,
    private val subscribed: Boolean,
) {
    /**
     * A null areaName falls back to the current area.
     */
    suspend operator fun invoke() =
        repository.api.subscribe(
            areaName ?: repository.areas.currentArea(),
            postId,
            Subscription(subscribed),
        )
}

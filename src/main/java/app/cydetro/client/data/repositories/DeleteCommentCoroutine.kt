/*
 * Deletes a post's comment on the IO dispatcher; a null areaName falls back to the current area.
 */
package app.cydetro.client.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommentRepository.deleteComment(areaName: String?, postId: Long, commentId: Long) {
	withContext(Dispatchers.IO) {
		service
			.deleteComment(areaName ?: areas.currentArea(), postId, commentId)
			.unwrap()
	}
}

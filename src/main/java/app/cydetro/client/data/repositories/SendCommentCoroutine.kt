/*
 * Posts a comment on a post on the IO dispatcher, in the given area or the current one, and
 * returns the Comment the service gives back.
 */
package app.cydetro.client.data.repositories

import app.cydetro.client.data.models.Comment
import app.cydetro.client.data.models.CommentText
import app.cydetro.client.data.models.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

internal suspend fun CommentRepository.sendComment(
	areaName: String?,
	image: ImageData?,
	postId: Long,
	content: String
): Comment = withContext(Dispatchers.IO) {
	// Plain text comments go as JSON, comments with an image as a multipart upload
	if (image == null) {
		service.createComment(
			areaName ?: areas.currentArea(),
			postId,
			CommentText(content)
		)
	} else {
		// The text is sent as a multipart form field named text beside the image part.
		service.uploadComment(
			areaName ?: areas.currentArea(),
			postId,
			image.toPart("image"),
			MultipartBody.Part.createFormData("text", content)
		)
	}
}

/*
 * Patches one draft in the current area with a multipart request built from an optional image and
 * optional text.
 */
package app.cydetro.client.data.repositories

import app.cydetro.client.data.models.ImageData
import okhttp3.MultipartBody

class DraftSetImage internal constructor(
    private val repository: DraftRepository,
    private val draftId: Long,
    private val image: ImageData?,
    private val text: String?
) {
    /**
     * A null image or text is passed as a null part, and the text goes under the form field name
     * text.
     */
    suspend operator fun invoke() =
        repository.api.patchDraft(
            repository.areas.currentArea(),
            draftId,
            image?.toPart("image"),
            text?.let { MultipartBody.Part.createFormData("text", it) }
        )
}

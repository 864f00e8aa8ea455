package app.cydetro.client.data.repositories

import app.cydetro.client.data.models.DraftNoImageContent

class DraftRemoveImage internal constructor(
    private val repository: DraftRepository,
    private val draftId: Long,
    private val text: String,
) {
    /**
     * The image is removed by sending the text with a null image, not through an image delete call.
     */
    suspend operator fun invoke() =
        repository.api.patchDraft(repository.areas.currentArea(), draftId, DraftNoImageContent(text))
}

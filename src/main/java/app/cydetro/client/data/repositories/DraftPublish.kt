package app.cydetro.client.data.repositories

import app.cydetro.client.lib.extensions.checkResponse

class DraftPublish internal constructor(
    private val repository: DraftRepository,
    private val draftId: Long
) {
    /**
     * The publish response is passed through checkResponse rather than returned unchecked.
     */
    suspend operator fun invoke() =
        repository.api.publishDraft(repository.areas.token(), draftId).checkResponse()
}

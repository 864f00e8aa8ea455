package app.cydetro.client.data.repositories

import app.cydetro.client.data.models.Draft

class DraftSave internal constructor(
    private val repository: DraftRepository,
    private val draftId: Long,
    private val content: String,
    private val anonymous: Boolean
) {
    /**
     * Content and the anonymous flag are always sent together in one Draft body.
     */
    suspend operator fun invoke() = repository.api.updateDraft(
        repository.areas.currentArea(),
        draftId,
        Draft(content, anonymous)
    )
}

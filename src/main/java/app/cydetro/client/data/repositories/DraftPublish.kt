package app.cydetro.client.data.repositories

class DraftPublish internal constructor(
    private val repository: DraftRepository,
    private val draftId: Long
) {
    /**
     * The publish response is passed through unwrap rather than returned unchecked.
     */
    suspend operator fun invoke() =
        repository.api.publishDraft(repository.areas.currentArea(), draftId).unwrap()
}

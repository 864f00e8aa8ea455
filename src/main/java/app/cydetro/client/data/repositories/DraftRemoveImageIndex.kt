package app.cydetro.client.data.repositories

class DraftRemoveImageIndex internal constructor(
    private val repository: DraftRepository,
    private val draftId: Long,
    private val index: Int,
) {
    /**
     * This targets the image by its position in the draft, and the response goes through
     * unwrap.
     */
    suspend operator fun invoke() =
        repository.api.deleteDraftImage(repository.areas.currentArea(), draftId, index).unwrap()
}

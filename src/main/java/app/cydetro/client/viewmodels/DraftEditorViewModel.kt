package app.cydetro.client.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.cydetro.client.data.models.ImageData
import app.cydetro.client.data.models.Post
import app.cydetro.client.data.repositories.DraftPublish
import app.cydetro.client.data.repositories.DraftRemoveImage
import app.cydetro.client.data.repositories.DraftRemoveImageIndex
import app.cydetro.client.data.repositories.DraftRepository
import app.cydetro.client.data.repositories.DraftSave
import app.cydetro.client.data.repositories.DraftSetImage

/**
 * View model of the draft editor: the draft as the server last returned it, and its jobs.
 */
class DraftEditorViewModel(private val repository: DraftRepository) : ViewModel() {
    val draft = MutableLiveData<Post>()

    /**
     * Whether the draft has a main image or one in a slot; picks the editor's hint.
     */
    @JvmField
    val hasImage: LiveData<Boolean> = Transformations.map(draft) { it.image != null || it.additionalImages.isNotEmpty() }

    /**
     * Throws until the draft is set, so every job needs a loaded draft.
     */
    private val current get() = draft.value!!

    suspend fun save(text: String) {
        // Keeps the draft's current anonymity and shows the draft that the server returned.
        draft.value = DraftSave(repository, current.id, text, current.anonymous)()
    }

    /**
     * Saves the text with the chosen anonymity, then publishes the draft.
     */
    suspend fun publish(text: String, anonymous: Boolean) {
        // Saved first so that the published text and anonymity are the latest. The draft value is
        // not updated by either step.
        DraftSave(repository, current.id, text, anonymous)()
        DraftPublish(repository, current.id)()
    }

    suspend fun delete() = repository.deleteDraft(current.id)

    /** Sets the main image, saving the text with it. */
    suspend fun setImage(image: ImageData, text: String) {
        draft.value = DraftSetImage(repository, current.id, image, text)()
    }

    suspend fun removeImage(text: String) {
        draft.value = DraftRemoveImage(repository, current.id, text)()
    }

    /** Puts the image into the slot after the last one. */
    suspend fun addImage(image: ImageData) {
        // The slot is one past the highest number, not the count. With slots 0 and 2 the next is
        // 3, and with none it is 0.
        val slot = current.additionalImages.maxOfOrNull { it.num + 1 } ?: 0
        val added = repository.addImage(current.id, slot, image)
        draft.value = current.copy(additionalImages = current.additionalImages + added)
    }

    /** Removes the image of the last slot. */
    suspend fun removeLastImage() {
        // The list's last element is taken as the last slot. Throws NoSuchElementException when
        // there are no images.
        val last = current.additionalImages.last()
        DraftRemoveImageIndex(repository, current.id, last.num)()
        // Updated locally, not from a server reply. Minus removes the first equal element.
        draft.value = current.copy(additionalImages = current.additionalImages - last)
    }
}

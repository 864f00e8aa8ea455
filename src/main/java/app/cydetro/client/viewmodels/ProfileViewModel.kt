/*
 * Each call awaits one request on userRepository.service and stores the Author that the server
 * returns in author. The screen therefore always draws the server's copy. If a request throws, the
 * exception goes to the caller and author keeps its last value.
 */
package app.cydetro.client.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cydetro.client.data.models.Author
import app.cydetro.client.data.models.AuthorPatch
import app.cydetro.client.data.models.ImageData
import app.cydetro.client.data.repositories.ClientHolder
import app.cydetro.client.data.repositories.toPart

/**
 * View model of the own profile: the logged-in user, whose bio and picture are changed here.
 */
class ProfileViewModel(private val userRepository: ClientHolder) : ViewModel() {
    val author = MutableLiveData<Author>()

    suspend fun loadAuthor() {
        author.value = userRepository.service.getAuthor()
    }

    suspend fun saveBio(bio: String) {
        author.value = userRepository.service.updateAuthor(AuthorPatch(bio))
    }

    suspend fun savePicture(image: ImageData) {
        // The image travels as a part named "image".
        author.value = userRepository.service.patchAuthor(image.toPart("image"))
    }
}

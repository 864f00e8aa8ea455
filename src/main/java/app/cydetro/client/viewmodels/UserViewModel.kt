package app.cydetro.client.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.cydetro.client.data.models.Author
import app.cydetro.client.data.repositories.ClientHolder

/**
 * View model of a user's page: the shown user, given or loaded by id, and the parts that the page
 * shows of it.
 */
class UserViewModel(private val userRepository: ClientHolder) : ViewModel() {
    /**
     * Set directly when the user is already at hand; name, bio and banned follow every change,
     * with a null bio shown as an empty text.
     */
    val mutableUser = MutableLiveData<Author>()
    val user: LiveData<Author> = mutableUser
    val name: LiveData<String> = Transformations.map(user) { it.name }
    val bio: LiveData<String> = Transformations.map(user) { it.bio.orEmpty() }
    val banned: LiveData<Boolean> = Transformations.map(user) { it.banned }

    suspend fun loadUser(userId: Long) {
        // Assigning value needs the main thread, so call this from a coroutine running there.
        mutableUser.value = userRepository.service.getAuthorById(userId)
    }
}

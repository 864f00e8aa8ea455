package app.cydetro.client.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cydetro.client.data.models.Author
import app.cydetro.client.data.repositories.ClientHolder
import app.cydetro.client.data.repositories.ServiceHolder
import app.cydetro.client.di.TokenHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/**
 * View model of the main navigation: the drawer, its header and the app bar's badge.
 */
class MainNavViewModel(
    private val userRepository: ClientHolder,
    private val notificationRepository: ServiceHolder,
    tokenHandler: TokenHandler
) : ViewModel() {
    /**
     * Read from the token once, when this view model is created.
     */
    @JvmField
    val loggedIn = MutableLiveData(tokenHandler.get().isNotEmpty())

    /**
     * Whether the current screen offers the navigation drawer; the login screen does not.
     */
    @JvmField
    val navigationVisible = MutableLiveData(false)

    /**
     * The same LiveData as loggedIn, so drafts show exactly when the user is logged in.
     */
    @JvmField
    val draftsVisible: LiveData<Boolean> = loggedIn

    /**
     * The logged-in user, once loaded.
     */
    val author = MutableLiveData<Author>()

    @JvmField
    val username: LiveData<String> = Transformations.map(author) { it.name }

    @JvmField
    val notificationCount = MutableLiveData(0)

    /**
     * The text of the app bar's badge: the count of unread notifications.
     */
    @JvmField
    val title: LiveData<String> = Transformations.map(notificationCount) { it.toString() }

    /**
     * Loads the logged-in user and the count of unread notifications; a failed load keeps the
     * values already shown.
     */
    fun reload() {
        viewModelScope.launch {
            // Only HTTP and I/O failures are swallowed. Other exceptions reach viewModelScope.
            try {
                author.value = userRepository.service.getAuthor()
                // Runs only after the author has loaded. A failed author load leaves the count
                // unchanged. Only the count of the reply is used.
                notificationCount.value = notificationRepository.service.getNotifications(1, 0).count
            } catch (e: HttpException) {
            } catch (e: IOException) {
            }
        }
    }
}

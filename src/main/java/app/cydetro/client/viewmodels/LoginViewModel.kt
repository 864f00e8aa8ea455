package app.cydetro.client.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.cydetro.client.data.repositories.AuthSession

/**
 * View model of the login screen; the token of a finished login is stored by the [AuthSession].
 */
class LoginViewModel(private val authSession: AuthSession) : ViewModel() {
    @JvmField
    val username = MutableLiveData<String>()

    @JvmField
    val password = MutableLiveData<String>()

    /**
     * A field that was never typed in (null) is invalid, just like an empty one.
     */
    @JvmField
    val usernameFieldValid: LiveData<Boolean> = Transformations.map(username) { !it.isNullOrEmpty() }

    @JvmField
    val passwordFieldValid: LiveData<Boolean> = Transformations.map(password) { !it.isNullOrEmpty() }

    /**
     * False while a login request is on its way.
     */
    @JvmField
    val loginButtonEnabled = MutableLiveData(true)

    /**
     * The token of the finished login; empty until then.
     */
    val loggedInToken = MutableLiveData("")

    suspend fun login(username: String, password: String) {
        // Disabled before the request so that a second tap cannot start another login.
        loginButtonEnabled.value = false
        try {
            loggedInToken.value = authSession.login(username, password)
        } finally {
            // Re-enabled even when the login throws. The exception still reaches the caller, and
            // loggedInToken keeps its old value.
            loginButtonEnabled.value = true
        }
    }
}

/*
 * Drives the login form and checks the outcome on the stub server and in TokenHandler. The login
 * extension fills both inputs of the LoginFragment and clicks the button in a separate onActivity
 * call. destination() reads the current destination id on the activity and hands it back out. The
 * tests cover a successful login, an empty username caught before any request, and a refused
 * password.
 */
package app.cydetro.client.ui

import androidx.test.core.app.ActivityScenario
import app.cydetro.client.R
import app.cydetro.client.StubTest
import app.cydetro.client.di.TokenHandler
import app.cydetro.client.ui.presenters.LoginFragment
import app.cydetro.client.ui.presenters.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.get
import org.robolectric.shadows.ShadowToast
import stubs.ApiServer

class LoginTest : StubTest() {
    private fun ActivityScenario<MainActivity>.login(name: String, password: String): LoginFragment {
        // Assigned inside onActivity and read after it, so the lateinit holds the fragment found
        // on the activity.
        lateinit var fragment: LoginFragment
        onActivity {
            // The LoginFragment is expected as the first child of the primary navigation fragment.
            fragment = it.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as LoginFragment
            fragment.binding.usernameInput.setText(name)
            fragment.binding.passwordInput.setText(password)
        }
        waitFor { true }
        // The click is issued in its own onActivity call, after the wait that follows the text
        // entry.
        onActivity { fragment.binding.loginButton.performClick() }
        return fragment
    }

    private fun ActivityScenario<MainActivity>.destination(): Int? {
        var id: Int? = null
        onActivity { id = it.navController.currentDestination?.id }
        return id
    }

    @Test
    fun loginStoresTheTokenAndGoesHome() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.login(ApiServer.ALICE, ApiServer.ALICE_PASSWORD)
            waitFor { get<TokenHandler>().get().isNotEmpty() }
            // The stored token must be exactly the one the stub holds for ApiServer.ALICE.
            assertEquals(user(ApiServer.ALICE).token, get<TokenHandler>().get())
            waitFor { scenario.destination() == R.id.fragment_home }
        }
    }

    @Test
    fun emptyFieldIsFlaggedFocusedAndSendsNothing() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val fragment = scenario.login("", ApiServer.ALICE_PASSWORD)
            waitFor { true }
            val required = fragment.getString(R.string.login_error_field_required)
            assertEquals(required, fragment.binding.usernameInput.error)
            assertTrue(fragment.binding.usernameInput.hasFocus())
            // A request count of 0 shows the empty-field check stopped the login before anything
            // reached the server.
            assertEquals(0, server.requestCount)
            assertEquals(R.id.fragment_login, scenario.destination())
        }
    }

    @Test
    fun refusedLoginShowsTheFailureAndStays() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val fragment = scenario.login(ApiServer.ALICE, "wrong")
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(fragment.getString(R.string.login_failure_login), ShadowToast.getTextOfLatestToast())
            // After a refused login, TokenHandler still returns an empty string.
            assertEquals("", get<TokenHandler>().get())
            assertEquals(R.id.fragment_login, scenario.destination())
        }
    }
}

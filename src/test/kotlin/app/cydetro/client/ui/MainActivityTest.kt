/*
 * Launching MainActivity without calling login() first must leave navigation at fragment_login.
 * The check runs inside onActivity, which hands over the launched activity.
 */
package app.cydetro.client.ui

import androidx.test.core.app.ActivityScenario
import app.cydetro.client.R
import app.cydetro.client.StubTest
import app.cydetro.client.ui.presenters.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class MainActivityTest : StubTest() {
    @Test
    fun opensAtLoginWithoutToken() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(R.id.fragment_login, activity.navController.currentDestination?.id)
            }
        }
    }
}

package app.cydetro.client.ui

import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ActivityScenario
import app.cydetro.client.R
import app.cydetro.client.StubTest
import app.cydetro.client.ui.presenters.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test

class MainActivityTest : StubTest() {
    @Test
    fun opensWithToolbarDrawerAndLoginWithoutToken() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                assertSame(activity.findViewById<MaterialToolbar>(R.id.toolbar), activity.binding.appBar.toolbar)
                assertNotNull(activity.findViewById<DrawerLayout>(R.id.drawer_layout))
                assertEquals(R.id.fragment_login, activity.navController.currentDestination?.id)
            }
        }
    }
}

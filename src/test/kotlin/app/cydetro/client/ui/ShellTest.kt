/*
 * Launches MainActivity through ActivityScenario and checks the shell around the screens: the
 * drawer header and notification count, the unread badge in the app bar and its setting, the area
 * selector in the toolbar, and which links open which destinations. Each test logs in first and
 * then runs its checks through start, which launches the activity, with a VIEW intent built by
 * link when one is given. Expected post and user ids are read through stub.posts and user rather
 * than written out, so they match what the app loads.
 */
package app.cydetro.client.ui

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cydetro.client.R
import app.cydetro.client.StubTest
import app.cydetro.client.data.repositories.AreaRepository
import app.cydetro.client.ui.presenters.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.get
import org.robolectric.shadows.ShadowDialog
import stubs.ApiServer

class ShellTest : StubTest() {
    /**
     * Runs test on the activity inside onActivity; use closes the scenario when test returns or
     * throws, so each call is a separate launch and anything one call leaves for the next must
     * survive a restart.
     */
    private fun start(intent: Intent? = null, test: MainActivity.() -> Unit) {
        val scenario = intent?.let { ActivityScenario.launch<MainActivity>(it) } ?: ActivityScenario.launch(MainActivity::class.java)
        scenario.use {
            waitFor { true }
            it.onActivity(test)
        }
    }

    /**
     * The class is set explicitly, so the intent goes straight to MainActivity instead of being
     * resolved through intent filters; opensHere in the last test checks the filters on their own.
     */
    private fun link(link: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)

    private fun actionView(menu: Menu, id: Int) = menu.findItem(id).actionView

    @Test
    fun theDrawerShowsTheUserAndTheBadgeFollowsTheCountWhileTheSettingIsOn() {
        login(ApiServer.BOB, ApiServer.BOB_PASSWORD)
        start {
            // The header's only TextView is taken as the user name; single fails the test if the
            // header holds more or fewer than one.
            val username = (binding.navigationView.getHeaderView(0) as ViewGroup).children.filterIsInstance<TextView>().single()
            val count = actionView(binding.navigationView.menu, R.id.fragment_notifications) as TextView
            waitFor { username.text == ApiServer.BOB && count.text == "1" }
            // While the badge setting is on, the app bar's title view shows the same count as the
            // drawer item.
            assertEquals(View.VISIBLE, binding.appBar.titleView.visibility)
            assertEquals("1", binding.appBar.titleView.text.toString())

            (actionView(binding.navigationView.menu, R.id.settings_badge_toggle) as SwitchCompat).performClick()
            waitFor { binding.appBar.titleView.visibility == View.GONE }
        }
        // The second launch shows that the switch and the hidden badge are restored while the
        // drawer count still reads 1, so only the badge follows the setting.
        start {
            waitFor { (actionView(binding.navigationView.menu, R.id.fragment_notifications) as TextView).text == "1" }
            assertFalse((actionView(binding.navigationView.menu, R.id.settings_badge_toggle) as SwitchCompat).isChecked)
            assertEquals(View.GONE, binding.appBar.titleView.visibility)
        }
    }

    @Test
    fun theAreaSelectorShowsTheAreaAndSwitchingItChangesTheFeed() {
        login()
        start {
            // Each new options menu brings a new selector view: the one shown is looked up each time.
            fun selector() = (actionView(binding.appBar.toolbar.menu, R.id.action_area_selector) as ViewGroup).getChildAt(0) as Button
            waitFor { selector().text == getString(R.string.area_selector_action_selector, "Fun") }
            selector().performClick()
            // Clicking the selector opens an AlertDialog; the wait ends once Robolectric's latest
            // dialog is showing.
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            // The new area's post must appear before the label is checked; texts skips views that
            // are not shown, so text left in hidden views of the old feed does not count.
            waitFor { texts(window.decorView).any { "News of the day" in it } }
            waitFor { selector().text == getString(R.string.area_selector_action_selector, "Information") }
            // The repository keeps the area's key in lowercase, not the display name the selector
            // shows.
            assertEquals("information", get<AreaRepository>().areaName)
        }
    }

    @Test
    fun aPostOrUserLinkOpensItsScreenAndAnyOtherLinkNothing() {
        login()
        val post = stub.posts.first { it.text == "News of the day" }
        // The post link's path is areas, then the area name, then the post id; the post
        // destination receives both the id and the area name as arguments.
        start(link("https://example.org/areas/information/${post.id}/")) {
            assertEquals(R.id.fragment_post, navController.currentDestination?.id)
            assertEquals(post.id, navController.currentBackStackEntry!!.arguments!!.getLong("postId"))
            assertEquals("information", navController.currentBackStackEntry!!.arguments!!.getString("areaName"))
        }
        start(link("https://example.org/user/${user(ApiServer.BOB).id}/")) {
            assertEquals(R.id.fragment_user, navController.currentDestination?.id)
            assertEquals(user(ApiServer.BOB).id, navController.currentBackStackEntry!!.arguments!!.getLong("userId"))
        }
        // A user link whose last segment is not a number still opens the activity but leaves it on
        // the home destination.
        start(link("https://example.org/user/bob/")) {
            assertEquals(R.id.fragment_home, navController.currentDestination?.id)
            // Other links of the host, such as the register link, leave the app.
            fun opensHere(link: String) = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0)
                .any { it.activityInfo.name == MainActivity::class.java.name }
            val links = listOf("https://example.org/areas/fun/1/", "https://example.org/user/1/", getString(R.string.login_register_link))
            // opensHere is true when any activity the package manager resolves for the link is
            // MainActivity: the post and user links resolve to it, while none of the register
            // link's matches is MainActivity.
            assertEquals(listOf(true, true, false), links.map(::opensHere))
        }
    }

    /**
     * Collects the non-empty texts of shown TextViews under view, depth first in child order; a
     * view that is not shown drops its whole subtree, and a view that is neither TextView nor
     * ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter(String::isNotEmpty)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

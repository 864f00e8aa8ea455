/*
 * Tests the list screens built on ItemsListFragment (notifications, archive, own posts and drafts)
 * while logged in against the stub ApiServer. open() launches MainActivity, logs in as the given
 * user, swaps the post destination for a bare Fragment, navigates to the list and runs the test
 * body inside onActivity. items() waits for a settled list with an exact child count before
 * reading the rows. touch() sends raw down and up events with a chosen hold time, which tells a
 * long press from a tap. Tests compare the rows, the back stack arguments, the drawer badge and
 * the stub's data.
 */
package app.cydetro.client.ui

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.cydetro.client.R
import app.cydetro.client.StubTest
import app.cydetro.client.coroutines.ItemsListFragment
import app.cydetro.client.data.models.Post
import app.cydetro.client.data.repositories.DraftRepository
import app.cydetro.client.ui.presenters.MainActivity
import app.cydetro.client.ui.presenters.OwnPostsFragment
import app.cydetro.client.viewmodels.LoadMode
import kotlinx.coroutines.runBlocking
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.ApiServer
import java.time.Duration

class ListsTest : StubTest() {
    /**
     * Starts at the login screen, logs in as [name] and opens the list [destination]; the post
     * screen is a plain fragment here, so that opening a post shows only the navigation.
     */
    private fun open(destination: Int, name: String, area: String = "fun", test: MainActivity.() -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            login(name, if (name == ApiServer.BOB) ApiServer.BOB_PASSWORD else ApiServer.ALICE_PASSWORD, area)
            scenario.onActivity {
                (it.navController.graph.findNode(R.id.fragment_post) as FragmentNavigator.Destination)
                    .className = Fragment::class.java.name
                it.navController.navigate(destination)
                it.test()
            }
        }
    }

    private val MainActivity.list
        get() = supportFragmentManager.findFragmentById(R.id.navigation_host)!!
            .childFragmentManager.primaryNavigationFragment as ItemsListFragment<*, *, *>

    /** The texts of the shown items, once [count] of them are laid out. */
    private fun MainActivity.items(count: Int): List<String> {
        waitFor {
            (supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as?
                ItemsListFragment<*, *, *>)?.view != null &&
                list.binding.itemsList.childCount == count && !list.binding.refresher.isRefreshing
        }
        val items = list.binding.itemsList
        // Rows are read by child index, so the returned order is the on-screen order of the
        // laid-out rows.
        return (0 until count).map { items.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() }
    }

    private fun MainActivity.item(position: Int) = list.binding.itemsList.getChildAt(position)

    private fun MainActivity.emptyTextShown() =
        list.binding.emptyText.visibility == View.VISIBLE && list.binding.emptyText.text.isNotEmpty()

    /**
     * The arguments come from the current back stack entry. The destination check makes sure they
     * belong to the post screen and not to the list.
     */
    private fun MainActivity.postArguments() = navController.currentBackStackEntry!!.arguments!!.also {
        assertEquals(R.id.fragment_post, navController.currentDestination?.id)
    }

    private fun confirm() {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The notifications item's action view is a TextView whose text is the unread count shown in
     * the drawer.
     */
    private fun MainActivity.drawerCount() =
        binding.navigationView.menu.findItem(R.id.fragment_notifications).actionView as TextView

    private fun touch(list: RecyclerView, item: View, holdMillis: Long) {
        // The event point is the row's centre in list coordinates. A row at left 0, width 400, top
        // 100 and height 80 is touched at (200, 140).
        val (x, y) = item.left + item.width / 2f to item.top + item.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Idling the main looper for holdMillis advances the clock between down and up. A hold
        // past the long-press timeout becomes a long press, and 0 becomes a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis))
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun notificationsShowTheirPostAndNewCommentsAndOpenThePost() = open(R.id.fragment_notifications, ApiServer.BOB) {
        val notification = stub.notifications.single()
        assertEquals(listOf("Hello from Bob"), items(1))
        assertEquals("1 new comment", item(0).findViewById<TextView>(R.id.subtitle).text.toString())
        waitFor { drawerCount().text == "1" }

        item(0).performClick()
        val arguments = postArguments()
        assertEquals("fun", arguments.getString("areaName"))
        assertEquals(notification.post.id, arguments.getLong("postId"))
        // The post's arguments must carry the notification's comment ids unchanged.
        assertArrayEquals(notification.comments.toLongArray(), arguments.getLongArray("newCommentsIds"))
    }

    @Test
    fun clearingNotificationsEmptiesThemOnServerAndScreen() = open(R.id.fragment_notifications, ApiServer.BOB) {
        items(1)
        val clear = (binding.appBar.toolbar.menu.findItem(R.id.action_clear).actionView as ViewGroup).getChildAt(0)
        waitFor { clear.visibility == View.VISIBLE }
        clear.performClick()
        confirm()
        waitFor { emptyTextShown() && drawerCount().text == "0" }
        assertEquals(getString(R.string.notifications_empty), list.binding.emptyText.text.toString())
        assertTrue(stub.notifications.isEmpty())
        assertEquals(0, list.binding.itemsList.childCount)
        // With no notifications left, the clear action hides itself.
        assertEquals(View.GONE, clear.visibility)
    }

    @Test
    fun archiveShowsSubscribedPostsOfTheSelectedArea() = open(R.id.fragment_archive, ApiServer.ALICE) {
        // The stub post is changed directly, so ApiServer.ALICE becomes a subscriber of the
        // "information" post that later appears after the area switch.
        stub.posts.first { it.area == "information" }.subscribers += user(ApiServer.ALICE).id
        assertEquals(listOf("A post by Alice", "Hello from Bob"), items(2))
        item(1).performClick()
        assertEquals("Hello from Bob", postArguments().getParcelable<Post>("post")!!.text)
        assertFalse(postArguments().getBoolean("ownPost"))
        // Popping back to the archive makes its toolbar, and with it the area selector, current
        // again.
        navController.popBackStack()

        val selector = (binding.appBar.toolbar.menu.findItem(R.id.action_area_selector).actionView as ViewGroup).getChildAt(0)
        waitFor { selector.visibility == View.VISIBLE }
        selector.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        assertEquals(listOf("News of the day"), items(1))
    }

    @Test
    fun ownPostsOpenAsOwnAndTheSelectedOnesAreDeleted() = open(R.id.fragment_own_posts, ApiServer.BOB) {
        assertEquals(listOf("Another one from Bob", "Hello from Bob"), items(2))
        item(0).performClick()
        assertTrue(postArguments().getBoolean("ownPost"))
        navController.popBackStack()
        items(2)

        val fragment = list as OwnPostsFragment
        // The first touch is held 100ms past the long-press timeout to start selection mode. The
        // second touch is a tap, which adds row 1 to the selection instead of opening it.
        touch(fragment.binding.itemsList, item(0), ViewConfiguration.getLongPressTimeout() + 100L)
        touch(fragment.binding.itemsList, item(1), 0)
        waitFor { item(1).findViewById<MaterialCardView>(R.id.card).isChecked }
        val mode = fragment.selectionObserver.actionMode
        assertEquals("2 selected", mode.title)
        // While selecting, taps must not navigate, so the list stays the current destination.
        assertEquals(R.id.fragment_own_posts, navController.currentDestination?.id)

        mode.menu.performIdentifierAction(R.id.action_delete, 0)
        confirm()
        waitFor { emptyTextShown() }
        assertEquals(getString(R.string.own_posts_empty), list.binding.emptyText.text.toString())
        // Deleting the two selected rows must remove every post ApiServer.BOB has in "fun" from
        // the stub.
        assertTrue(stub.posts.none { it.author == user(ApiServer.BOB).id && it.area == "fun" })
    }

    @Test
    fun draftsShowTheServersDraftsAndOpenOneInTheEditor() = open(R.id.fragment_drafts, ApiServer.ALICE) {
        items(0)
        waitFor { emptyTextShown() }
        assertEquals(getString(R.string.drafts_empty), list.binding.emptyText.text.toString())
        runBlocking { get<DraftRepository>().createDraft("A draft by Alice") }
        // The draft is added after the empty list loaded, so a normal reload is requested to fetch
        // it.
        list.requestLoad(LoadMode.NORMAL)
        assertEquals(listOf("A draft by Alice"), items(1))
        item(0).performClick()
        assertEquals(R.id.fragment_draft, navController.currentDestination?.id)
    }

    @Test
    fun aFailedLoadShowsTheFailureAndStopsTheSpinner() = open(R.id.fragment_own_posts, ApiServer.BOB, area = "nowhere") {
        waitFor { ShadowToast.getTextOfLatestToast() == getString(R.string.failure_toast) }
        assertFalse(list.binding.refresher.isRefreshing)
    }
}

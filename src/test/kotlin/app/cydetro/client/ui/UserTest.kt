/*
 * Checks the user screen reached by navigating with ActionGlobalFragmentUser: the name, the bio
 * rendered from markdown, the ban notice, the share item, and the failure toast for an id that
 * matches no user. The last test opens the logged in user's own profile from the drawer, saves a
 * bio and uploads a picture, with Robolectric shadows supplying the picture's bytes and the
 * picker's result. Tests change user records through user before navigating and read them back
 * through user after saving.
 */
package app.cydetro.client.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.cydetro.client.R
import app.cydetro.client.StubTest
import app.cydetro.client.navigation.GlobalDirections.ActionGlobalFragmentUser
import app.cydetro.client.ui.presenters.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ApiServer
import java.io.ByteArrayInputStream

class UserTest : StubTest() {
    /** Starts at the login screen, logs in as alice and runs [block] on the activity. */
    private fun withActivity(block: (MainActivity) -> Unit) {
        // login and block run inside the same onActivity call, so login happens after the launch
        // and block gets that same activity.
        ActivityScenario.launch(MainActivity::class.java).use { it.onActivity { activity -> login(); block(activity) } }
    }

    /**
     * Gives null when the current layout has no view with that id.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView?>(id)?.text?.toString()

    /**
     * findItem gives null until the toolbar's menu holds action_share, so callers wait for it
     * before using the item.
     */
    private fun MainActivity.shareItem() = binding.appBar.toolbar.menu.findItem(R.id.action_share)

    @Test
    fun userOpenedByIdShowsNameMarkdownBioAndSharesTheLink() = withActivity { activity ->
        val bob = user(ApiServer.BOB).apply { bio = "**Hello**" }
        activity.navController.navigate(ActionGlobalFragmentUser(null, bob.id))
        waitFor { activity.text(R.id.user_name) == ApiServer.BOB && activity.shareItem() != null }
        // The markdown is rendered: the view shows the bold word without its asterisks.
        assertEquals("Hello", activity.text(R.id.user_bio))
        assertTrue(activity.findViewById<View>(R.id.user_bio_wrapper).isShown)
        assertTrue(activity.shareItem().isVisible)
        // The share item's intent wraps the send intent under EXTRA_INTENT; its EXTRA_TEXT must be
        // the link that AuthorPictureLoader.shareUrl builds from bob's id.
        val shared = activity.shareItem().intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(AuthorPictureLoader.shareUrl(bob.id), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun bannedUserShowsTheBanAndNoShareItem() = withActivity { activity ->
        val bob = user(ApiServer.BOB).apply { banned = true }
        activity.navController.navigate(ActionGlobalFragmentUser(null, bob.id))
        waitFor { activity.text(R.id.user_name) == ApiServer.BOB && activity.shareItem() != null }
        // For a banned user the bio view shows the ban text in place of the bio and stays shown,
        // while the share item exists but is hidden.
        assertEquals(activity.getString(R.string.user_banned), activity.text(R.id.user_bio))
        assertTrue(activity.findViewById<View>(R.id.user_bio_wrapper).isShown)
        assertFalse(activity.shareItem().isVisible)
    }

    @Test
    fun unknownUserShowsTheFailure() = withActivity { activity ->
        activity.navController.navigate(ActionGlobalFragmentUser(null, 999))
        // An id no user has gives the failure toast, yet the user destination stays current.
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.failure_toast) }
        assertEquals(R.id.fragment_user, activity.navController.currentDestination?.id)
        // The name view exists but is empty, so text gives an empty string rather than null.
        assertEquals("", activity.text(R.id.user_name))
    }

    @Test
    fun profileFromTheDrawerSavesTheBioAndUploadsThePicture() = withActivity { activity ->
        activity.binding.navigationView.menu.performIdentifierAction(R.id.fragment_profile, 0)
        // The profile destination shows alice's name, the logged in user's own.
        waitFor { activity.text(R.id.user_name) == ApiServer.ALICE }
        assertEquals(R.id.fragment_profile, activity.navController.currentDestination?.id)

        // The bio is typed into the user_bio view directly and saved through the toolbar's save
        // action; the wait reads alice's bio back through user.
        activity.findViewById<TextView>(R.id.user_bio).text = "new bio"
        activity.binding.appBar.toolbar.menu.performIdentifierAction(R.id.action_save, 0)
        waitFor { user(ApiServer.ALICE).bio == "new bio" }

        val picture = Uri.parse("content://pictures/me.png")
        // registerInputStream lets the activity's content resolver open the picture URI and read
        // these bytes.
        shadowOf(activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)))
        activity.findViewById<View>(R.id.edit_user_picture).performClick()
        // Clicking edit starts an activity for result whose intent wraps an ACTION_GET_CONTENT
        // intent under EXTRA_INTENT; the test then answers it with RESULT_OK and the picture URI
        // as the result's data.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The upload counts as done once alice's picture is no longer null.
        waitFor { user(ApiServer.ALICE).picture != null }
    }
}

/*
 * Drives the draft editor under Robolectric against the stub server and checks both the views and
 * the stored posts. Each test logs in, starts MainActivity and reaches a DraftFragment, either
 * through the drawer's create button or by creating a draft through DraftRepository and navigating
 * to it. The test then works the fields, the toolbar and image menus, dialogs and activity
 * results. Small helpers find the editor fragment, wait for a new AlertDialog, and match the
 * latest toast against a string resource.
 */
package app.cydetro.client.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.cydetro.client.R
import app.cydetro.client.StubTest
import app.cydetro.client.data.repositories.DraftRepository
import app.cydetro.client.navigation.GlobalDirections
import app.cydetro.client.ui.drafts.editor.DraftEditorBindingImpl
import app.cydetro.client.ui.presenters.DraftFragment
import app.cydetro.client.ui.presenters.MainActivity
import app.cydetro.client.ui.presenters.NewDraftActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

class DraftEditorTest : StubTest() {
    /** Logged in through the app's session, MainActivity at home. */
    private fun start(): ActivityController<MainActivity> {
        login()
        // setup() runs the controller through create, start, resume and visible, so the navigation
        // host and the drawer exist when the controller is returned.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun MainActivity.editor(): DraftFragment {
        // The cast fails if the activity layout has no NavHostFragment at navigation_host.
        val host = supportFragmentManager.findFragmentById(R.id.navigation_host) as NavHostFragment
        // The primary navigation fragment is read again after the wait. The hard cast on the next
        // line is only reached once the wait's condition has seen a DraftFragment.
        waitFor { host.childFragmentManager.primaryNavigationFragment is DraftFragment }
        return host.childFragmentManager.primaryNavigationFragment as DraftFragment
    }

    private fun MainActivity.open(text: String): DraftFragment {
        // createDraft is a suspend call, so runBlocking bridges it. Its result becomes the
        // argument of the global draft action, which makes the editor open that server draft.
        navController.navigate(GlobalDirections.actionGlobalFragmentDraft(runBlocking { get<DraftRepository>().createDraft(text) }))
        return editor()
    }

    private fun dialog(after: Any? = null): AlertDialog {
        // getLatestDialog keeps returning the last dialog created, even after it closes. Passing
        // the dialog seen before an action makes the wait hold out for a different instance. With
        // after left null, any non-null latest dialog qualifies.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it !== after } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The resource id is resolved to its text first, so the toast must show exactly that string.
     */
    private fun toast(text: Int) = waitFor { ShadowToast.getTextOfLatestToast() == stringOf(text) }

    private fun stringOf(text: Int) = RuntimeEnvironment.getApplication().getString(text)

    /**
     * The 1000dp-wide landscape qualifiers select the configuration in which the preview list
     * below is read.
     */
    @Test
    @Config(qualifiers = "w1000dp-h600dp-land")
    fun drawerCreatesDraftThatIsEditedAndSavedWithPreview() {
        val activity = start().get()
        // The drafts menu item carries an action view. Its button creates a draft and opens it in
        // the editor.
        activity.binding.navigationView.menu.findItem(R.id.fragment_drafts).actionView!!
            .findViewById<Button>(R.id.button).performClick()
        val editor = activity.editor()
        // The newly created draft is expected as the last entry of stub.posts and must still be
        // flagged as a draft.
        val draft = stub.posts.last()
        assertTrue(draft.draft)
        assertEquals("New draft", editor.binding.draftEditor.editor.text.toString())

        // Whitespace-only text counts as empty. Saving it must show the empty-save toast and leave
        // the server text at "New draft".
        editor.binding.draftEditor.editor.setText("  ")
        shadowOf(activity).clickMenuItem(R.id.action_save)
        toast(R.string.draft_action_save_empty_toast)
        assertEquals("New draft", draft.text)

        editor.binding.draftEditor.editor.setText("Edited **text**")
        shadowOf(activity).clickMenuItem(R.id.action_save)
        toast(R.string.draft_action_save_toast)
        assertEquals("Edited **text**", draft.text)
        val preview = editor.binding.previewRecycler
        // The preview renders the markdown, so "Edited **text**" must appear as "Edited text" in
        // the first row. The safe calls cover the row not being laid out yet.
        waitFor { (preview.findViewHolderForAdapterPosition(0)?.itemView as TextView?)?.text.toString() == "Edited text" }
    }

    @Test
    fun publishAndDeleteAfterConfirmation() {
        val activity = start().get()
        activity.open("To publish")
        shadowOf(activity).clickMenuItem(R.id.action_publish)
        // The test expects the negative button of the publish dialog to publish the draft
        // anonymously, as the assertion two steps later checks.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        toast(R.string.draft_action_publish_toast)
        val published = stub.posts.last()
        assertTrue(!published.draft && published.anonymous && published.text == "To publish")
        // A successful publish takes the app back to the home destination.
        assertEquals(R.id.fragment_home, activity.navController.currentDestination?.id)

        activity.open("To delete")
        // The publish dialog is still the latest dialog here. Remembering it makes dialog() skip
        // it and return the delete confirmation instead.
        val publishDialog = ShadowDialog.getLatestDialog()
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        dialog(publishDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.fragment_home }
        assertTrue(stub.posts.none { it.text == "To delete" })
    }

    @Test
    fun imagesAreAddedAndRemoved() {
        val activity = start().get()
        val editor = activity.open("With images")
        val draft = stub.posts.last()
        // The hint of this generated binding view switches between the has-image and no-image
        // strings.
        val hint = (editor.binding.draftEditor as DraftEditorBindingImpl).mboundView1
        val images = editor.binding.draftEditor.bottomAppBar.menu
        val resolver = shadowOf(activity.contentResolver)
        fun pick(action: Int, bytes: ByteArray) {
            val uri = Uri.parse("content://files/${bytes.size}")
            resolver.registerInputStream(uri, ByteArrayInputStream(bytes))
            val last = ShadowDialog.getLatestDialog()
            images.performIdentifierAction(action, 0)
            dialog(last).listView.performItemClick(null, 0, 0)
            val chooser = shadowOf(activity).nextStartedActivityForResult
            // The started intent is a chooser. The ACTION_GET_CONTENT request is the intent
            // wrapped in its EXTRA_INTENT.
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
            shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        fun remove(action: Int) {
            val last = ShadowDialog.getLatestDialog()
            images.performIdentifierAction(action, 0)
            // Index 1 of the same image dialog is the entry that removes the image.
            dialog(last).listView.performItemClick(null, 1, 1)
        }
        // The eight listed bytes are followed by eight zero bytes, 16 bytes in total.
        val png = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10) + ByteArray(8)
        fun shows(hasImage: Boolean) = waitFor {
            hint.hint == stringOf(if (hasImage) R.string.draft_editor_hint_has_image else R.string.draft_editor_hint_no_image)
        }

        // The first round works on the draft's image list and the second on its single main image.
        // Both must update the hint and the stub draft.
        pick(R.id.action_images, png)
        shows(true)
        assertEquals(1, draft.images.size)
        remove(R.id.action_images)
        shows(false)
        assertTrue(draft.images.isEmpty())

        pick(R.id.action_main_image, png)
        shows(true)
        assertTrue(draft.image != null)
        remove(R.id.action_main_image)
        shows(false)
        assertEquals(null, draft.image)

        // Content that is not an image must be refused with the unknown-type toast, and the draft
        // keeps no main image.
        pick(R.id.action_main_image, "not an image".toByteArray())
        toast(R.string.image_failure_unknown_type)
        assertEquals(null, draft.image)
    }

    @Test
    fun sharedTextBecomesDraftInChosenArea() {
        val main = start()
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared text")
        // NewDraftActivity receives a text/plain ACTION_SEND and first asks for an area. Index 1
        // of its list is picked, which the later assertion expects to be "information".
        val target = Robolectric.buildActivity(NewDraftActivity::class.java, share).setup().get()
        dialog().listView.performItemClick(null, 1, 1)
        // Instead of opening the editor itself, the share activity forwards an intent to
        // MainActivity and then finishes.
        val forwarded = shadowOf(target).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forwarded.component?.className)
        waitFor { target.isFinishing }

        // The forwarded intent goes to the already running MainActivity through newIntent, not to
        // a second instance.
        main.newIntent(forwarded)
        main.get().editor()
        toast(R.string.draft_hint_toast)
        val draft = stub.posts.last()
        assertEquals("information" to "Shared text", draft.area to draft.text)

        // After leaving the editor, the toolbar's area selector button must show the chosen area's
        // name. The casts are nullable because the action view may not exist yet while the menu is
        // being rebuilt.
        main.get().navController.navigateUp()
        waitFor {
            val selector = main.get().binding.appBar.toolbar.menu.findItem(R.id.action_area_selector)?.actionView as ViewGroup?
            (selector?.getChildAt(0) as Button?)?.text == main.get().getString(R.string.area_selector_action_selector, "Information")
        }
    }
}

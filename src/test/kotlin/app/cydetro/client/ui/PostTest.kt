/*
 * Covers the home feed and the post screen against the stub ApiServer: igniting, area changes,
 * subscription, flags, links, deletion and the comment list and its actions. start() logs in for
 * an area, launches MainActivity, keeps it in the activity field, opens an optional post and runs
 * the body. open() waits for a new primary fragment with an attached view. texts() walks the
 * visible view tree, so shows() can search the screen for text. Tests often change stub objects
 * such as welcome directly, then check both the screen and the stub.
 */
package app.cydetro.client.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import app.cydetro.client.R
import app.cydetro.client.StubTest
import app.cydetro.client.data.models.ImageData
import app.cydetro.client.data.repositories.CommentRepository
import app.cydetro.client.data.repositories.PostRepository
import app.cydetro.client.data.repositories.getPost
import app.cydetro.client.data.repositories.sendComment
import app.cydetro.client.navigation.GlobalDirections.ActionGlobalFragmentPost
import app.cydetro.client.ui.presenters.MainActivity
import app.cydetro.client.ui.presenters.PostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import io.noties.markwon.image.AsyncDrawableSpan
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubs.ApiServer
import java.io.ByteArrayInputStream

class PostTest : StubTest() {
    /**
     * Set by start() inside onActivity. Every helper reads it, so helpers only work inside start's
     * body.
     */
    private lateinit var activity: MainActivity
    private val alice get() = user(ApiServer.ALICE).id
    /**
     * The lazy value holds the stub post object itself. Changing its text or reading its comments
     * acts on the stub's stored post.
     */
    private val welcome by lazy { stub.posts.first { it.text == "Hello from Bob" } }

    /** Logs in, starts at home and, with [post], opens that post. */
    private fun start(post: ActionGlobalFragmentPost? = null, area: String = "fun", test: () -> Unit) {
        // login runs before the activity is launched, with area passed through, "fun" unless a
        // test sets it.
        login(area = area)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity = it }
            post?.let(::open)
            test()
        }
    }

    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.navigation_host)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun open(post: ActionGlobalFragmentPost) {
        waitFor { true }
        // The old fragment is kept so the wait also detects a new screen of the same class, as
        // when the same post is opened again.
        val old = fragment()
        activity.navController.navigate(post)
        waitFor { fragment() !== old && fragment().view?.isAttachedToWindow == true }
    }

    /**
     * Views that are not shown (themselves or through an ancestor) give nothing. Any TextView,
     * buttons and edit fields included, gives its text, and groups give their children's texts in
     * child order. A shown layout with a TextView "a" and a gone TextView "b" yields ["a"].
     */
    private fun texts(view: View = activity.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The match is a substring search within one TextView. Text split across several views is not
     * found.
     */
    private fun shows(text: String) = texts().any { text in it }

    private fun menu(id: Int) = activity.binding.appBar.toolbar.menu.findItem(id)

    private fun clickMenu(id: Int) {
        // The action is performed only once the item exists and is visible in the toolbar menu.
        waitFor { menu(id)?.isVisible == true }
        activity.binding.appBar.toolbar.menu.performIdentifierAction(id, 0)
    }

    private fun confirm() {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun chooseInDialog(index: Int) {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run { performItemClick(getChildAt(index), index, 0) }
    }

    private val comments get() = activity.findViewById<RecyclerView>(R.id.comments_list)

    private fun comment(index: Int): View {
        // A view holder exists only for a laid-out row, so the second lookup runs after the wait.
        waitFor { comments.findViewHolderForAdapterPosition(index) != null }
        return comments.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun commentMenu(index: Int, item: Int) {
        comment(index).findViewById<View>(R.id.more).performClick()
        // The popup opened by the row's more button is taken to be the latest popup menu.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
    }

    @Test
    fun homeShowsTheNextPostAndIgniteBringsTheOneAfter() = start {
        waitFor { shows("Another one from Bob") }
        val ignite = ArrayList<View>()
        // The ignite control is found by its content description, and single() fails unless
        // exactly one matches.
        activity.window.decorView.findViewsWithText(ignite, activity.getString(R.string.post_ignite), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        ignite.single().performClick()
        waitFor { shows("Hello from Bob") }
        // spreads is keyed by user id. Igniting must record true for ApiServer.ALICE on the post
        // that was shown.
        assertEquals(true, stub.posts.first { it.text == "Another one from Bob" }.spreads[alice])
    }

    @Test
    fun anEmptyAreaShowsHomeEmptyAndChangingTheAreaReloads() {
        // The area is added to the stub before start, so login can select an area with no posts.
        stub.areas["empty"] = "Empty"
        start(area = "empty") {
            waitFor { shows(activity.getString(R.string.home_empty)) }
            activity.findViewById<View>(R.id.button).performClick()
            // The button on the empty home opens an area list, and its first entry leads to an
            // area with posts.
            chooseInDialog(0)
            waitFor { shows("Another one from Bob") }
        }
    }

    @Test
    fun aPostOpenedByIdShowsItsTextAndItsSubscriptionSurvivesAReload() {
        val news = stub.posts.first { it.text == "News of the day" }
        val directions = ActionGlobalFragmentPost(areaName = "information", postId = news.id)
        start(directions) {
            waitFor { shows("News of the day") }
            clickMenu(R.id.action_subscribe)
            waitFor { alice in news.subscribers }

            activity.navController.navigateUp()
            // Reopening by id reloads the post from the stub. The subscription must show as the
            // unsubscribe action while subscribe stays hidden.
            open(directions)
            waitFor { menu(R.id.action_unsubscribe)?.isVisible == true }
            assertFalse(menu(R.id.action_subscribe).isVisible)
        }
    }

    @Test
    fun aFlagReachesTheServer() = start(ActionGlobalFragmentPost(areaName = "fun", postId = welcome.id)) {
        clickMenu(R.id.action_flag)
        chooseInDialog(1)
        confirm()
        waitFor { stub.flags.isNotEmpty() }
        // The second entry of the flag dialog must reach the server as reason 1.
        assertEquals(1L, stub.flags.single().reason)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.post_action_flag_post_toast) }
    }

    @Test
    fun tappingTheTextOpensItsLinkOrOffersItsLinks() {
        welcome.text = "See [this](https://example.com/a)"
        start(ActionGlobalFragmentPost(areaName = "fun", postId = welcome.id)) {
            waitFor { shows("See this") }
            // The post text is the first child of the content RecyclerView.
            val text = activity.findViewById<RecyclerView>(R.id.content).getChildAt(0) as TextView
            text.performClick()
            // With one link the tap opens it at once. With two links, tapping first offers a
            // choice, and index 1 picks the second link.
            assertEquals("https://example.com/a", shadowOf(activity).nextStartedActivity.dataString)

            welcome.text = "[a](https://example.com/a) [b](https://example.com/b)"
            open(ActionGlobalFragmentPost(areaName = "fun", postId = welcome.id))
            waitFor { shows("a b") }
            (activity.findViewById<RecyclerView>(R.id.content).getChildAt(0) as TextView).performClick()
            chooseInDialog(1)
            assertEquals("https://example.com/b", shadowOf(activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun deleteRemovesTheOwnPost() {
        val own = stub.posts.first { it.text == "A post by Alice" }
        start(ActionGlobalFragmentPost(areaName = "fun", postId = own.id, ownPost = true)) {
            clickMenu(R.id.action_delete)
            confirm()
            // The post is gone once the stub no longer contains that object.
            waitFor { own !in stub.posts }
        }
    }

    @Test
    fun aSentCommentReachesTheServerAndShowsWhileABlankOneCannotBeSent() =
        start(ActionGlobalFragmentPost(areaName = "fun", postId = welcome.id)) {
            val field = activity.findViewById<TextInputLayout>(R.id.comment_new)
            val send = field.findViewById<View>(R.id.text_input_end_icon)
            val input = field.editText!!
            // welcome starts with one comment, so the list must show one row before typing.
            waitFor { comments.adapter?.itemCount == 1 }
            input.setText("   ")
            // Whitespace-only input disables the send icon.
            waitFor { !send.isEnabled }

            input.setText("Thanks, Alice")
            waitFor { send.isEnabled }
            send.performClick()
            waitFor { welcome.comments.any { it.text == "Thanks, Alice" } }
            // After a send, the new comment is the second row and the input is cleared.
            waitFor { comments.adapter?.itemCount == 2 && input.text.isEmpty() }
            assertTrue(comment(1).findViewById<TextView>(R.id.text).text.contains("Thanks, Alice"))
        }

    @Test
    fun aRefreshOfAPostOpenedAsAnObjectShowsACommentSentMeanwhileWithItsImage() = start {
        // The post is fetched through PostRepository and passed as an object rather than by area
        // and id.
        open(ActionGlobalFragmentPost(post = runBlocking { get<PostRepository>().getPost("fun", welcome.id) }))
        waitFor { comments.adapter?.itemCount == 1 }
        val png = ImageData("a.png", "image/png", byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        // The comment is sent through the repository, not the screen. Only a refresh can bring it
        // onto the list.
        runBlocking { get<CommentRepository>().sendComment("fun", png, welcome.id, "Look") }

        val refresher = activity.findViewById<SwipeRefreshLayout>(R.id.refresher)
        // The private mListener field of SwipeRefreshLayout is read by reflection and called. This
        // fires the same refresh as a swipe, without a gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { comments.adapter?.itemCount == 2 }
        val text = comment(1).findViewById<TextView>(R.id.text).text as Spanned
        // The comment's image must appear as exactly one AsyncDrawableSpan in its text.
        assertEquals(1, text.getSpans(0, text.length, AsyncDrawableSpan::class.java).size)
    }

    @Test
    fun aTextFileAsCommentImageSaysItIsNoImage() = start(ActionGlobalFragmentPost(areaName = "fun", postId = welcome.id)) {
        val file = Uri.parse("content://files/note.txt")
        shadowOf(activity.contentResolver).registerInputStream(file, ByteArrayInputStream("not an image".toByteArray()))
        activity.findViewById<View>(R.id.text_input_start_icon).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker result carries a text file, which must be refused with the unknown-type
        // toast.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.image_failure_unknown_type) }
    }

    @Test
    fun editingThenDeletingAnOwnCommentActsOnBothSides() = start(ActionGlobalFragmentPost(areaName = "fun", postId = welcome.id)) {
        commentMenu(0, R.id.action_edit)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        fun editText(view: View): EditText? =
            view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
        editText(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("Welcome!")
        confirm()
        // The edit must change the stub's comment list to exactly ["Welcome!"] and also update the
        // row.
        waitFor { welcome.comments.map { it.text } == listOf("Welcome!") }
        waitFor { comment(0).findViewById<TextView>(R.id.text).text.toString() == "Welcome!" }

        commentMenu(0, R.id.action_delete)
        confirm()
        waitFor { welcome.comments.isEmpty() && comments.adapter?.itemCount == 0 }
    }

    @Test
    fun aRowReboundToACommentWithoutAuthorShowsNoEarlierAuthor() = start(ActionGlobalFragmentPost(areaName = "fun", postId = welcome.id)) {
        waitFor { comment(0).findViewById<TextView>(R.id.author_name).text.toString() == ApiServer.ALICE }
        val viewModel = (fragment() as PostFragment).viewModel
        val post = viewModel.post.value!!
        // Every comment is copied with a null author and set on the view model. The rebound row
        // must drop the earlier name and the picture's click listener.
        viewModel.setPost(post.copy(comments = post.comments.map { it.copy(author = null) }))
        waitFor { comment(0).findViewById<TextView>(R.id.author_name).text.isEmpty() }
        assertFalse(comment(0).findViewById<View>(R.id.author_picture).hasOnClickListeners())
    }

    @Test
    fun replyAndJumpActOnTheChosenComment() = start(ActionGlobalFragmentPost(areaName = "fun", postId = welcome.id)) {
        val input = activity.findViewById<TextInputLayout>(R.id.comment_new).editText!!
        commentMenu(0, R.id.action_reply)
        // Reply puts the comment author's mention, "@alice ", into the input.
        waitFor { input.text.toString() == "@alice " }

        commentMenu(0, R.id.action_jump)
        // Jumping to the comment highlights its row with the backgroundHighlight colour.
        waitFor { (comment(0).background as? ColorDrawable)?.color == ContextCompat.getColor(activity, R.color.backgroundHighlight) }
    }

    @Test
    fun aNotificationsNewCommentsAreHighlightedInTheOpenedSheet() {
        val id = stub.posts.first { it.text == "Hello from Bob" }.comments.single().id
        // A comment passed in newCommentsIds must be highlighted, and the comments sheet must open
        // expanded.
        start(ActionGlobalFragmentPost(areaName = "fun", postId = welcome.id, newCommentsIds = longArrayOf(id))) {
            waitFor { (comment(0).background as? ColorDrawable)?.color == ContextCompat.getColor(activity, R.color.backgroundHighlight) }
            val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.post_comments))
            waitFor { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        }
    }
}

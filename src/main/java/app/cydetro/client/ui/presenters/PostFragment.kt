/*
 * Shows one post and its comments through PostFragmentViewModel. reload chooses how to load: the
 * next post for home, the passed object, or a fetch by area and id. PostLoadListener turns each
 * post into markdown for ContentAdapter, and PostCommentsListener feeds CommentsAdapter. The
 * navigator object builds the per-comment popup menu, and the companion's static functions give
 * outside callers access to the private comment operations. In the narrow layout the comments sit
 * in a bottom sheet whose state lives in the view model's visibility. The options menu is prepared
 * again each time hasPost or subscribed changes.
 */
package app.cydetro.client.ui.presenters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.cydetro.client.R
import app.cydetro.client.coroutines.CommentDeleteItemListener
import app.cydetro.client.coroutines.CommentEditDialogListener
import app.cydetro.client.coroutines.CommentEditItemListener
import app.cydetro.client.coroutines.CommentPositionItemListener
import app.cydetro.client.coroutines.CommentReplyItemListener
import app.cydetro.client.coroutines.PostFragmentArgs
import app.cydetro.client.coroutines.commentsUpdateCoroutine
import app.cydetro.client.coroutines.postLoadCoroutine
import app.cydetro.client.data.models.Author
import app.cydetro.client.data.models.Choice
import app.cydetro.client.data.models.Comment
import app.cydetro.client.data.models.Post
import app.cydetro.client.databinding2.CommentEditorBinding
import app.cydetro.client.databinding2.FragmentPostBinding
import app.cydetro.client.navigation.GlobalDirections.ActionGlobalFragmentUser
import app.cydetro.client.ui.AuthorPictureLoader
import app.cydetro.client.ui.confirm
import app.cydetro.client.ui.adapters.CommentsAdapter
import app.cydetro.client.ui.adapters.ContentAdapter
import app.cydetro.client.ui.readImage
import app.cydetro.client.ui.widgets.CommentSheetBehavior
import app.cydetro.client.viewmodels.AreaSelectorViewModel
import app.cydetro.client.viewmodels.MainNavViewModel
import app.cydetro.client.viewmodels.PostFragmentViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A post with its comments. Without a post in its arguments it is home, which shows the current
 * area's next post and brings the next one once this one is ignited or extinguished.
 */
class PostFragment : FailureHandlingFragment(R.layout.fragment_post) {
    val viewModel: PostFragmentViewModel by viewModel()
    private val mainNavViewModel: MainNavViewModel by sharedViewModel()
    private val areaSelectorViewModel: AreaSelectorViewModel by sharedViewModel()
    /**
     * The arguments are parsed on first use. A missing arguments bundle is read as an empty
     * Bundle, so every argument takes its default.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) { PostFragmentArgs.fromBundle(arguments ?: Bundle()) }
    /**
     * A postId of -1L counts as no id, so home means neither a post object nor an id was passed.
     */
    private val isHome get() = args.post == null && args.postId == -1L
    /**
     * The Lazy itself is kept here, and markdown.value in onViewCreated creates the renderer.
     */
    val markdown = AuthorPictureLoader.createMarkdown(this)

    /**
     * The comments to highlight: the new ones of a notification, the selected one, or the one
     * jumped to.
     */
    val commentIds = MutableLiveData<List<Long>>()
    private lateinit var binding: FragmentPostBinding
    private lateinit var editor: CommentEditorBinding
    private lateinit var commentsListener: PostCommentsListener
    /**
     * The chosen image is read and stored as the new comment's attachment. A cancelled pick gives
     * null and is ignored.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) launch { viewModel.setImageData(requireContext().contentResolver.readImage(uri)) }
    }

    private val navigator = object : Navigator {
        override fun navigateToUser(author: Author) =
            findNavController().navigate(ActionGlobalFragmentUser(author, author.user))

        override fun showCommentMenu(anchor: View, position: Int) {
            // A position outside the current list opens no menu.
            val comment = viewModel.comments.value?.getOrNull(position) ?: return
            // A comment counts as own only when both users are known and equal. A comment without
            // an author or user is never own.
            val own = comment.author?.user?.equals(mainNavViewModel.author.value?.user) == true
            val fragment = this@PostFragment

            PopupMenu(requireContext(), anchor).apply {
                inflate(R.menu.actions_fragment_post_comment)
                menu.findItem(R.id.action_reply)
                    .setOnMenuItemClickListener(CommentReplyItemListener(fragment, comment, own, position))
                menu.findItem(R.id.action_jump)
                    .setOnMenuItemClickListener(CommentPositionItemListener(fragment, comment, own, position))
                // Edit and delete are hidden on other people's comments. Reply and jump show on
                // every comment.
                menu.findItem(R.id.action_edit).setVisible(own)
                    .setOnMenuItemClickListener(CommentEditItemListener(fragment, comment, own, position))
                menu.findItem(R.id.action_delete).setVisible(own)
                    .setOnMenuItemClickListener(CommentDeleteItemListener(fragment, comment, own, position))
                show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The highlights are the notification's new comment ids followed by the selected comment.
        // For example, [5, 7] with a selected id of 9 gives [5, 7, 9], and a selected id of -1 is
        // dropped, giving [5, 7].
        commentIds.value = args.newCommentsIds?.toList().orEmpty() +
            listOf(args.selectedCommentId).filter { it != -1L }

        // The sheet opens for highlights only on first creation. A restored fragment keeps
        // whatever visibility the view model already holds.
        if (savedInstanceState == null && commentIds.value.orEmpty().isNotEmpty()) {
            viewModel.setVisible(true)
        }

        // Home follows the selected area; updateAreas selects one when none is yet.
        if (isHome) {
            // This observes with the fragment's own lifecycle rather than the view's, so it is
            // registered once per fragment instance.
            areaSelectorViewModel.distinctAreaName.observe(this) { reload() }
            launch { areaSelectorViewModel.updateAreas() }
        } else {
            // A passed post or id loads straight away, without waiting for an area.
            reload()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentPostBinding.inflate(inflater, container, false).also {
            it.setPost(viewModel)
            it.lifecycleOwner = viewLifecycleOwner
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = viewLifecycleOwner
        val content = ContentAdapter()
        val adapter = CommentsAdapter(navigator, markdown.value)
        // Whichever comments binding the layout contains is used: postComments in the sheet
        // layout, postCommentsAlt otherwise. The cast throws if neither is present.
        val list = (binding.postComments ?: binding.postCommentsAlt) as CommentEditorBinding

        editor = list
        binding.content.adapter = content
        viewModel.post.observe(owner, PostLoadListener(this, content))
        list.recyclerView.adapter = adapter
        // Kept in a field because positionComment runs its update coroutine again later.
        commentsListener = PostCommentsListener(this, adapter)
        viewModel.comments.observe(owner, commentsListener)

        binding.refresher.setOnRefreshListener {
            // reload returns the Job. Completion fires on success, failure, or cancellation, so
            // the spinner always stops.
            reload().invokeOnCompletion { binding.refresher.isRefreshing = false }
        }
        binding.button?.setOnClickListener { showAreaSelector() }
        binding.postButtons.ignite.setOnClickListener { spread(true) }
        binding.postButtons.extinguish.setOnClickListener { spread(false) }
        binding.postButtons.commentsButton.setOnClickListener { viewModel.setVisible(true) }
        viewModel.hasPost.observe(owner) {
            // The empty message and the area button appear only on home without a post.
            // Invalidating the menu reruns onPrepareOptionsMenu, so the menu items follow hasPost.
            binding.text.text = if (isHome && !it) getString(R.string.home_empty) else ""
            binding.button?.isVisible = isHome && !it
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.subscribed.observe(owner) { requireActivity().invalidateOptionsMenu() }
        // The signed-in user's id is passed to the view model whenever the shared author changes.
        mainNavViewModel.author.observe(owner) { viewModel.setUserId(it.user) }
        // Home leaves the activity's title as it is; only a specific post sets it.
        if (!isHome) {
            viewModel.title.observe(owner) { (requireActivity() as AppCompatActivity).supportActionBar?.title = it }
        }

        viewModel.commentCount.observe(owner) {
            // Zero comments has its own string. Otherwise the plural resource is used, for example
            // the form for 3.
            list.counterView.text = if (it == 0) getString(R.string.post_comments_empty)
            else resources.getQuantityString(R.plurals.post_comment_count, it, it)
        }
        list.goUpButton.setOnClickListener { list.recyclerView.smoothScrollToPosition(0) }
        list.goDownButton.setOnClickListener {
            // This check keeps an empty list from scrolling to position -1.
            if (adapter.itemCount > 0) list.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
        }
        list.inputLayout.setEndIconOnClickListener { launch { viewModel.sendNewComment() } }
        viewModel.canSend.observe(owner) {
            // The send icon's view is found by the Material id and may be absent, which is why the
            // safe call is used.
            list.inputLayout.findViewById<View>(R.id.text_input_end_icon)?.isEnabled = it
        }
        list.inputLayout.setStartIconOnClickListener {
            // The start icon toggles between attaching an image and removing it. The imageData
            // observer below swaps the drawable to match.
            if (viewModel.imageData.value == null) pickImage.launch("image/*") else viewModel.setImageData(null)
        }
        viewModel.imageData.observe(owner) {
            list.inputLayout.setStartIconDrawable(if (it == null) R.drawable.ic_attach_file else R.drawable.ic_delete)
        }

        // The comments are a bottom sheet in the narrow layout: the view model's visibility holds
        // its state, which the back button collapses.
        binding.postComments?.let {
            val sheet = CommentSheetBehavior.from(it.root)
            // The back callback starts disabled and is enabled only while the sheet is expanded,
            // so back works normally at all other times.
            val back = requireActivity().onBackPressedDispatcher.addCallback(owner, false) {
                viewModel.setVisible(false)
            }
            viewModel.visibility.observe(owner) { state ->
                sheet.state = state
                back.isEnabled = state == BottomSheetBehavior.STATE_EXPANDED
            }
            sheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, state: Int) {
                    sheet.setInterceptorStatus(state != BottomSheetBehavior.STATE_EXPANDED)
                    // Only the settled expanded and collapsed states are written back; dragging
                    // and settling states never reach the view model.
                    if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED) {
                        viewModel.setVisible(state == BottomSheetBehavior.STATE_EXPANDED)
                    }
                }

                override fun onSlide(view: View, offset: Float) = Unit
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actions_fragment_post, menu)
        inflater.inflate(R.menu.actions_fragment_sharing, menu)
        inflater.inflate(R.menu.actions_fragment_flagging, menu)
        // Delete is inflated only for the user's own posts. onPrepareOptionsMenu then hides it
        // while there is no post.
        if (args.ownPost) inflater.inflate(R.menu.actions_fragment_deletion, menu)
        if (isHome) {
            // The cast assumes the host is MainActivity and throws otherwise.
            inflater.inflate(R.menu.actions_fragment_area_selector, menu)
            (requireActivity() as MainActivity).setUpAreaSelector(menu, viewLifecycleOwner)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val hasPost = viewModel.hasPost.value == true
        val subscribed = viewModel.subscribed.value == true

        menu.findItem(R.id.action_subscribe).isVisible = hasPost && !subscribed
        menu.findItem(R.id.action_unsubscribe).isVisible = hasPost && subscribed
        menu.findItem(R.id.action_flag).isVisible = hasPost
        // A safe call is used here because the deletion menu exists only for own posts.
        menu.findItem(R.id.action_delete)?.isVisible = hasPost
        menu.findItem(R.id.action_share).apply {
            isVisible = hasPost
            // The share intent is rebuilt at each prepare, so it carries the current post URL.
            intent = AuthorPictureLoader.shareIntent(viewModel.postUrl, getString(R.string.post_action_share_title))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both items call the same toggle. Which of them is visible depends on subscribed.
            R.id.action_subscribe, R.id.action_unsubscribe -> launch { viewModel.changeSubscription() }
            // The flag choices are fetched before the dialog opens, so the dialog lists what the
            // view model returns.
            R.id.action_flag -> launch { showFlagDialog(viewModel.getFlagChoices()) }
            R.id.action_delete -> confirm(R.string.post_action_delete_dialog_title, R.string.post_action_delete_dialog_message) {
                viewModel.deletePost()
                findNavController().navigateUp()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun reload() = launch {
        // Home takes the next post. A fetch by area and id prefers the passed object's id over
        // postId.
        viewModel.load {
            when {
                isHome -> setNextPost()
                // A post handed on as an object shows first as it is; a reload fetches it by its id.
                args.post != null && post.value == null -> setPost(args.post)
                else -> setPostData(args.areaName, args.post?.id ?: args.postId)
            }
        }
    }

    private fun spread(spread: Boolean) = launch {
        viewModel.spread(spread)
        // After an ignite or extinguish on home, the next post loads. Elsewhere the same post
        // stays on screen.
        if (isHome) viewModel.load { setNextPost() }
    }

    private fun showAreaSelector() = launch {
        // The areas are refreshed before MainActivity shows its selector.
        areaSelectorViewModel.updateAreas()
        (requireActivity() as MainActivity).showAreaSelector()
    }

    private fun showFlagDialog(choices: List<Choice>) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.post_action_flag_dialog_title)
            .setSingleChoiceItems(choices.map { it.value }.toTypedArray(), 0, null)
            .setPositiveButton(R.string.post_action_flag_dialog_positive) { dialog, _ ->
                val choice = choices[(dialog as AlertDialog).listView.checkedItemPosition]
                launch {
                    viewModel.flag(choice)
                    Toast.makeText(requireContext(), R.string.post_action_flag_post_toast, Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The index is found by equality in the current list when this is called, not at the position
     * where the menu opened. A comment no longer in the list gives -1.
     */
    private fun indexOf(comment: Comment) = viewModel.comments.value.orEmpty().indexOf(comment)

    private fun deleteComment(comment: Comment) =
        confirm(R.string.post_comment_delete_dialog_title, R.string.post_comment_delete_dialog_message) {
            // The index is looked up only after the dialog is confirmed, so changes to the list
            // while it is open are taken into account.
            viewModel.deleteComment(indexOf(comment), comment)
        }

    private fun showEditDialog(comment: Comment) {
        // The field starts with the comment's current text, so an edit begins from what is shown.
        val editText = EditText(requireContext()).apply { setText(comment.text) }

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.post_comment_menu_edit)
            .setView(editText)
            .setPositiveButton(R.string.ok, CommentEditDialogListener(this, comment, comment.id, editText))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun editComment(comment: Comment, text: String) =
        launch { viewModel.editComment(indexOf(comment), comment, text) }

    /**
     * Highlights the comment and scrolls the list to it.
     */
    private fun positionComment(comment: Comment) {
        commentIds.value = listOf(comment.id)
        // Runs the comment update again with the current list so the new highlight and scroll take
        // effect. Before the comments load, only the ids change.
        viewModel.comments.value?.let { launch { commentsUpdateCoroutine(commentsListener, it) } }
    }

    /**
     * Starts the new comment with a mention of the comment's author.
     */
    private fun replyToComment(comment: Comment) {
        val author = comment.author ?: return
        // The mention goes before any text already typed. For example, author ann and the text hi
        // give "@ann hi".
        viewModel.commentText.value = "@${author.name} " + viewModel.commentText.value.orEmpty()
        // Opens the sheet so the focused input is visible.
        viewModel.setVisible(true)
        editor.inputLayout.editText?.requestFocus()
    }

    companion object {
        @JvmStatic
        fun deleteComment(fragment: PostFragment, comment: Comment) = fragment.deleteComment(comment)

        @JvmStatic
        fun showEditDialog(fragment: PostFragment, comment: Comment) = fragment.showEditDialog(comment)

        @JvmStatic
        fun positionComment(fragment: PostFragment, position: Int, comment: Comment) =
            fragment.positionComment(comment)

        @JvmStatic
        fun replyToComment(fragment: PostFragment, comment: Comment) = fragment.replyToComment(comment)

        @JvmStatic
        fun editComment(fragment: PostFragment, comment: Comment, commentId: Long?, text: String) {
            fragment.editComment(comment, text)
        }
    }

    /**
     * What the comments list asks of the screen.
     */
    interface Navigator {
        fun navigateToUser(author: Author)

        fun showCommentMenu(anchor: View, position: Int)
    }

    /**
     * Shows the content of each post that the view model gets.
     */
    class PostLoadListener(val fragment: PostFragment, val adapter: ContentAdapter) : Observer<Post?> {
        override fun onChanged(post: Post?) {
            val content = StringBuilder()
            // The image goes first as a markdown image, then the text. For example, image x and
            // text hi give "![](x)\n\nhi", and a null post gives an empty string.
            post?.image?.let { content.append("![]($it)\n\n") }
            post?.text?.let(content::append)
            // Rendering and loading into the adapter are handed to postLoadCoroutine, launched in
            // the fragment's scope.
            fragment.launch { postLoadCoroutine(this@PostLoadListener, content.toString()) }
        }
    }

    /**
     * Shows the comments that the view model gets, those of the post's author marked.
     */
    class PostCommentsListener(val fragment: PostFragment, val adapter: CommentsAdapter) : Observer<List<Comment>> {
        override fun onChanged(comments: List<Comment>) {
            // The post author's user id is set before the update coroutine, so rebinding marks
            // their comments. It is -1L while no post with an author is loaded.
            adapter.highlightedAuthorId = fragment.viewModel.post.value?.author?.user ?: -1L
            fragment.launch { commentsUpdateCoroutine(this@PostCommentsListener, comments) }
        }
    }
}

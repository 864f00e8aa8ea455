/*
 * Edits a draft held in DraftEditorViewModel. onCreate copies the draft argument into the view
 * model once, and onCreateView wires up the editor, the optional preview, and the image menu. The
 * options menu then saves, publishes, or deletes the draft. Images arrive either from the picker
 * contract or as shared URIs, and each one is read and passed to the view model. pickingMain
 * decides whether a picked image replaces the main image or fills a new slot. The editor's text is
 * read fresh at each action, so save, publish, and main-image changes each pass the text along.
 */
package app.cydetro.client.ui.presenters

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.cydetro.client.R
import app.cydetro.client.data.models.Post
import app.cydetro.client.ui.AuthorPictureLoader
import app.cydetro.client.ui.ImageFailure
import app.cydetro.client.ui.ImageSelector
import app.cydetro.client.ui.Reloadable
import app.cydetro.client.ui.adapters.ContentAdapter
import app.cydetro.client.ui.confirm
import app.cydetro.client.ui.drafts.editor.FragmentDraftBinding
import app.cydetro.client.ui.readImage
import app.cydetro.client.viewmodels.DraftEditorViewModel
import kotlinx.coroutines.CancellationException
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The draft editor (arguments draft, imageUris and showHint), with a preview on wide screens: saves,
 * publishes or deletes the draft, and sets or removes its images.
 */
class DraftFragment : Fragment(R.layout.fragment_draft), Reloadable {
    private val viewModel: DraftEditorViewModel by viewModel()
    private val markdown by AuthorPictureLoader.createMarkdown(this)
    lateinit var binding: FragmentDraftBinding

    /** Whether the picked image becomes the main image rather than the one of a new slot. */
    private var pickingMain = false
    /**
     * selectImage sets pickingMain before this runs. A cancelled pick yields null and changes
     * nothing. Setting the main image also passes the current editor text to the view model.
     */
    private val picker = registerForActivityResult(ImageSelector(R.string.image_selector_chooser)) { uri ->
        if (uri != null) launch {
            val image = read(uri)
            if (pickingMain) viewModel.setImage(image, text()) else viewModel.addImage(image)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val arguments = requireArguments()
        // The view model outlives configuration changes, so the argument draft is copied in only
        // while it holds none. Otherwise edits kept in the view model would be replaced by the
        // original draft.
        if (viewModel.draft.value == null) viewModel.draft.value = arguments.getParcelable<Post>("draft")
        // On recreation the hint and the shared images were already handled, so returning here
        // keeps them from being shown or added twice.
        if (savedInstanceState != null) return
        if (arguments.getBoolean("showHint")) toast(R.string.draft_hint_toast)
        // Images shared into the app go into the slots of the new draft.
        arguments.getParcelableArray("imageUris")?.let { uris ->
            launch {
                // Cancellation is rethrown so the coroutine ends normally. Any other failure while
                // reading or adding is replaced by an ImageFailure carrying the draft images
                // message. Images added before the failure stay in their slots.
                try {
                    uris.forEach { viewModel.addImage(read(it as Uri)) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    throw ImageFailure(R.string.draft_failure_images)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentDraftBinding.inflate(inflater).also {
            binding = it
            it.lifecycleOwner = viewLifecycleOwner
            it.draftEditor.setViewModel(viewModel)
            // previewRecycler exists only in layouts with a preview. Each text change renders the
            // whole text again and refreshes row 0, the adapter's only row.
            it.previewRecycler?.let { preview ->
                val adapter = ContentAdapter()
                preview.adapter = adapter
                it.draftEditor.editor.doAfterTextChanged { text ->
                    adapter.load(markdown, text.toString())
                    adapter.notifyItemChanged(0)
                }
            }
            // The text is set after the watcher is attached, so the preview shows the draft at
            // once. The non-null assertion relies on onCreate having filled the draft.
            it.draftEditor.editor.setText(viewModel.draft.value!!.text)
            it.draftEditor.bottomAppBar.replaceMenu(R.menu.bottom_actions_fragment_draft)
            // Both bottom bar items lead to selectImage, which tells the main image from a slot by
            // the item id. Returning true marks the click as handled.
            it.draftEditor.bottomAppBar.setOnMenuItemClickListener { item -> selectImage(item); true }
        }.root

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actions_fragment_draft, menu)
        inflater.inflate(R.menu.actions_fragment_deletion, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The text is read once, before the dialogs open, so their callbacks use the text as it
        // was when the item was chosen.
        val text = text()
        when (item.itemId) {
            // A blank text shows a toast and is not saved.
            R.id.action_save -> if (checkText(text)) launch {
                viewModel.save(text)
                toast(R.string.draft_action_save_toast)
            }
            // The positive button publishes under the user's name and the negative button
            // publishes anonymously. Dismissing the dialog publishes nothing.
            R.id.action_publish -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.draft_action_publish_dialog_title)
                .setPositiveButton(R.string.draft_action_publish_dialog_positive) { _, _ -> publish(text, false) }
                .setNegativeButton(R.string.draft_action_publish_dialog_negative) { _, _ -> publish(text, true) }
                .show()
            R.id.action_delete -> confirm(R.string.draft_action_delete_dialog_title) {
                viewModel.delete()
                findNavController().navigateUp()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun text() = binding.draftEditor.editor.text.toString()

    /** A blank text is not sent. */
    private fun checkText(text: String) = text.isNotBlank().also { if (!it) toast(R.string.draft_action_save_empty_toast) }

    /**
     * The toast and the navigation up come only after publish returns. If publish throws, the
     * coroutine stops before either.
     */
    private fun publish(text: String, anonymous: Boolean) = launch {
        viewModel.publish(text, anonymous)
        toast(R.string.draft_action_publish_toast)
        findNavController().navigateUp()
    }

    /**
     * Offers to pick an image file for the main image or a new slot, or to remove the main image or
     * the image of the last slot.
     */
    private fun selectImage(item: MenuItem) {
        // item.title is reused below as the dialog title.
        val main = item.itemId == R.id.action_main_image
        val draft = viewModel.draft.value!!
        val removable = if (main) draft.image != null else draft.additionalImages.isNotEmpty()
        // Choice 0 is always "pick a file". Choice 1, "remove", appears only when something can be
        // removed. For example, the main image item on a draft without an image offers only choice
        // 0.
        val choices = listOfNotNull(R.string.image_selector_dialog_file, R.string.image_selector_dialog_remove.takeIf { removable })
        AlertDialog.Builder(requireContext())
            .setTitle(item.title)
            .setItems(choices.map(::getString).toTypedArray()) { _, which ->
                when {
                    // Index 0 is the file pick, so any other index can only be remove, aimed at
                    // the main image or the last slot.
                    which == 0 -> {
                        // The target is recorded before the picker starts, because the result
                        // callback reads it later.
                        pickingMain = main
                        picker.launch("image/*")
                    }
                    // Removing the main image also passes the current text, as setting it does.
                    main -> launch { viewModel.removeImage(text()) }
                    else -> launch { viewModel.removeLastImage() }
                }
            }
            .show()
    }

    /**
     * requireContext throws if the fragment is detached by the time this runs.
     */
    private suspend fun read(uri: Uri) = requireContext().contentResolver.readImage(uri)

    private fun toast(text: Int) {
        // A coroutine may finish after the fragment is detached, so without a context the toast is
        // skipped.
        Toast.makeText(context ?: return, text, Toast.LENGTH_SHORT).show()
    }
}

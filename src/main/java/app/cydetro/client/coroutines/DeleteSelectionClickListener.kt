/*
 * Deletes every post in the adapter's selection through the posts view model on any click,
 * whatever button `which` names, then ends the action mode and requests a background reload.
 */
package app.cydetro.client.coroutines

import android.content.DialogInterface
import androidx.appcompat.view.ActionMode
import app.cydetro.client.viewmodels.LoadMode
import app.cydetro.client.viewmodels.PostsViewModel
import kotlinx.coroutines.launch

class DeleteSelectionClickListener(
    private val fragment: SelectablePostsFragment<*>,
    private val actionMode: ActionMode
) : DialogInterface.OnClickListener {
    /** Delete all selected posts. */
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.launch {
            val selection = fragment.postsAdapter.tracker?.selection

            // A null tracker or selection deletes nothing, but the action mode still ends and the
            // reload still runs.
            selection?.forEach {
                (fragment.viewModel.value as PostsViewModel).delete(it)
            }

            actionMode.finish()
            fragment.requestLoad(LoadMode.BACKGROUND)
        }
    }
}

/*
 * Feeds the shared selectable post list with the user's draft pages from DraftRepository. A tapped
 * draft opens through the global draft destination. After the base class has set up its binding,
 * the empty-list text is replaced with the drafts message.
 */
package app.cydetro.client.ui.presenters

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.cydetro.client.R
import app.cydetro.client.coroutines.SelectablePostsFragment
import app.cydetro.client.coroutines.SelectablePostsViewModel
import app.cydetro.client.data.repositories.DraftRepository
import app.cydetro.client.navigation.GlobalDirections
import app.cydetro.client.viewmodels.PostsViewModel
import org.koin.android.ext.android.inject

/**
 * The user's drafts in the current area, page by page; a tap opens one in the editor.
 */
class DraftsFragment : SelectablePostsFragment<SelectablePostsViewModel<*>>(false) {
    private val draftRepository: DraftRepository by inject()

    override fun getPostClickListener() =
        PostClickListener { findNavController().navigate(GlobalDirections.actionGlobalFragmentDraft(it)) }

    override fun getPostsSource() = PostsViewModel.Source { page, limit -> draftRepository.getDrafts(page, limit) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first because binding is created by the base class.
        super.onViewCreated(view, savedInstanceState)
        binding.emptyText.setText(R.string.drafts_empty)
    }
}

package app.cydetro.client.ui.presenters

import android.os.Bundle
import android.view.View
import app.cydetro.client.R
import app.cydetro.client.coroutines.SelectablePostsFragment
import app.cydetro.client.coroutines.SelectablePostsViewModel
import app.cydetro.client.data.models.Post
import app.cydetro.client.data.repositories.PostRepository
import app.cydetro.client.data.repositories.getOwnPosts
import app.cydetro.client.viewmodels.PostsViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The user's posts in the current area, page by page: a tap opens one as the user's own, a long
 * press selects, and the selected posts can be deleted.
 */
class OwnPostsFragment : SelectablePostsFragment<SelectablePostsViewModel<*>>(true) {
    /**
     * Koin receives this fragment as the parameter it builds the navigator with.
     */
    private val navigator: PostNavigator by inject { parametersOf(this) }
    private val postRepository: PostRepository by inject()

    override fun getPostClickListener() = PostClickListener(navigator::navigateToPost)

    /**
     * Each page holds the user's own posts, with the page and limit that the list asks for.
     */
    override fun getPostsSource() = PostsViewModel.Source { page, limit -> postRepository.getOwnPosts(page, limit) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super runs first, since the binding is used right after.
        binding.emptyText.setText(R.string.own_posts_empty)
    }

    interface PostNavigator {
        fun navigateToPost(post: Post)
    }
}

/*
 * Feeds the shared selectable post list with archive pages from the post repository, fetched by
 * page and limit. A tap goes to an injected navigator. Koin builds that navigator with this
 * fragment as its parameter.
 */
package app.cydetro.client.ui.presenters

import app.cydetro.client.coroutines.SelectablePostsFragment
import app.cydetro.client.coroutines.SelectablePostsViewModel
import app.cydetro.client.data.models.Post
import app.cydetro.client.data.repositories.PostRepository
import app.cydetro.client.data.repositories.getArchive
import app.cydetro.client.viewmodels.PostsViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The posts of the current area that the user follows, page by page; a tap opens one.
 */
class ArchiveFragment : SelectablePostsFragment<SelectablePostsViewModel<*>>(false) {
    private val navigator: PostNavigator by inject { parametersOf(this) }
    private val postRepository: PostRepository by inject()

    /**
     * The listener holds a reference to the navigator's function, so a tap calls navigateToPost
     * with the tapped post.
     */
    override fun getPostClickListener() = PostClickListener(navigator::navigateToPost)

    override fun getPostsSource() = PostsViewModel.Source { page, limit -> postRepository.getArchive(page, limit) }

    interface PostNavigator {
        fun navigateToPost(post: Post)
    }
}

package app.cydetro.client.viewmodels

import android.content.res.Resources
import androidx.paging.DataSource
import app.cydetro.client.data.models.Post
import app.cydetro.client.data.models.SuperItem
import app.cydetro.client.data.repositories.PostRepository
import app.cydetro.client.data.repositories.unwrap
import app.cydetro.client.viewmodels.list.ItemsDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * View model of a paged list of posts, whose pages come from [postsSource].
 */
open class PostsViewModel(
    resources: Resources,
    private val postRepository: PostRepository,
    private val postsSource: Source
) : ItemsViewModel<Post>(resources) {
    /**
     * Makes a new source on each call, because an invalidated source cannot load again.
     */
    override val dataSourceFactory = object : DataSource.Factory<Int, Post>() {
        override fun create() = ItemsDataSource(this@PostsViewModel, postsSource::getPosts)
    }

    /**
     * Deletes the post of the current area on the server.
     */
    suspend fun delete(postId: Long) {
        // Runs on the IO dispatcher. The caller resumes once the delete has finished or thrown.
        withContext(Dispatchers.IO) {
            // The area is read at call time, not when the list was loaded.
            postRepository.api.deletePost(postRepository.areas.currentArea(), postId).unwrap()
        }
    }

    /**
     * Gets one page of posts.
     */
    fun interface Source {
        suspend fun getPosts(page: Int, limit: Int): SuperItem<Post>
    }
}

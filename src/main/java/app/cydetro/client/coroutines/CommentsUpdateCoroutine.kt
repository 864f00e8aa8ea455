package app.cydetro.client.coroutines

import app.cydetro.client.data.models.Comment
import app.cydetro.client.ui.presenters.PostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Comment ids are read before the adapter is updated so that matching comments get highlighted in
 * the new list.
 */
suspend fun commentsUpdateCoroutine(listener: PostFragment.PostCommentsListener, comments: List<Comment>) {
    val commentIds = listener.fragment.commentIds.value
    listener.adapter.setComments(comments, commentIds)

    // The notification has to run on the main thread, whichever dispatcher the comments were set
    // on.
    withContext(Dispatchers.Main) {
        listener.adapter.notifyDataSetChanged()
    }
}

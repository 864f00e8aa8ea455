package app.cydetro.client.ui.adapters

import android.content.Context
import android.view.View
import app.cydetro.client.data.models.Author

/**
 * Opens the page of the comment's author.
 */
class AuthorPictureClickListener(
    private val author: Author,
    private val adapter: CommentsAdapter,
    private val context: Context,
    private val holder: CommentsAdapter.CommentViewHolder
) : View.OnClickListener {
    /**
     * The adapter's navigator decides how the user's page opens.
     */
    override fun onClick(view: View?) = adapter.navigator.navigateToUser(author)
}

/**
 * Opens the menu of the comment at the position.
 */
class CommentMoreClickListener(
    private val adapter: CommentsAdapter,
    private val holder: CommentsAdapter.CommentViewHolder,
    private val position: Int
) : View.OnClickListener {
    /**
     * The menu anchors on the holder's more button, with the position given when the listener was
     * made.
     */
    override fun onClick(view: View?) = adapter.navigator.showCommentMenu(holder.moreButton, position)
}

/*
 * Maps each post into the shared card data: its text, image, author, and creation date. The date
 * uses the default locale's date style. Rows are diffed first by id and then by full equality.
 */
package app.cydetro.client.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cydetro.client.data.models.Post
import java.text.DateFormat

/**
 * The cards of a post list, keyed by post id for the selection.
 */
class PostsAdapter(showAuthor: Boolean) : ItemListAdapter<Post>(PostDiff, showAuthor) {
    /**
     * Stable ids come from the post id. A row with no item gets NO_ID.
     */
    override fun getItemId(position: Int) = getItem(position)?.id ?: RecyclerView.NO_ID

    override fun Post.toItemData() =
        ItemDataHolder(text, image, author, DateFormat.getDateInstance().format(created))

    private object PostDiff : DiffUtil.ItemCallback<Post>() {
        override fun areItemsTheSame(oldItem: Post, newItem: Post) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Post, newItem: Post) = oldItem == newItem
    }
}

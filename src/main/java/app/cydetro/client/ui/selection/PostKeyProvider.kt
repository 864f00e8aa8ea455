package app.cydetro.client.ui.selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * The post id of a list position and back, for the items that the list has laid out.
 */
class PostKeyProvider(private val recyclerView: RecyclerView) : ItemKeyProvider<Long>(SCOPE_CACHED) {
    /**
     * Only laid-out positions give a key. Other positions, and holders without an id, give null.
     */
    override fun getKey(position: Int) =
        recyclerView.findViewHolderForAdapterPosition(position)?.itemId?.takeIf { it != RecyclerView.NO_ID }

    /**
     * A key whose item is not laid out gives NO_POSITION.
     */
    override fun getPosition(key: Long) =
        recyclerView.findViewHolderForItemId(key)?.layoutPosition ?: RecyclerView.NO_POSITION
}

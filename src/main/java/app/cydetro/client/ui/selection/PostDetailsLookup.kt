package app.cydetro.client.ui.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

/**
 * The post under a touch; a placeholder of a page not loaded yet is none.
 */
class PostDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        // A touch outside every item has no details, so it starts no selection.
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val holder = recyclerView.getChildViewHolder(view)
        // A holder without a stable id cannot be keyed, so it gives no details.
        if (holder.itemId == RecyclerView.NO_ID) return null
        return object : ItemDetails<Long>() {
            /**
             * The adapter position, which can differ from the layout position while an update
             * runs.
             */
            override fun getPosition() = holder.bindingAdapterPosition

            override fun getSelectionKey() = holder.itemId
        }
    }
}

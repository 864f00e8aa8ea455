package app.cydetro.client.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter without items, shown in place of a list while it loads in full.
 */
class EmptyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With zero items RecyclerView does not ask for views, so the two methods below stay idle.
     */
    override fun getItemCount() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}

/*
 * Renders a markdown string once, in load, and binds the result into a single padded TextView.
 * Binding only reads the stored Spanned, so a caller that loads new text must also notify row 0
 * before the row refreshes.
 */
package app.cydetro.client.ui.adapters

import android.text.Spanned
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.noties.markwon.Markwon

/**
 * One text with its markdown rendered: a post's content, or the preview of a draft.
 */
class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var markdown: Markwon? = null
    private var content: Spanned? = null

    fun load(markdown: Markwon, content: String) {
        this.markdown = markdown
        this.content = markdown.toMarkdown(content)
    }

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Converts 16 dp to pixels for the padding on all four sides. For example, at density 2.0
        // the padding is 32 px.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val view = TextView(parent.context).apply { setPadding(padding, padding, padding, padding) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Before the first load there is nothing to bind, so the row stays empty.
        val text = content ?: return
        markdown?.setParsedMarkdown(holder.itemView as TextView, text)
    }
}

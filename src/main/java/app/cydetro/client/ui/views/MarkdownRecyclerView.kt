/*
 * Makes the TextViews inside the list's item views clickable: each direct child added to the list
 * is walked recursively, and every TextView found gets a listener that hands that TextView to
 * ViewHelpers.handleTextClick.
 */
package app.cydetro.client.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.post.databinding.ViewHelpers

class MarkdownRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : RecyclerView(context, attrs) {
    private fun attachClickListeners(view: View) {
        when (view) {
            is TextView -> view.setOnClickListener(TextViewClickListener(view))
            is ViewGroup -> for (child in view.children) attachClickListeners(child)
        }
    }

    override fun onViewAdded(child: View?) {
        if (child != null) {
            attachClickListeners(child)
        }
    }

    private class TextViewClickListener(private val view: TextView) : OnClickListener {
        /**
         * Uses the captured TextView, not the clicked view passed in.
         */
        override fun onClick(view: View?) = ViewHelpers.handleTextClick(this.view)
    }
}

/*
 * An edit text that tells a listener, on each selection change, whether any text is selected: 3 to
 * 7 gives true, and a cursor at 5 gives false.
 */
package app.cydetro.client.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class MarkdownEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : TextInputEditText(context, attrs) {
    var onSelectionChangedListener: ((Boolean) -> Unit)? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChangedListener?.invoke(selStart != selEnd)
    }
}

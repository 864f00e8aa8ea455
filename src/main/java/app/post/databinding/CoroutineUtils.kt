package app.post.databinding

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView

/**
 * Helpers that the bindings, views and Java screens call statically.
 */
object CoroutineUtils {
    /**
     * A view model made on first use.
     */
    @JvmStatic
    fun <T> lazyViewModel(initializer: () -> T): Lazy<T> = lazy(initializer)

    /**
     * A tap on a markdown text opens its first link; a text without links does nothing.
     */
    @JvmStatic
    fun handleTextClick(view: TextView) {
        val text = view.text as? Spanned ?: return
        text.getSpans(0, text.length, ClickableSpan::class.java).firstOrNull()?.onClick(view)
    }
}

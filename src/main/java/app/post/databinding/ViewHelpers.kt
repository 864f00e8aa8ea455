package app.post.databinding

import android.content.ContextWrapper
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cydetro.client.coroutines.UrlOpenListener
import app.cydetro.client.ui.presenters.MainActivity

/**
 * Helpers that the Java screens and the views call.
 */
object ViewHelpers {
    /**
     * A view model made on first use.
     */
    @JvmStatic
    fun <T> lazyViewModel(initializer: () -> T): Lazy<T> = lazy(initializer)

    /**
     * Opens the link of a tapped text; a text with several links lets the user choose one.
     */
    @JvmStatic
    fun handleTextClick(view: TextView) {
        val text = view.text as? Spanned ?: return
        val urls = text.getSpans(0, text.length, URLSpan::class.java)
            .sortedBy(text::getSpanStart).map { it.url }.toTypedArray()
        if (urls.isEmpty()) return
        var context = view.context
        // The view must sit inside MainActivity, since the loop only stops there.
        while (context !is MainActivity) context = (context as ContextWrapper).baseContext
        val listener = UrlOpenListener(context, urls)

        // One link opens at once as item 0; the dialog passes the chosen index to the same
        // listener.
        if (urls.size == 1) listener.onClick(null, 0) else AlertDialog.Builder(context).setItems(urls, listener).show()
    }
}

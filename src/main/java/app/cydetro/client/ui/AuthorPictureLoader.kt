package app.cydetro.client.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.cydetro.client.GlideRequest
import app.cydetro.client.GlideRequests
import app.cydetro.client.R
import app.cydetro.client.data.models.Author
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.image.ImagesPlugin

/**
 * Shared helpers of the screens that show users: their picture, their markdown and their link.
 */
object AuthorPictureLoader {
    /** Where the links that the app shares point; MainActivity opens them again. */
    const val WEB_URL = "https://example.org/"

    /**
     * A request for the author's picture, with the default picture while it loads or when there is
     * none.
     */
    fun load(requests: GlideRequests, context: Context, author: Author?): GlideRequest<Drawable> =
        requests.load(author?.picture).placeholder(R.drawable.default_avatar)

    /**
     * The app's Markwon: images, soft breaks as new lines and strikethrough.
     */
    fun markdown(context: Context): Markwon = Markwon
        .builder(context)
        .usePlugin(ImagesPlugin.create())
        .usePlugin(SoftBreakAddsNewLinePlugin.create())
        .usePlugin(StrikethroughPlugin.create())
        .usePlugin(MarkdownPlugin(null))
        .build()

    /**
     * The fragment's Markwon instance, made once its context is there.
     */
    fun createMarkdown(fragment: Fragment) = lazy { markdown(fragment.requireContext()) }

    /**
     * A chooser that shares a link as plain text.
     */
    fun shareIntent(url: String, title: String): Intent =
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), title)

    /**
     * The link of a user's page.
     */
    fun shareUrl(userId: Long) = "${WEB_URL}user/$userId/"
}

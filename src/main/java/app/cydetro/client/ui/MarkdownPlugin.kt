package app.cydetro.client.ui

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.MarkwonConfiguration

/**
 * The app's Markwon settings: links open through [linkResolver], or Markwon's default when it is
 * null.
 */
class MarkdownPlugin(private val linkResolver: LinkResolver?) : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        // With null the builder is left alone, keeping Markwon's own link handling.
        linkResolver?.let(builder::linkResolver)
    }
}

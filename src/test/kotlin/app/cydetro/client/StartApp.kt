/*
 * Launches MainActivity and dumps its first screen into target/start: the visible texts to
 * screen.txt and a picture of the decor view to screen.png. Native graphics mode is what makes
 * draw produce real pixels here. It inherits the stub server and Koin setup from StubTest.
 */
package app.cydetro.client

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.cydetro.client.ui.presenters.MainActivity
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: `mvn -B test -Dtest=StartApp`): runs MainActivity under
 * Robolectric against the API stand-in and writes what its first screen shows to target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : StubTest() {
    @Test
    fun start() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor { true }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val out = File("target/start").apply { mkdirs() }
                File(out, "screen.txt").writeText(texts(root).joinToString("\n", postfix = "\n"))
                // createBitmap throws on a zero size, so the decor view must already be laid out.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // PNG is lossless, so the quality of 100 has no effect.
                File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("First screen written to ${out.absolutePath}: screen.txt, screen.png")
            }
        }
    }

    /**
     * Walks the tree depth first in child order; isShown is false when the view or any ancestor is
     * not visible, so hidden branches add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // A TextView with blank text falls back to its hint in brackets: an empty field hinted
        // "Username" gives "[Username]". With neither text nor hint, it adds nothing.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf(String::isNotBlank) ?: view.hint?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

package app.cydetro.client.base

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cydetro.client.R
import app.cydetro.client.ui.FailureHandler
import app.cydetro.client.ui.ImageFailure
import app.cydetro.client.ui.Presenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The shared behaviour of [Presenter] and [FailureHandler], for the screens that implement them.
 */
object PresenterSupport {
    /**
     * Runs the block in the presenter's lifecycle scope, on the main thread unless the context
     * says otherwise, and hands its failure to the presenter.
     */
    @JvmStatic
    fun launch(presenter: Presenter, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        (presenter as LifecycleOwner).lifecycleScope.launch(context) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                presenter.onFailure(e)
            }
        }

    /**
     * Tells the user that something failed, while the screen is attached; an image that cannot be
     * sent gets its own message.
     */
    @JvmStatic
    fun onFailure(handler: FailureHandler, failure: Throwable) {
        // A detached fragment has no context, so the failure is dropped with no message.
        val context = (handler as Fragment).context ?: return
        // failure.text is a string resource id, like R.string.failure_toast.
        val text = if (failure is ImageFailure) failure.text else R.string.failure_toast
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}

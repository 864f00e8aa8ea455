package app.cydetro.client.ui

import app.cydetro.client.base.PresenterSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A screen that runs coroutines for as long as it lives; a coroutine that fails reaches
 * [onFailure].
 */
interface Presenter : FailureHandler {
    /**
     * Every launch goes through PresenterSupport with this screen, so a failure reaches onFailure.
     */
    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        PresenterSupport.launch(this, context, block)
}

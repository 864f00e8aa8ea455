package app.cydetro.client.ui

import app.cydetro.client.base.PresenterSupport

/**
 * A screen that loads its content; the failures of its coroutines reach [onError].
 */
interface Reloadable : Presenter {
    fun onError(failure: Throwable) = PresenterSupport.onFailure(this, failure)

    /**
     * Every failure of a coroutine goes to onError; override that instead.
     */
    override fun onFailure(failure: Throwable) = onError(failure)
}

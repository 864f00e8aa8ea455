package app.cydetro.client.ui

import app.cydetro.client.base.PresenterSupport

/**
 * Handles the failure of work that a screen started.
 */
interface FailureHandler {
    /**
     * Hands the failure, with this handler, to PresenterSupport by default.
     */
    fun onFailure(failure: Throwable) = PresenterSupport.onFailure(this, failure)
}

package app.cydetro.client.ui

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.cydetro.client.R

/**
 * Asks the user to confirm with yes or no; yes launches [action] in the screen's scope.
 */
fun <T> T.confirm(@StringRes title: Int, @StringRes message: Int? = null, action: suspend () -> Unit)
    where T : Fragment, T : Presenter {
    // No only closes the dialog; the action starts only on yes, through the screen's launch.
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .apply { if (message != null) setMessage(message) }
        .setPositiveButton(R.string.yes) { _, _ -> launch { action() } }
        .setNegativeButton(R.string.no, null)
        .show()
}

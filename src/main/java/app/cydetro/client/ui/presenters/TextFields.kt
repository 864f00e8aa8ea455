package app.cydetro.client.ui.presenters

import app.cydetro.client.lib.login.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Flags the field when its value is empty; a value that was never entered is not flagged.
 */
fun TextInputEditText.validateFor(value: String?) {
    // Null clears an earlier error. A null value counts as not entered.
    error = if (value?.isEmpty() == true) context.getString(R.string.login_error_field_required) else null
}

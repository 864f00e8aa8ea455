/*
 * Stores the auth token as one string under "auth.token" in SharedPreferences.
 */
package app.cydetro.client.di

import android.content.SharedPreferences
import androidx.core.content.edit

internal class SharedPreferencesTokenHandler(private val preferences: SharedPreferences) :
    TokenHandler {
    override fun set(value: String) {
        // androidx edit commits with apply() by default, so the write is asynchronous.
        preferences.edit {
            putString("auth.token", value)
        }
    }

    /**
     * A missing key yields "", never null.
     */
    override fun get() = preferences.getString("auth.token", "").orEmpty()
}

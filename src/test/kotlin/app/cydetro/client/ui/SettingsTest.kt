/*
 * Checks that picking a theme in the drawer's theme spinner sets the app's night mode and that the
 * pick is restored on the next launch. The default night mode is reset to follow-system between
 * the launches, so the second launch's night mode can only come from the activity restoring the
 * pick. It is reset again at the end, so later tests start from follow-system.
 */
package app.cydetro.client.ui

import android.widget.Spinner
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ActivityScenario
import app.cydetro.client.R
import app.cydetro.client.StubTest
import app.cydetro.client.ui.presenters.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsTest : StubTest() {
    private fun ActivityScenario<MainActivity>.themeSpinner(): Spinner {
        lateinit var spinner: Spinner
        // The spinner is the action view of the drawer's theme menu item; it is read inside
        // onActivity and handed out through the lateinit var.
        onActivity { spinner = it.binding.navigationView.menu.findItem(R.id.settings_theme_selector).actionView as Spinner }
        return spinner
    }

    @Test
    fun chosenThemeIsAppliedAndKeptAcrossRestart() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertEquals(2, scenario.themeSpinner().selectedItemPosition)
            // Position 2 is the first launch's pick; position 1 is the one that gives
            // MODE_NIGHT_YES, which the wait checks.
            scenario.themeSpinner().setSelection(1)
            waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor { true }
            assertEquals(1, scenario.themeSpinner().selectedItemPosition)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}

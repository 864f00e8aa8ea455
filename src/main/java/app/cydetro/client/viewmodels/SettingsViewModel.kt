package app.cydetro.client.viewmodels

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.cydetro.client.data.repositories.PreferenceStore

/**
 * View model for the settings in the drawer; both values are kept in the [PreferenceStore] and the
 * night mode of the chosen theme is applied as soon as it is set.
 */
class SettingsViewModel(private val preferenceStore: PreferenceStore) : ViewModel() {
    private val preferences = preferenceStore.preferences

    @JvmField
    val badgeEnabled = MutableLiveData(preferences.getBoolean(BADGE_KEY, true))

    @JvmField
    val themePosition = MutableLiveData(
        THEMES.indexOf(preferences.getInt(THEME_KEY, PreferenceStore.Defaults.DEFAULT_NIGHT_MODE)).coerceAtLeast(0)
    )

    /**
     * observeForever delivers the current value on registration, so init writes both settings back
     * and applies the night mode at once.
     */
    private val badgeObserver = Observer<Boolean> { preferences.edit { putBoolean(BADGE_KEY, it) } }
    private val themeObserver = Observer<Int> {
        preferences.edit { putInt(THEME_KEY, THEMES[it]) }
        AppCompatDelegate.setDefaultNightMode(THEMES[it])
    }

    init {
        // Observed forever because a view model has no lifecycle owner. The observers are removed
        // in onCleared so that they do not outlive it.
        badgeEnabled.observeForever(badgeObserver)
        themePosition.observeForever(themeObserver)
    }

    override fun onCleared() {
        badgeEnabled.removeObserver(badgeObserver)
        themePosition.removeObserver(themeObserver)
    }

    companion object {
        private const val BADGE_KEY = "settings.badge"
        private const val THEME_KEY = "settings.theme"

        /** The night mode of each entry of the theme selector, in the order of its entries. */
        private val THEMES = listOf(
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES,
            PreferenceStore.Defaults.DEFAULT_NIGHT_MODE
        )
    }
}

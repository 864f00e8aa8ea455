package app.cydetro.client.data.repositories

import android.content.SharedPreferences
import androidx.core.content.edit
import app.cydetro.client.di.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Knows the areas and keeps the name of the selected one in SharedPreferences under "area.name";
 * the other repositories send that name as the area of their calls.
 */
class AreaRepository(private val api: ApiService, private val preferences: SharedPreferences) {
	/**
	 * An unset key reads as the empty string, never null.
	 */
	var areaName: String
		get() = preferences.getString("area.name", "").orEmpty()
		set(value) = preferences.edit { putString("area.name", value) }

	val currentAreaName get() = areaName

	fun currentArea() = areaName

	/**
	 * The call runs on the IO dispatcher, so callers may stay on the main thread.
	 */
	suspend fun fetchAreas() = withContext(Dispatchers.IO) { api.getAreas() }
}

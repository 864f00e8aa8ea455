package app.cydetro.client.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.cydetro.client.data.models.Area
import app.cydetro.client.data.repositories.AreaRepository

/**
 * View model for selecting an active [Area].
 */
class AreaSelectorViewModel(private val areaRepository: AreaRepository) : ViewModel() {

    private val areas = MutableLiveData<List<Area>>()
    private val areaName = MutableLiveData<String>()
    private val selectedArea = MediatorLiveData<Area>()

    /**
     * Set of currently visible areas.
     */
    val visibleAreas = areas as LiveData<List<Area>>

    /**
     * Currently active area's name.
     */
    val distinctAreaName = areaName.distinctUntilChanged()

    /**
     * Currently selected [Area] object.
     */
    @JvmField
    val distinctSelectedArea = selectedArea.distinctUntilChanged()

    init {
        selectedArea.addSource(visibleAreas) {
            selectArea(it, distinctAreaName.value)
        }
        selectedArea.addSource(distinctAreaName) {
            selectArea(visibleAreas.value, it)
        }
    }

    /**
     * Nothing is emitted until both the list and the name are known and the name matches an area,
     * so a stale name leaves the previous selection.
     */
    private fun selectArea(from: List<Area>?, areaName: String?) {
        val area = from?.find { it.name == areaName } ?: return
        selectedArea.value = area
    }

    /**
     * Sets the active [Area], effective immediately.
     */
    fun setAreaName(value: String) {
        // Writing only on change avoids redundant repository writes and LiveData emissions.
        if (value != areaRepository.areaName) {
            areaRepository.areaName = value
            areaName.value = value
        }
    }

    /**
     * Takes the stored area, which the share target (NewDraftActivity) may have changed.
     */
    fun loadAreaName() {
        areaName.value = areaRepository.areaName
    }

    /**
     * Queries for available [Area]s in the backend.
     */
    suspend fun updateAreas() {
        val values = areaRepository.fetchAreas()
        val currentAreaName = areaRepository.areaName
        areas.value = values

        // The name is defaulted only when none is set yet, which keeps a user choice made while
        // the fetch was pending.
        if (distinctAreaName.value.isNullOrEmpty()) {
            // A stored name wins, otherwise the first fetched area is used; with no area fetched
            // none is set.
            val newAreaName = currentAreaName.ifEmpty { values.firstOrNull()?.name ?: return }
            areaRepository.areaName = newAreaName
            areaName.value = newAreaName
        }
    }
}

package app.cydetro.client.coroutines

import android.view.Menu
import app.cydetro.client.R
import app.cydetro.client.databinding.areaselector.AreaSelectorBinding
import app.cydetro.client.viewmodels.AreaSelectorViewModel
import app.cydetro.client.viewmodels.PostsViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * View model of a post list that follows the activity's area selector: the list's posts come
 * from [fragment]'s source, in the selected area.
 */
class SelectablePostsViewModel<T : SelectablePostsFragment<*>>(private val fragment: T) :
    PostsViewModel(fragment.resources, fragment.get(), fragment.postsSource) {
    val areaViewModel: AreaSelectorViewModel = fragment.getSharedViewModel()

    override val areaName = areaViewModel.distinctAreaName

    /**
     * Shows the selected area on the area selector item, which opens the choice of the areas, and
     * loads those areas.
     */
    fun setUpMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_area_selector)
        item.setActionView(R.layout.action_area_selector_selector)
        AreaSelectorBinding.bind(item.actionView).let {
            it.lifecycleOwner = fragment
            it.setViewModel(areaViewModel)
            it.actionButton.setOnClickListener { chooseArea() }
        }
        fragment.launch { areaViewModel.updateAreas() }
    }

    private fun chooseArea() {
        val areas = areaViewModel.visibleAreas.value ?: return
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.area_selector_action_selector_dialog_title)
            .setSingleChoiceItems(
                areas.map { it.displayName }.toTypedArray(),
                areas.indexOfFirst { it.name == areaViewModel.distinctAreaName.value }
            ) { dialog, which ->
                areaViewModel.setAreaName(areas[which].name)
                dialog.dismiss()
            }
            .show()
    }
}

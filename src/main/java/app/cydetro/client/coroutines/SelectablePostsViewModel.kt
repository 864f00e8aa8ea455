package app.cydetro.client.coroutines

import android.view.Menu
import app.cydetro.client.ui.presenters.MainActivity
import app.cydetro.client.viewmodels.AreaSelectorViewModel
import app.cydetro.client.viewmodels.PostsViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * View model of a post list that follows the activity's area selector: the list's posts come
 * from [fragment]'s source, in the selected area.
 */
class SelectablePostsViewModel<T : SelectablePostsFragment<*>>(private val fragment: T) :
    PostsViewModel(fragment.resources, fragment.get(), fragment.postsSource) {
    /**
     * Taken from the activity, so every posts screen and the area selector share one selected
     * area.
     */
    val areaViewModel: AreaSelectorViewModel = fragment.getSharedViewModel()

    override val areaName = areaViewModel.distinctAreaName

    /**
     * Shows the selected area on the area selector item, which opens the choice of the areas, and
     * loads those areas.
     */
    fun setUpMenu(menu: Menu) {
        (fragment.requireActivity() as MainActivity).setUpAreaSelector(menu, fragment.viewLifecycleOwner)
        // requireActivity and viewLifecycleOwner above throw unless the fragment is attached and
        // has a view, so call setUpMenu only while the view exists.
        fragment.launch { areaViewModel.updateAreas() }
    }
}

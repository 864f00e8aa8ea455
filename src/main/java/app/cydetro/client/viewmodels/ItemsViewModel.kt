package app.cydetro.client.viewmodels

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.cydetro.client.R
import app.cydetro.client.viewmodels.list.ItemsDataSource

/**
 * View model of a paged list of items: the pages come from the sources that [dataSourceFactory]
 * makes, each new source replaces the last one, and the load state follows [loadMode].
 */
abstract class ItemsViewModel<I : Any>(resources: Resources) : ViewModel() {
    abstract val dataSourceFactory: DataSource.Factory<Int, I>

    private val pageSize = resources.getInteger(R.integer.post_preview_load_page_size)

    /**
     * Pages of the same size throughout, since a page's offset is its number times that size.
     */
    val pagedList: LiveData<PagedList<I>> by lazy {
        // Paging's initial load hint defaults to three pages, so it is set to one page to keep
        // every page the same size.
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize)
            .build()
        // Lazy, because the subclass's dataSourceFactory is not yet set while this base class
        // initialises.
        LivePagedListBuilder(dataSourceFactory, config).build()
    }

    /**
     * The source that the shown list comes from; invalidating it loads the list anew.
     */
    val source = MutableLiveData<ItemsDataSource<I>>()

    /**
     * The mode of the running load, null once the new list is shown.
     */
    val loadMode = MutableLiveData<LoadMode?>()

    /**
     * The read-only view of loadMode for observers.
     */
    val loading: LiveData<LoadMode?> = loadMode

    /**
     * Whether the last load found no items.
     */
    val empty = MutableLiveData<Boolean>()

    /**
     * The failure of the last load that failed.
     */
    val failure = MutableLiveData<Throwable>()

    open val areaName: LiveData<String> = MutableLiveData()

    /**
     * Shows the spinner on the first view of the list, before anything asked for a load.
     */
    var showSpinnerOnFirstView = true

    /**
     * Set by a finished load, so that the next action on the list ends the load mode.
     */
    @Volatile
    var invalidateLoadMode = false

    /**
     * Set to request a quiet reload. It is cleared when read through consumeBackgroundLoad.
     */
    var backgroundLoad = false

    /**
     * Whether the list should load again quietly, e.g. when it shows again after an item was
     * opened; true once per request.
     */
    fun consumeBackgroundLoad() = backgroundLoad.also { backgroundLoad = false }
}

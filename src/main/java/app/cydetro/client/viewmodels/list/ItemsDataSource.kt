package app.cydetro.client.viewmodels.list

import androidx.paging.PageKeyedDataSource
import app.cydetro.client.data.models.SuperItem
import app.cydetro.client.viewmodels.ItemsViewModel
import kotlinx.coroutines.runBlocking

/**
 * One generation of a paged list: page n holds the items from offset n times the page size, as
 * [fetch] gets them; the items not loaded yet are placeholders. It makes itself [parent]'s source
 * and tells it when the first page is in or a page failed.
 */
class ItemsDataSource<T : Any>(
    private val parent: ItemsViewModel<T>,
    private val fetch: suspend (page: Int, limit: Int) -> SuperItem<T>
) : PageKeyedDataSource<Int, T>() {
    init {
        // postValue works from whatever thread Paging creates the source on.
        parent.source.postValue(this)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        // On failure the callback is never called, so no page is shown; the error goes to failure
        // instead.
        val items = load(0, params.requestedLoadSize) ?: return
        parent.invalidateLoadMode = true
        parent.empty.postValue(items.count == 0)
        // Position 0 with the total count lets Paging show placeholders for the rest; with a count
        // of 0 the next key is null.
        callback.onResult(items.results, 0, items.count, null, next(0, params.requestedLoadSize, items.count))
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        val items = load(params.key, params.requestedLoadSize) ?: return
        callback.onResult(items.results, next(params.key, params.requestedLoadSize, items.count))
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) = Unit

    /**
     * Empties the shown list after its items were removed where they come from: the next source
     * loads what is left.
     */
    fun clear() = invalidate()

    /**
     * Paging calls the loads on its own background thread, which waits for the page here.
     */
    private fun load(page: Int, limit: Int) = try {
        runBlocking { fetch(page, limit) }
    } catch (e: Exception) {
        parent.failure.postValue(e)
        null
    }

    /**
     * Example: limit 20 and count 45 give key 1 after page 0, 2 after page 1 (40 < 45), and null
     * after page 2 (60 is not below 45).
     */
    private fun next(page: Int, limit: Int, count: Int) = (page + 1).takeIf { it * limit < count }
}

/*
 * LiveData observer that forwards each emitted paged list, null included, to the adapter's
 * submitList.
 */
package app.cydetro.client.coroutines;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.cydetro.client.ui.adapters.ItemListAdapter;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class PagedListObserver implements Observer<PagedList<?>> {
    public final ItemListAdapter adapter;

    @Override
    public void onChanged(@Nullable PagedList<?> newList) {
        // LiveData calls this on the main thread, and only while the observing lifecycle is at
        // least started.
        adapter.submitList(newList);
    }
}

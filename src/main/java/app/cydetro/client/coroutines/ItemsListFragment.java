/*
 * Base fragment for a swipe-to-refresh list of paged items fed by a view model. onCreateView
 * inflates the binding and ties the adapter to the paged list. It also observes three view-model
 * streams: each new data source becomes refreshCallback, loading modes swap between the real and
 * an empty adapter and drive the spinner, and failures go to onError. requestLoad only acts once a
 * source has arrived and refreshCallback is set; before that it does nothing and returns null.
 */
package app.cydetro.client.coroutines;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cydetro.client.R;
import app.cydetro.client.ui.Reloadable;
import app.cydetro.client.ui.adapters.EmptyAdapter;
import app.cydetro.client.ui.adapters.ItemListAdapter;
import app.cydetro.client.viewmodels.ItemsViewModel;
import app.cydetro.client.viewmodels.LoadMode;
import app.items.list.ItemsListBinding;
import app.session.token.TokenParcelable;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ItemsListFragment
        <I extends TokenParcelable, VM extends ItemsViewModel<I>, A extends ItemListAdapter<I>>
        extends Fragment
        implements Reloadable, ItemListAdapter.ItemActionListener, ItemListAdapter.ItemSelectListener<I> {
    /**
     * Set in onCreateView; getBinding, the observers and onError all assume the view has been
     * created.
     */
    public ItemsListBinding binding;
    /**
     * Holds the invalidation for the newest data source; null until the source observer first
     * fires.
     */
    @Nullable public Function0<Unit> refreshCallback;

    public ItemsListFragment() {
        super(R.layout.fragment_items_list);
    }

    @NonNull
    public ItemsListBinding getBinding() {
        return binding;
    }

    @NonNull
    public abstract A createAdapter();

    @NonNull
    public abstract VM getViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment take part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSelect(@NonNull I item) {
        // Only raises a flag: the next source emission consumes it and requests a BACKGROUND load.
        getViewModel().setBackgroundLoad(true);
    }

    /**
     * The mode is stored on the view model before the source is invalidated. Returns Unit if a
     * load was requested, or null if no source exists yet.
     */
    @Nullable
    public final Unit requestLoad(@NonNull LoadMode mode) {
        final var callback = refreshCallback;

        if (callback != null) {
            getViewModel().getLoadMode().setValue(mode);
            callback.invoke();
            return Unit.INSTANCE;
        }

        return null;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = ItemsListBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setEmpty(getViewModel().getEmpty());
        binding.setAreaName(getViewModel().getAreaName().getValue());
        final var itemsList = binding.itemsList;
        final var viewModel = getViewModel();

        // The first-view spinner is shown once, then the flag is cleared so later view creations
        // skip it.
        if (viewModel.getShowSpinnerOnFirstView()) {
            viewModel.setShowSpinnerOnFirstView(false);
            binding.refresher.setRefreshing(true);
        }

        // Tells RecyclerView that item changes do not resize the list itself, so it can skip
        // relayout of the whole view.
        itemsList.setHasFixedSize(true);

        final var adapter = createAdapter();
        adapter.setListener(this);
        adapter.setSelectListener(this);
        getViewModel().getPagedList().observe(getViewLifecycleOwner(), new PagedListObserver(adapter));
        itemsList.setAdapter(adapter);
        binding.refresher.setColorSchemeResources(R.color.secondary);
        binding.refresher.setProgressBackgroundColorSchemeResource(R.color.background);
        // A swipe asks for a NORMAL load.
        binding.refresher.setOnRefreshListener(() -> requestLoad(LoadMode.NORMAL));
        getViewModel().getSource().observe(getViewLifecycleOwner(), source -> {
            // Each new source replaces the callback, so later refreshes invalidate only the latest
            // source.
            refreshCallback = new InvalidateSourceAction(source);

            if (getViewModel().consumeBackgroundLoad()) {
                requestLoad(LoadMode.BACKGROUND);
            }
        });
        getViewModel().getLoading().observe(getViewLifecycleOwner(), mode -> {
            // createAdapter returns the fragment's one adapter, so this asks whether it is shown.
            final var isAdapterShown = Objects.equals(binding.itemsList.getAdapter(), createAdapter());
            // Cases: FULL with the real adapter shown gives an EmptyAdapter; any other mode, null
            // included, with the real adapter hidden brings the real one back; otherwise the
            // adapter stays as it is.
            RecyclerView.Adapter<?> newAdapter = null;

            // A full load hides the items behind an empty adapter until it is done
            if (mode != LoadMode.FULL && !isAdapterShown) {
                newAdapter = createAdapter();
            } else if (mode == LoadMode.FULL && isAdapterShown) {
                newAdapter = new EmptyAdapter();
            }

            if (newAdapter != null) {
                binding.itemsList.swapAdapter(newAdapter, false);
            }

            // A null mode means loading ended, so the spinner stops; BACKGROUND leaves the spinner
            // as it is; NORMAL or FULL show it.
            if (mode == null) {
                binding.refresher.setRefreshing(false);
            } else if (mode != LoadMode.BACKGROUND) {
                binding.refresher.setRefreshing(true);
            }
        });
        getViewModel().getFailure().observe(getViewLifecycleOwner(), this::onError);
        return binding.getRoot();
    }

    @Override
    public void onAction() {
        final var viewModel = getViewModel();

        // Clears the load mode once, only when the view model's invalidate flag is set, and resets
        // that flag.
        if (viewModel.getInvalidateLoadMode()) {
            viewModel.setInvalidateLoadMode(false);
            getViewModel().getLoadMode().setValue(null);
        }
    }

    @Override
    public void onError(@NonNull Throwable failure) {
        // Runs the Reloadable default handling first, then stops the refresh spinner.
        Reloadable.super.onError(failure);
        binding.refresher.setRefreshing(false);
    }
}

/*
 * Abstract fragment that shows a paged list of posts and, when built with multiSelect, lets the
 * user long-press to select several posts and delete them from a contextual action mode.
 * onCreateView builds a selection tracker, stores it on the shared posts adapter and registers a
 * SelectionObserver. The observer opens the action mode at the first selected item, refreshes its
 * title on each change and finishes it at zero; finishing clears the selection through
 * onDestroyActionMode. The tracker is saved in onSaveInstanceState and restored in onCreateView,
 * and onViewStateRestored reopens the mode if keys came back, while single taps go through
 * onSelect to the subclass's click listener.
 */
package app.cydetro.client.coroutines;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.RecyclerView;

import app.cydetro.client.R;
import app.cydetro.client.data.models.Post;
import app.cydetro.client.ui.adapters.ItemListAdapter;
import app.cydetro.client.ui.adapters.PostsAdapter;
import app.cydetro.client.ui.selection.PostDetailsLookup;
import app.cydetro.client.ui.selection.PostKeyProvider;
import app.cydetro.client.viewmodels.ItemsViewModel;
import app.cydetro.client.viewmodels.LoadMode;
import app.cydetro.client.viewmodels.PostsViewModel;
import app.resources.ids.ActionsIds;
import app.resources.ids.MiscIds;
import app.resources.ids.StringIds;
import app.post.databinding.ViewHelpers;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;

/**
 * Subclasses supply only the click listener and the post source; the selection and deletion
 * handling is shared here.
 */
public abstract class SelectablePostsFragment<VM extends ItemsViewModel<Post>> extends ItemsListFragment<Post, VM, PostsAdapter>
        implements ActionMode.Callback {
    /**
     * One adapter for the fragment's whole life, so createAdapter and the action-mode callbacks
     * all read the same tracker field.
     */
    public final PostsAdapter postsAdapter;
    /**
     * Resolved on first getValue; getViewModel casts it to VM without a check, while onAttach and
     * onCreateOptionsMenu cast it to SelectablePostsViewModel.
     */
    public final Lazy viewModel;
    public final boolean multiSelect;
    /**
     * Stays null unless onCreateView ran with multiSelect, which is why onViewStateRestored checks
     * it.
     */
    public SelectionObserver selectionObserver;
    /**
     * Starts true so the first value the area-name LiveData delivers after observing does not
     * trigger a reload.
     */
    public boolean skipNextUpdate;

    public SelectablePostsFragment(boolean multiSelect) {
        this.multiSelect = multiSelect;
        postsAdapter = new PostsAdapter(false);
        // The lambda gets the fragment itself, and the view model is only built when first read.
        viewModel = ViewHelpers.lazyViewModel(() -> new SelectablePostsViewModel<>(this));
        skipNextUpdate = true;
    }

    @Override
    public PostsAdapter createAdapter() {
        // The posts adapter holds the tracker, so the tracker is reachable both from the list and
        // from the action-mode callbacks.
        return getPostsAdapter();
    }

    public PostsAdapter getPostsAdapter() {
        return postsAdapter;
    }

    public abstract PostClickListener getPostClickListener();

    /**
     * Where the list's pages of posts come from.
     */
    public abstract PostsViewModel.Source getPostsSource();

    @Override
    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        return (VM) viewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The first emitted value is skipped, later ones reload the list
        ((SelectablePostsViewModel<?>) this.viewModel.getValue()).getAreaViewModel().getDistinctAreaName().observe(this, areaName -> {
            if (skipNextUpdate) {
                skipNextUpdate = false;
            } else {
                // Each later area name reloads the list in FULL mode.
                requestLoad(LoadMode.FULL);
            }
        });
    }

    @Override
    public void onSelect(Post item) {
        super.onSelect(item);

        // A tap drops any existing selection; with an open action mode the observer then sees zero
        // items and finishes it.
        if (getPostsAdapter().tracker != null) {
            getPostsAdapter().tracker.clearSelection();
        }

        getPostClickListener().onPostClick(item);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        SelectionTracker<Long> tracker = getPostsAdapter().tracker;
        // A null count stands for no tracker, and returning false reports that the menu was not
        // updated.
        Integer count = tracker != null ? tracker.getSelection().size() : null;

        if (count == null) {
            return false;
        } else {
            // The count is both the plural quantity and the format argument, e.g. 3 selected picks
            // the plural form and shows 3.
            mode.setTitle(getResources().getQuantityString(MiscIds.posts_action_mode_selection_title, count, count));
            return true;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The area selector items are wired up by the view model after inflation.
        inflater.inflate(ActionsIds.actions_fragment_area_selector, menu);
        ((SelectablePostsViewModel<?>) this.viewModel.getValue()).setUpMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        // Without multiSelect no tracker is built, and every selection path below is skipped.
        if (this.multiSelect) {
            // This path relies on the superclass layout containing R.id.items_list.
            RecyclerView itemsList = superView.findViewById(R.id.items_list);
            ItemListAdapter adapter = this.getPostsAdapter();
            PostKeyProvider keyProvider = new PostKeyProvider(itemsList);
            PostDetailsLookup detailsLookup = new PostDetailsLookup(itemsList);
            // Long storage matches the Long key type shared by the key provider, the details
            // lookup and the tracker.
            StorageStrategy<Long> storage = StorageStrategy.createLongStorage();
            // The id "selection.posts" keys the saved-state bundle.
            // Changing it loses selections saved under the old id.
            SelectionTracker<Long> tracker = new SelectionTracker.Builder<>("selection.posts", itemsList, keyProvider, detailsLookup, storage).build();

            // Restores a previously saved selection
            tracker.onRestoreInstanceState(savedInstanceState);
            // The observer is added after restoring, so restored keys do not open the action mode.
            // onViewStateRestored does that once the view state is back.
            selectionObserver = new SelectionObserver();
            tracker.addObserver(selectionObserver);
            // Setting the tracker here is what makes every later tracker check in this class
            // succeed.
            adapter.tracker = tracker;
        }

        return superView;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs both when the user dismisses the mode and when the observer finishes it at zero
        // items.
        if (getPostsAdapter().tracker != null) {
            getPostsAdapter().tracker.clearSelection();
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Only action_delete from this menu is handled in onActionItemClicked; other items return
        // false.
        mode.getMenuInflater().inflate(ActionsIds.actions_fragment_deletion, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireContext());
            dialog.setTitle(StringIds.posts_action_delete_dialog_title);
            // A null listener means "No" just dismisses the dialog, leaving the mode and selection
            // unchanged.
            dialog.setNegativeButton(StringIds.no, null);
            // Deletion starts only from the positive button, and its listener gets the mode along
            // with the fragment.
            dialog.setPositiveButton(StringIds.yes, new DeleteSelectionClickListener(this, mode));
            dialog.show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        SelectionTracker<Long> tracker = getPostsAdapter().tracker;
        // Without a tracker there is no selection to save.
        if (tracker != null) {
            tracker.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (getPostsAdapter().tracker != null) {
            // Example: after rotation with 2 posts selected, onCreateView restored both keys
            // silently, so the mode is reopened here and its title shows the count 2.
            if (getPostsAdapter().tracker.hasSelection() && selectionObserver != null) {
                selectionObserver.startActionMode();
            }
        }
    }

    public interface PostClickListener {
        void onPostClick(Post post);
    }

    public final class SelectionObserver extends SelectionTracker.SelectionObserver<Long> {
        /**
         * Null while no mode is open or when the host is not an AppCompatActivity.
         */
        public ActionMode actionMode;

        public final void startActionMode() {
            // The action mode can only be started from that activity type. With any other host,
            // actionMode stays null and the refresh and finish calls do nothing.
            final AppCompatActivity activity = SelectablePostsFragment.this.getActivity() instanceof AppCompatActivity
                    ? (AppCompatActivity) SelectablePostsFragment.this.getActivity() : null;
            if (activity != null) {
                // The fragment is passed as the callback, so create, prepare, item clicks and
                // destroy all land on the outer class.
                this.actionMode = activity.getDelegate().startSupportActionMode(SelectablePostsFragment.this);
            } else {
                this.actionMode = null;
            }
        }

        @Override
        public void onItemStateChanged(Long key, boolean selected) {
            Integer count = null;
            SelectionTracker<Long> tracker = getPostsAdapter().tracker;
            if (tracker != null) {
                count = tracker.getSelection().size();
            }

            // Only reaching exactly one item by selecting opens the mode; selecting a second post
            // gives count 2 and just refreshes, and deselecting from 2 to 1 has selected false, so
            // no second mode starts.
            if (count != null && count == 1 && selected) {
                startActionMode();
            }

            if (this.actionMode != null) {
                // invalidate calls onPrepareActionMode again, which rewrites the title with the
                // new count.
                this.actionMode.invalidate();
            }

            // At zero selected items the mode is finished, which in turn calls onDestroyActionMode
            // and clears the selection.
            if (count != null && count == 0) {
                if (this.actionMode != null) {
                    this.actionMode.finish();
                }
            }
        }
    }
}

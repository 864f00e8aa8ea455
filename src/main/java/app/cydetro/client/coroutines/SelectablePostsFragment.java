package app.cydetro.client.coroutines;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cydetro.client.R;
import app.cydetro.client.data.models.Post;
import app.cydetro.client.ui.adapters.ItemListAdapter;
import app.cydetro.client.ui.adapters.SelectionHolder;
import app.cydetro.client.ui.selection.PostDetailsLookup;
import app.cydetro.client.ui.selection.PostKeyProvider;
import app.cydetro.client.viewmodels.ItemsViewModel;
import app.cydetro.client.viewmodels.LoadMode;
import app.resources.ids.ActionsIds;
import app.resources.ids.MiscIds;
import app.resources.ids.StringIds;
import app.post.databinding.CoroutineUtils;

import java.util.Iterator;

/**
 * Fragment whose post list can enter a selection mode when multiSelect is set. It also acts as the
 * action-mode callback that titles, fills and ends that mode.
 */
public abstract class SelectablePostsFragment<VM extends ItemsViewModel> extends ItemsListFragment implements g.b.p.a.a_2 {
    public final SelectionHolder selectionHolder;
    public final d.f_2 viewModel;
    public final boolean multiSelect;
    public SelectionObserver selectionObserver;
    public boolean skipNextUpdate;

    public SelectablePostsFragment(boolean multiSelect) {
        this.multiSelect = multiSelect;
        selectionHolder = new SelectionHolder(false);
        viewModel = CoroutineUtils.lazyViewModel(() -> new SelectablePostsViewModel<>(this));
        // Starts true so the first value the area observer gets is ignored and does not trigger a
        // second full load.
        skipNextUpdate = true;
    }

    @Override
    public ItemListAdapter createAdapter() {
        // The selection holder is itself the list adapter, so the tracker stored in it is
        // reachable both from the list and from the action-mode callbacks.
        return getSelectionHolder();
    }

    public SelectionHolder getSelectionHolder() {
        return selectionHolder;
    }

    public abstract PostClickListener getPostClickListener();

    @Override
    public void Y(Context context) {
        super.Y(context);
        // The first emitted value is skipped, later ones reload the list
        ((SelectablePostsViewModel<?>) this.viewModel.getValue()).getAreaViewModel().currentArea.f(this, reason -> {
            if (skipNextUpdate) {
                skipNextUpdate = false;
            } else {
                requestLoad(LoadMode.FULL);
            }
        });
    }

    @Override
    public void onPostClick(Post item) {
        super.onPostClick(item);

        // Clears any selection before a plain click is forwarded, so an open action mode does not
        // outlive the navigation.
        if (getSelectionHolder().selection != null) {
            getSelectionHolder().selection.c();
        }

        getPostClickListener().onPostClick(item);
    }

    @Override
    public boolean d(g.b.p.a mode, Menu menu) {
        g.t.d.e0<Long> sel = getSelectionHolder().selection;
        // Null when there is no tracker. The mode is then not updated, and false is returned.
        Integer selection = (sel != null && ((g.t.d.e) sel).a != null) ? ((g.t.d.e) sel).a.size() : null;

        if (selection == null) {
            return false;
        } else {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            mode.o(K().getQuantityString(MiscIds.posts_action_mode_selection_title, selection, selection));
            return true;
        }
    }

    @Override
    public void e0(Menu menu, MenuInflater inflater) {
        inflater.inflate(ActionsIds.actions_fragment_area_selector, menu);
        ((SelectablePostsViewModel<?>) this.viewModel.getValue()).setUpMenu(menu);
    }

    @Override
    public View f0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superView = super.f0(inflater, container, savedInstanceState);
        // Without multiSelect no tracker is built, selection stays null, and every selection path
        // below is skipped.
        if (this.multiSelect) {
            RecyclerView itemsList = superView.findViewById(R.id.items_list);
            ItemListAdapter adapter = this.getSelectionHolder();
            PostKeyProvider keyProvider = new PostKeyProvider(itemsList);
            PostDetailsLookup detailsLookup = new PostDetailsLookup(itemsList);
            g.t.d.f0.a storage = new g.t.d.f0.a();
            // The id "selection.posts" becomes tracker.i, which keys the saved-state bundle.
            // Changing it loses selections saved under the old id.
            g.t.d.e0.a builder = new g.t.d.e0.a<>("selection.posts", itemsList, keyProvider, detailsLookup, storage);

            // Creates the tracker and binds it to the adapter
            String selectionId = builder.d;
            g.t.d.m_2 trackerKeyProvider = builder.h;
            g.t.d.e0.c_2 trackerPredicate = builder.f;
            g.t.d.f0 trackerStorage = builder.e;
            g.t.d.e tracker = new g.t.d.e<>(selectionId, trackerKeyProvider, trackerPredicate, trackerStorage);
            RecyclerView.e itemsAdapter = builder.b;
            g.t.d.m_2 adapterKeyProvider = builder.h;
            new g.t.d.f_2<>(tracker, adapterKeyProvider, itemsAdapter);
            g.t.d.e.a adapterObserver = tracker.g_3;
            // Registers the tracker on the adapter's observers so that data changes reach the
            // selection.
            itemsAdapter.a_4.registerObserver(adapterObserver);

            // Routes touch and mouse gestures to the tracker
            RecyclerView scrollRecyclerView = builder.a;
            g.t.d.k0.a scrollHost = new g.t.d.k0.a(scrollRecyclerView);
            g.t.d.k0 autoScroller = new g.t.d.k0(scrollHost);
            g.t.d.i_2 gestureRouter = new g.t.d.i_2<>();
            Context builderContext = builder.c;
            GestureDetector detector = new GestureDetector(builderContext, gestureRouter);
            g.t.d.h0 touchRouter = new g.t.d.h0(detector);
            g.t.d.l_2 gestureDetailsLookup = builder.i;
            RecyclerView gestureRecyclerView = builder.a;
            g.t.d.t gestureMonitor = builder.g_3;
            g.t.d.j_2.a recyclerViewDelegate = new g.t.d.j_2.a(gestureRecyclerView);
            g.t.d.j_2 gestureHelper = new g.t.d.j_2(tracker, gestureDetailsLookup, recyclerViewDelegate, autoScroller,
                    gestureMonitor);
            builder.a.u.add(touchRouter);
            g.t.d.r dragListener = builder.l;
            // Default listeners are filled in only when the builder holds none, so any listener
            // already set is kept.
            builder.l = dragListener == null ? new g.t.d.z(builder) : dragListener;
            g.t.d.s activatedListener = builder.k;
            builder.k = activatedListener == null ? new g.t.d.a0(builder) : activatedListener;
            g.t.d.q contextClickListener = builder.m;
            builder.m = contextClickListener == null ? new g.t.d.b0(builder) : contextClickListener;
            g.t.d.m_2 touchKeyProvider = builder.h;
            g.t.d.l_2 touchDetailsLookup = builder.i;
            g.t.d.e0.c_2 touchPredicate = builder.f;
            g.t.d.c0 gestureStarter = new g.t.d.c0(builder, gestureHelper);
            g.t.d.r touchDragListener = builder.l;
            g.t.d.s touchActivatedListener = builder.k;
            g.t.d.h_2 touchFocusDelegate = builder.j;
            g.t.d.d0 hapticPerformer = new g.t.d.d0(builder);
            g.t.d.i0 touchHandler = new g.t.d.i0<>(tracker, touchKeyProvider, touchDetailsLookup, touchPredicate,
                    gestureStarter, touchDragListener, touchActivatedListener, touchFocusDelegate, hapticPerformer);
            int[] pointerTypes = builder.p;
            int index = 0;
            // Each touch tool type is routed twice: taps go to the touch handler, and raw motion
            // goes to the gesture helper used for drag and auto-scroll.
            for (int toolType : pointerTypes) {
                gestureRouter.f.b(toolType, touchHandler);
                g.b.k.k_2.i_2.f(true);
                touchRouter.b.b(toolType, gestureHelper);
            }
            g.t.d.m_2 mouseKeyProvider = builder.h;
            g.t.d.l_2 mouseDetailsLookup = builder.i;
            g.t.d.q mouseContextClickListener = builder.m;
            g.t.d.s mouseActivatedListener = builder.k;
            g.t.d.h_2 mouseFocusDelegate = builder.j;
            g.t.d.o mouseHandler = new g.t.d.o<>(tracker, mouseKeyProvider, mouseDetailsLookup,
                    mouseContextClickListener, mouseActivatedListener, mouseFocusDelegate);
            // Mouse-type tools get a separate handler, covering context click and activation
            // instead of touch long-press.
            for (int toolType : builder.q) {
                gestureRouter.f.b(toolType, mouseHandler);
            }
            g.t.d.c_2 bandHelper;
            // Band (rubber-band) selection is built only when the key provider accepts scope 0.
            // Otherwise bandHelper stays null, and the drag handler works without it.
            if (builder.h.b(0)) {
                g.t.d.e0.c_2 bandSelectionPredicate = builder.f;
                if ((g.t.d.y) bandSelectionPredicate == null) {
                    throw null;
                }
                RecyclerView bandRecyclerView = builder.a;
                int bandOverlayId = builder.o;
                g.t.d.m_2 bandKeyProvider = builder.h;
                g.t.d.b bandPredicate = builder.n;
                g.t.d.h_2 bandFocusDelegate = builder.j;
                g.t.d.t bandMonitor = builder.g_3;
                g.t.d.d_2 bandHost = new g.t.d.d_2<>(bandRecyclerView, bandOverlayId, bandKeyProvider,
                        bandSelectionPredicate);
                bandHelper = new g.t.d.c_2<>(bandHost, autoScroller, bandKeyProvider, tracker, bandPredicate,
                        bandFocusDelegate, bandMonitor);
            } else {
                bandHelper = null;
            }
            g.t.d.l_2 pointerDetailsLookup = builder.i;
            g.t.d.r pointerDragListener = builder.l;
            g.t.d.u pointerDragHandler = new g.t.d.u(pointerDetailsLookup, pointerDragListener, bandHelper);
            for (int toolType : builder.q) {
                g.b.k.k_2.i_2.f(true);
                touchRouter.b.b(toolType, pointerDragHandler);
            }

            // Restores a previously saved selection
            if (savedInstanceState != null) {
                // The key must match the one written in v0, "androidx.recyclerview.selection:"
                // followed by the tracker id, or nothing is restored.
                Bundle selectionState = savedInstanceState.getBundle(h.a.a.a.a.j("androidx.recyclerview.selection:")
                        .append(tracker.i).toString());
                if (selectionState != null) {
                    g.t.d.f0 restoreStorage = (g.t.d.f0.a) tracker.e;
                    if (restoreStorage == null) {
                        throw null;
                    }
                    String storedType = selectionState.getString("androidx.recyclerview.selection.type", null);
                    long[] longArray;
                    g.t.d.x restored;
                    // Entries are restored only when the stored type name equals the storage's key
                    // class. A bundle written for another key type is ignored.
                    if (storedType != null && storedType.equals(restoreStorage.a.getCanonicalName())
                            && (longArray = selectionState.getLongArray("androidx.recyclerview.selection.entries")) != null) {
                        restored = new g.t.d.x<>();
                        int length = longArray.length;
                        // index was declared before the gesture loops and is still 0 here, so it
                        // walks longArray from its first element.
                        for (; index < length; index++) {
                            long entry = longArray[index];
                            restored.f.add(entry);
                        }
                    } else {
                        restored = null;
                    }
                    if (restored != null && !restored.isEmpty()) {
                        g.b.k.k_2.i_2.f(true);
                        for (Object key : restored.f) {
                            tracker.j(key, true);
                            // n is called only for keys that were newly added, so duplicates in
                            // the saved array produce a single notification.
                            if (tracker.a.add(key)) {
                                tracker.n(key, true);
                            }
                        }
                        int size = tracker.b.size();
                        while (--size >= 0) {
                            if ((g.t.d.e0.b) tracker.b.get(size) == null) {
                                throw null;
                            }
                        }
                    }
                }
            }
            // The observer is added after restoring, so restored keys do not open the action mode.
            // z0 does that once the view state is back.
            SelectionObserver observer = selectionObserver = new SelectionObserver();
            g.b.k.k_2.i_2.f(true);
            tracker.b.add(observer);
            // Publishing the tracker last means the adapter and the callbacks see a non-null
            // selection only after it is fully wired.
            adapter.selection = tracker;
        }

        return superView;
    }

    @Override
    public void k(g.b.p.a mode) {
        if (getSelectionHolder().selection != null) {
            // Ending the action mode clears the selection, which keeps the two in step.
            getSelectionHolder().selection.c();
        }
    }

    @Override
    public boolean s(g.b.p.a mode, Menu menu) {
        mode.f().inflate(ActionsIds.actions_fragment_deletion, menu);
        return true;
    }

    @Override
    public boolean r(g.b.p.a mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            h.c.a.a.w.b dialog = new h.c.a.a.w.b(F0());
            dialog.f(StringIds.posts_action_delete_dialog_title);
            dialog.d(StringIds.no, null);
            // Deletion runs only on "yes". "no" has no listener and just closes the dialog.
            dialog.e(StringIds.yes, new DeleteSelectionClickListener(this, mode));
            dialog.b();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void v0(Bundle outState) {
        // Nothing is written when there is no tracker or the selection is empty. After restore, an
        // empty selection therefore looks the same as none.
        g.t.d.e0<Long> selection = getSelectionHolder().selection;
        if (selection != null) {
            g.t.d.e tracker = (g.t.d.e) selection;
            if (!tracker.a.isEmpty()) {
                String stateKey = h.a.a.a.a.j("androidx.recyclerview.selection:").append(tracker.i).toString();
                g.t.d.f0 storage = tracker.e;
                g.t.d.x currentSelection = tracker.a;
                g.t.d.f0 longStorage = (g.t.d.f0.a) storage;
                if (longStorage == null) {
                    throw null;
                }
                Bundle bundle = new Bundle();
                bundle.putString("androidx.recyclerview.selection.type", longStorage.a.getCanonicalName());
                // Entries are copied in the selection's iteration order. The reading side adds
                // them back one by one, so the order does not matter.
                long[] entries = new long[currentSelection.size()];
                int i = 0;
                Iterator iterator = currentSelection.iterator();
                while (iterator.hasNext()) {
                    entries[i] = (Long) iterator.next();
                    i++;
                }
                bundle.putLongArray("androidx.recyclerview.selection.entries", entries);
                outState.putBundle(stateKey, bundle);
            }
        }
    }

    @Override
    public void z0(Bundle savedInstanceState) {
        super.z0(savedInstanceState);
        if (getSelectionHolder().selection != null) {
            // Reopens the action mode after a restore when keys are selected. A new observer is
            // not called for keys that were already present.
            if (getSelectionHolder().selection.e() && selectionObserver != null) {
                selectionObserver.updateActionMode();
            }
        }
    }

    public interface PostClickListener {
        void onPostClick(Post post);
    }

    /**
     * Opens the action mode on the first selection, refreshes it on every change and ends it when
     * the count drops to zero.
     */
    public final class SelectionObserver extends g.t.d.e0.b {
        public g.b.p.a callback;

        public final void updateActionMode() {
            // The action mode can only be started from that activity type. With any other host,
            // callback stays null and the refresh and finish calls do nothing.
            final g.b.k.h_2 activity = SelectablePostsFragment.this.A() instanceof g.b.k.h_2
                    ? (g.b.k.h_2) SelectablePostsFragment.this.A() : null;
            if (activity != null) {
                this.callback = activity.C().r(SelectablePostsFragment.this);
            } else {
                this.callback = null;
            }
        }

        @Override
        public void a(Object key, boolean selected) {
            Integer selection = null;
            g.t.d.e0<Long> tracker = getSelectionHolder().selection;
            if (tracker != null) {
                if (((g.t.d.e) tracker).a != null) {
                    selection = ((g.t.d.e) tracker).a.size();
                }
            }

            // Only the change from 0 to 1 selected item starts a mode, so selecting more items
            // reuses the existing one.
            if (selection != null && selection == 1 && selected) {
                updateActionMode();
            }

            if (this.callback != null) {
                this.callback.i();
            }

            // At zero selected items the mode is finished, which in turn calls k and clears the
            // selection.
            if (selection != null && selection == 0) {
                if (this.callback != null) {
                    this.callback.c();
                }
            }
        }
    }
}

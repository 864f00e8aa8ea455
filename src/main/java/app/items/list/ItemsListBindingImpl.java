/*
 * Keeps the visibility of the empty-state text in step with two LiveData<Boolean> values. Setters
 * and LiveData change callbacks set bits in dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads the values, and shows emptyText only
 * when loading is false and empty is true. Local field 0 is loading and 1 is empty. Variable ids
 * 3, 2 and 1 select loading, empty and areaName.
 */
package app.items.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;



public class ItemsListBindingImpl extends ItemsListBinding {
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1 hold the root coordinator
     * and the text view, and the constructor casts them by position.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.cydetro.client.R.id.refresher, 2);
        VIEW_IDS.put(app.cydetro.client.R.id.items_list, 3);
    }

    // Bit 0x1: loading changed, 0x2: empty changed, 0x4: full rebind.
    public long dirtyFlags = -1L;

    public ItemsListBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills a 4-slot array with views found in the layout.
        this(component, view, mapBindings(component, view, 4, null, VIEW_IDS));
    }

    private ItemsListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 2 matches the two LiveData slots, 0 and 1, used by updateLiveDataRegistration in the
        // setters.
        super(component, view, 2, (CoordinatorLayout) bindings[0], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TextView) bindings[1]);
        coordinator.setTag(null);
        emptyText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so the binding
        // can be found again from the view.
        view.setTag(R.id.dataBinding, this);
        // Runs with dirtyFlags still at -1L, so every bit is set until invalidateAll() narrows it
        // to 0x4.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setLoading((LiveData) variable);
        } else if (2 == variableId) {
            setEmpty((LiveData) variable);
        } else if (1 == variableId) {
            setAreaName((String) variable);
        } else {
            // Any other id is not a variable of this layout; returning false tells the caller that
            // nothing was set.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 from setLoading, 1 from
        // setEmpty.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeEmpty((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
        // Only field id 0, the LiveData value itself, marks the binding dirty; any other id
        // reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmpty(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsOrigin;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so any change that arrives during
            // this pass sets fresh bits and causes another pass.
            dirtyFlagsOrigin = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean loadingValue = false;
        int toSetVisibilityValue = 0;
        boolean emptyValue = false;
        LiveData<Boolean> loadingLiveData = this.loading;
        LiveData<Boolean> emptyLiveData = this.empty;
        Boolean emptyValueBoxed = null;
        Boolean loadingValueBoxed = null;

        // 7L covers 0x1, 0x2 and 0x4, so a change to either value, or a full rebind, recomputes
        // the visibility from both values.
        if ((dirtyFlagsOrigin & 7L) != 0) {
            loadingValueBoxed = loadingLiveData != null ? loadingLiveData.getValue() : null;
            // A null LiveData or a null value unboxes to false.
            loadingValue = safeUnbox(loadingValueBoxed);
            if ((dirtyFlagsOrigin & 7L) != 0) {
                if (loadingValue) {
                    // These bits record which branch was taken. Only 0x20, meaning not loading,
                    // leads to reading empty.
                    dirtyFlagsOrigin |= 0x40L;
                } else {
                    dirtyFlagsOrigin |= 0x20L;
                }
            }
        }
        // When loading is true, empty is never read and emptyValue stays false, because loading
        // hides the text whatever empty holds.
        if ((dirtyFlagsOrigin & 0x20L) != 0) {
            emptyValueBoxed = emptyLiveData != null ? emptyLiveData.getValue() : null;
            emptyValue = safeUnbox(emptyValueBoxed);
        }

        // The text shows only while the list is empty and not loading.
        if ((dirtyFlagsOrigin & 7L) != 0) {
            // Example: loading=false, empty=true gives VISIBLE; both false gives GONE.
            emptyValue = loadingValue ? false : emptyValue;
            if ((dirtyFlagsOrigin & 7L) != 0) {
                dirtyFlagsOrigin |= emptyValue ? 0x10L : 0x8L;
            }
            toSetVisibilityValue = emptyValue ? View.VISIBLE : View.GONE;
        }


        if ((dirtyFlagsOrigin & 7L) != 0) {
            // The view is written only when some bit was set; a pass with no bits leaves it as it
            // was.
            emptyText.setVisibility(toSetVisibilityValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the full-rebind bit, so the next executeBindings()
            // recomputes everything.
            dirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several setters called in a row
        // lead to a single pass.
        requestRebind();
    }

    @Override
    public void setLoading(LiveData<Boolean> loading) {
        // Registers the new LiveData in slot 0, which onFieldChange sends to onChangeLoading.
        updateLiveDataRegistration(0, loading);
        // Bit 0x1 makes the next pass recompute the visibility even if the LiveData value itself
        // is unchanged.
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 3, the same id that setVariable maps to loading.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setEmpty(LiveData<Boolean> empty) {
        // Registers in slot 1, which onFieldChange sends to onChangeEmpty.
        updateLiveDataRegistration(1, empty);
        this.empty = empty;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setAreaName(String areaName) {
        this.areaName = areaName;
        // No dirty bit and no rebind request, so changing areaName updates no view.
        notifyPropertyChanged(1);
    }

}

/*
 * Binds the area selector's view model to its action button: the selected area's LiveData sets the
 * button's text, and the button is hidden while no area is selected. Setters and LiveData
 * callbacks set bits in mDirtyFlags and ask for a rebind, and executeBindings later takes and
 * clears those bits and pushes the values to the button. Bit 1 marks a LiveData change, 2 a new
 * view model and 4 a full invalidation.
 */
package app.cydetro.client.databinding.areaselector;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import app.cydetro.client.data.models.Area;
import app.cydetro.client.viewmodels.AreaSelectorViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AreaSelectorBindingImpl extends AreaSelectorBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    public AreaSelectorBindingImpl(DataBindingComponent component, View view) {
        // mapBindings collects two views from the layout: index 0 is the root FrameLayout and
        // index 1 is the button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private AreaSelectorBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (Button) bindings[1]);
        // Clearing the tags removes the markers the mapping relied on; the root then carries this
        // binding under the library's dataBinding tag id, so the binding can be found from the
        // view.
        this.actionButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Queues the first executeBindings, which fills the button even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String format;
        int visibility;
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change arriving while bindings run sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AreaSelectorViewModel areaSelectorViewModel = this.viewModel;
        // Any of bits 1, 2 or 4 recomputes the text and visibility.
        if ((dirtyFlags & 7) != 0) {
            LiveData<Area> liveData = areaSelectorViewModel != null ? areaSelectorViewModel.distinctSelectedArea : null;
            // Registers an observer on the LiveData as local field 0, or drops it when null is
            // passed; later changes come back through onFieldChange.
            updateLiveDataRegistration(0, liveData);
            Area selectedArea = liveData != null ? liveData.getValue() : null;
            boolean isNull = selectedArea == null;
            dirtyFlags |= isNull ? 16L : 8L;
            String displayName = selectedArea != null ? selectedArea.displayName : null;
            // getString formats the resource with the display name. For example, an area named
            // North yields the formatted text and VISIBLE, while a null area yields GONE with a
            // null name in the text.
            format = this.actionButton.getResources().getString(app.cydetro.client.R.string.area_selector_action_selector, displayName);
            // The button shows only when an area is selected.
            visibility = isNull ? View.GONE : View.VISIBLE;
        } else {
            format = null;
            visibility = View.VISIBLE;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, format);
            this.actionButton.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while some change has not yet reached the button.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the view model's variable id, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false, telling the caller the variable was
        // not taken.
        if (4 == variableId) {
            setViewModel((AreaSelectorViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the LiveData registered in executeBindings, is observed here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDistinctSelectedArea((LiveData<Area>) object, fieldId);
    }

    private boolean onChangeDistinctSelectedArea(LiveData<Area> ViewModelDistinctSelectedArea, int fieldId) {
        // Only field id 0 marks bit 1; other ids leave the flags alone and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(AreaSelectorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies listeners of property 4 and schedules executeBindings, which re-reads
        // distinctSelectedArea from the new model and moves the LiveData registration to it.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}

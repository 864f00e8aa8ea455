/*
 * Shows or hides the drafts button from the view model's draftsVisible LiveData. Setting a view
 * model or a LiveData change marks a dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under the lock, re-registers the observer on the current LiveData and
 * applies the visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.cydetro.client.viewmodels.MainNavViewModel;

public class DraftsNavBindingImpl extends DraftsNavBinding {
    public long mDirtyFlags = -1L;

    public DraftsNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The root view itself is the button, mapped into slot 0. One LiveData slot is reserved
        // for draftsVisible.
        super(bindingComponent, root, 1, (Button) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.button.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces a full rebind, so every guarded block in executeBindings runs on the
            // next pass.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            setViewModel((MainNavViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDraftsVisible((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDraftsVisible(LiveData<Boolean> viewModelDraftsVisible, int fieldId) {
        // Field id 0 means a new value was posted. It sets bit 1, so the next pass rereads the
        // flag.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainNavViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks the view model as replaced, which makes executeBindings read a new
            // drafts flag.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelDraftsVisible = null;
        int draftsButtonVisibility = 0;
        MainNavViewModel viewModel = this.mViewModel;
        boolean draftsVisible = false;
        // Mask 7 covers the LiveData change (1), a new view model (2) and a full rebind (4), and
        // any of them reruns the block.
        long dirtyFlagsP71 = dirtyFlags & 7;
        if (dirtyFlagsP71 != 0) {
            if (viewModel != null) {
                viewModelDraftsVisible = viewModel.draftsVisible;
            }
            // Re-registering on each pass moves the observer to the LiveData of the current view
            // model, or drops it when there is none.
            updateLiveDataRegistration(0, viewModelDraftsVisible);
            // A missing view model or a null value unboxes to false, so the button is hidden.
            draftsVisible = safeUnbox(viewModelDraftsVisible != null ? viewModelDraftsVisible.getValue() : null);
            if (dirtyFlagsP71 != 0) {
                if (draftsVisible) {
                    // Bits 16 and 8 only record which branch was taken, and nothing later in this
                    // method reads them. Example: dirty 2 with draftsVisible true gives 18 and
                    // VISIBLE.
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (draftsVisible) {
                draftsButtonVisibility = View.VISIBLE;
            } else {
                // A false flag gives View.GONE, so the button is removed from layout instead of
                // kept as an empty gap.
                draftsButtonVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.button.setVisibility(draftsButtonVisibility);
        }
    }
}

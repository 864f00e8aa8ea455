/*
 * Keeps the header's username text in step with the view model's username LiveData. A new view
 * model, a posted username or invalidateAll each set a bit and request a rebind. executeBindings
 * takes and clears the bits under the lock, moves the observer onto the current LiveData and
 * writes the value into the text view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.cydetro.client.R;
import app.cydetro.client.viewmodels.MainNavViewModel;

public class MainNavHeaderBindingImpl extends MainNavHeaderBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the picture has an id entry, and it lands in slot 2. The root is in slot 0 and the
        // username view in slot 1.
        VIEWS_WITH_IDS.put(R.id.user_picture, 2);
    }
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;
    public MainNavHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    // Takes the views that were mapped once, before the super constructor runs.
    private MainNavHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the username LiveData, matches case 0 in onFieldChange.
        super(bindingComponent, root, 1, (TextView) bindings[1], (ImageView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameView.setTag(null);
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
            // Bit 4 forces a full rebind and falls inside mask 7, which executeBindings uses.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted. Any other returns false and changes nothing.
        if (4 == variableId) {
            setMainNavViewModel((MainNavViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMainNavViewModelUsername((LiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMainNavViewModelUsername(LiveData<String> mainNavViewModelUsername, int fieldId) {
        // Field id 0 signals a new username value, and bit 1 makes the next pass reread it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMainNavViewModel(MainNavViewModel mainNavViewModel) {
        this.mMainNavViewModel = mainNavViewModel;
        synchronized (this) {
            // Bit 2 marks the view model as replaced, which makes executeBindings read a new
            // username.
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
        String mainNavViewModelUsernameGetValue = null;
        LiveData<String> mainNavViewModelUsername = null;
        MainNavViewModel mainNavViewModel = this.mMainNavViewModel;
        // Mask 7 covers the username change, a new view model and a full rebind, and each of these
        // rewrites the text.
        long dirtyFlagsP71 = dirtyFlags & 7;
        if (dirtyFlagsP71 != 0) {
            if (mainNavViewModel != null) {
                mainNavViewModelUsername = mainNavViewModel.username;
            }
            // Registration follows the current view model, so a replaced model no longer drives
            // this header.
            updateLiveDataRegistration(0, mainNavViewModelUsername);

            if (mainNavViewModelUsername != null) {
                mainNavViewModelUsernameGetValue = mainNavViewModelUsername.getValue();
            }
        }
        if (dirtyFlagsP71 != 0) {
            // With no view model or no value, the text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, mainNavViewModelUsernameGetValue);
        }
    }
}

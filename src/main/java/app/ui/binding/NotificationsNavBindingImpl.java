/*
 * Shows the notification count as badge text and hides the badge when the count is not positive. A
 * count change, a new view model or invalidateAll sets a bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the observer on the
 * current count LiveData and writes the text and visibility together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.cydetro.client.viewmodels.MainNavViewModel;

public class NotificationsNavBindingImpl extends NotificationsNavBinding {
    /**
     * The root view itself, mapped into slot 0.
     */
    public final TextView badgeText;
    public long mDirtyFlags = -1L;

    public NotificationsNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One view slot is used, with no includes and no id table, since the root is the only
        // bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    // Takes the views that were mapped once, before the super constructor runs.
    private NotificationsNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.badgeText = (TextView) bindings[0];
        this.badgeText.setTag(null);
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
                return onChangeViewModelNotificationCount((LiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNotificationCount(LiveData<Integer> viewModelNotificationCount, int fieldId) {
        // Field id 0 means a new count was posted, and bit 1 makes the next pass reread it.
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
            // Bit 2 marks the view model as replaced, which makes executeBindings read a new count.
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
        String badgeTextAndroidStringBindExpr = null;
        boolean badgeVisible = false;
        int badgeTextVisibleInt = View.VISIBLE;
        MainNavViewModel viewModel = this.mViewModel;
        int notificationCount = 0;
        LiveData<Integer> viewModelNotificationCount = null;
        long dirtyFlagsP71 = dirtyFlags & 7;
        if (dirtyFlagsP71 != 0) {
            if (viewModel != null) {
                viewModelNotificationCount = viewModel.notificationCount;
            }
            updateLiveDataRegistration(0, viewModelNotificationCount);

            // A missing view model or a null value unboxes to 0.
            notificationCount = safeUnbox(viewModelNotificationCount != null ? viewModelNotificationCount.getValue() : null);
            badgeVisible = notificationCount > 0;
            // The int widens to long for Long.toString. Example: count 5 gives "5", bit 16 and
            // VISIBLE, while count 0 or -2 gives "0" or "-2", bit 8 and GONE.
            badgeTextAndroidStringBindExpr = Long.toString(notificationCount);
            if (dirtyFlagsP71 != 0) {
                if (badgeVisible) {
                    // Bits 16 and 8 only record the branch taken, and nothing later reads them.
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (badgeVisible) {
                badgeTextVisibleInt = View.VISIBLE;
            } else {
                badgeTextVisibleInt = View.GONE;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // The text is written even when the badge ends up hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, badgeTextAndroidStringBindExpr);
            this.badgeText.setVisibility(badgeTextVisibleInt);
        }
    }
}

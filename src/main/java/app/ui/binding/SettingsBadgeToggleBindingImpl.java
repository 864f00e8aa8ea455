/*
 * Binds a switch two ways to the settings view model's badgeEnabled LiveData. Forward, a value
 * change, a new view model or invalidateAll sets a dirty bit. executeBindings then re-registers
 * the observer, unboxes the value and changes the switch only when it differs. Backward,
 * toggleListener reads the switch and writes its state into badgeEnabled. The listener is attached
 * only on passes that carry bit 4, which invalidateAll sets and the constructor calls.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.cydetro.client.viewmodels.SettingsViewModel;

import androidx.lifecycle.MutableLiveData;

public class SettingsBadgeToggleBindingImpl extends SettingsBadgeToggleBinding {
    /**
     * The root view itself, mapped into slot 0.
     */
    public final SwitchCompat toggle;
    public long mDirtyFlags = -1L;

    // Writes the switch state back into the view model.
    public androidx.databinding.InverseBindingListener toggleListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The switch state is read when the callback runs, so it already holds the new checked
            // value.
            boolean toggleCheckedCheckedSettingsBadgeToggleInverse = SettingsBadgeToggleBindingImpl.this.toggle.isChecked();
            SettingsViewModel viewModel = SettingsBadgeToggleBindingImpl.this.mViewModel;
            // With no view model, or no badgeEnabled LiveData, the change stays only in the switch
            // and the view model is untouched.
            final boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<Boolean> viewModelBadgeEnabled = viewModel.badgeEnabled;
                boolean viewModelBadgeEnabledJavaLangObjectNull = viewModelBadgeEnabled != null;
                if (viewModelBadgeEnabledJavaLangObjectNull) {
                    // Writing the value back makes the observer fire, which schedules a rebind.
                    // The equality check in executeBindings then stops that rebind from calling
                    // setChecked again and looping.
                    viewModelBadgeEnabled.setValue(toggleCheckedCheckedSettingsBadgeToggleInverse);
                }
            }
        }
    };

    public SettingsBadgeToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    // Takes the views that were mapped once, before the super constructor runs.
    private SettingsBadgeToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toggle = (SwitchCompat) bindings[0];
        this.toggle.setTag(null);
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
            // Bit 4 forces a full rebind, and it is the only bit that makes executeBindings attach
            // the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted. Any other returns false.
        if (4 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBadgeEnabled((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBadgeEnabled(MutableLiveData<Boolean> viewModelBadgeEnabled, int fieldId) {
        // Field id 0 means a new value was posted, and bit 1 reruns the forward pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks the view model as replaced, which makes executeBindings read a new flag.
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
        LiveData<Boolean> viewModelBadgeEnabled = null;
        SettingsViewModel viewModel = this.mViewModel;
        boolean viewModelBadgeEnabledAndroidDatabindingAdaptersCompoundButtonBindingAdapterIsCheckedToggleCheckedBoolean = false;
        // Mask 7 covers a value change, a new view model and a full rebind.
        long dirtyFlagsP71 = dirtyFlags & 7;
        if (dirtyFlagsP71 != 0) {
            if (viewModel != null) {
                viewModelBadgeEnabled = viewModel.badgeEnabled;
            }
            updateLiveDataRegistration(0, viewModelBadgeEnabled);

            Boolean viewModelBadgeEnabledGetValue = viewModelBadgeEnabled != null ? viewModelBadgeEnabled.getValue() : null;
            // A missing view model or a null value unboxes to false, so the switch is unchecked.
            viewModelBadgeEnabledAndroidDatabindingAdaptersCompoundButtonBindingAdapterIsCheckedToggleCheckedBoolean = safeUnbox(viewModelBadgeEnabledGetValue);
        }
        if (dirtyFlagsP71 != 0) {
            if (this.toggle.isChecked() != viewModelBadgeEnabledAndroidDatabindingAdaptersCompoundButtonBindingAdapterIsCheckedToggleCheckedBoolean) {
                this.toggle.setChecked(viewModelBadgeEnabledAndroidDatabindingAdaptersCompoundButtonBindingAdapterIsCheckedToggleCheckedBoolean);
            }
        }
        // On the first pass the switch is set before the listener is attached, so the starting
        // value is not written back. setViewModel sets only bit 2, so replacing the view model
        // keeps the attached listener, which reads mViewModel each time it fires.
        if ((dirtyFlags & 4) != 0) {
            androidx.databinding.InverseBindingListener listener = this.toggleListener;
            if (listener == null) {
                this.toggle.setOnCheckedChangeListener(null);
            } else {
                // No plain change callback is passed, so the inverse listener is the only reaction
                // to a toggle.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggle, null, listener);
            }
        }
    }
}

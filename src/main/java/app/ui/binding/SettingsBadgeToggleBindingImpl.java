package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.cydetro.client.viewmodels.SettingsViewModel;

import g.p.s;

/**
 * Two-way binding between the switch's checked state and the view model's badge flag.
 */
public class SettingsBadgeToggleBindingImpl extends SettingsBadgeToggleBinding {
    public final SwitchCompat toggle;
    /**
     * Starts with every bit set, so a fresh binding counts as dirty before the first rebind.
     */
    public long mDirtyFlags = -1L;

    // Writes the switch state back into the view model.
    public g.k.g_2 toggleListener = new g.k.g_2() {
        @Override
        public void a() {
            boolean toggleCheckedCheckedSettingsBadgeToggleInverse = SettingsBadgeToggleBindingImpl.this.toggle.isChecked();
            SettingsViewModel viewModel = SettingsBadgeToggleBindingImpl.this.mViewModel;
            // When the view model is null, the user's change is dropped and nothing is written.
            final boolean viewModelBadgeEnabledGetValueIsDirty = viewModel != null;
            if (viewModelBadgeEnabledGetValueIsDirty) {
                s<Boolean> viewModelBadgeEnabled = viewModel.badgeEnabled;
                boolean viewModelBadgeEnabledJavaLangObjectNull = viewModelBadgeEnabled != null;
                if (viewModelBadgeEnabledJavaLangObjectNull) {
                    // Writing the value back makes the observer fire, which schedules a rebind.
                    // The equality check in d then stops that rebind from calling setChecked again
                    // and looping.
                    viewModelBadgeEnabled.l(toggleCheckedCheckedSettingsBadgeToggleInverse);
                }
            }
        }
    };

    public SettingsBadgeToggleBindingImpl(g.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 1, null, null));
    }

    // Takes the views that were mapped once, before the super constructor runs.
    private SettingsBadgeToggleBindingImpl(g.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toggle = (SwitchCompat) bindings[0];
        this.toggle.setTag(null);
        root.setTag(g.k.k.a.dataBinding, this);
        j();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            // Bit 4 forces a full rebind, which also attaches the checked-change listener.
            this.mDirtyFlags = 4;
        }
        q();
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBadgeEnabled((s<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBadgeEnabled(s<Boolean> viewModelBadgeEnabled, int fieldId) {
        // Only a whole-value change, field id 0, marks the flag dirty, using bit 1.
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
            // Bit 2 marks the view model as replaced, which makes d read a new flag.
            this.mDirtyFlags |= 2;
        }
        a(4);
        super.q();
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelBadgeEnabled = null;
        SettingsViewModel viewModel = this.mViewModel;
        boolean viewModelBadgeEnabledAndroidDatabindingAdaptersCompoundButtonBindingAdapterIsCheckedToggleCheckedBoolean = false;
        // Mask 7 covers the flag (1), the view model (2) and a full rebind (4).
        long dirtyFlagsP71 = dirtyFlags & 7;
        if (dirtyFlagsP71 != 0) {
            if (viewModel != null) {
                viewModelBadgeEnabled = viewModel.badgeEnabled;
            }
            u(0, viewModelBadgeEnabled);

            Boolean viewModelBadgeEnabledGetValue = viewModelBadgeEnabled != null ? viewModelBadgeEnabled.d() : null;
            // A null view model or null value reads as unchecked.
            viewModelBadgeEnabledAndroidDatabindingAdaptersCompoundButtonBindingAdapterIsCheckedToggleCheckedBoolean = ViewDataBinding.s(viewModelBadgeEnabledGetValue);
        }
        if (dirtyFlagsP71 != 0) {
            // The switch is only set when its state differs, so the listener does not echo the
            // same value back.
            if (this.toggle.isChecked() != viewModelBadgeEnabledAndroidDatabindingAdaptersCompoundButtonBindingAdapterIsCheckedToggleCheckedBoolean) {
                this.toggle.setChecked(viewModelBadgeEnabledAndroidDatabindingAdaptersCompoundButtonBindingAdapterIsCheckedToggleCheckedBoolean);
            }
        }
        // The listener is attached only on a full rebind, bit 4, so it is not recreated on every
        // value change.
        if ((dirtyFlags & 4) != 0) {
            g.k.g_2 listener = this.toggleListener;
            if (listener == null) {
                this.toggle.setOnCheckedChangeListener(null);
            } else {
                this.toggle.setOnCheckedChangeListener(new g.k.j.d_2(null, listener));
            }
        }
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.cydetro.client.viewmodels.SettingsViewModel;

import g.p.s;

/**
 * Two-way binding between the spinner's selected position and the view model's theme position.
 */
public class SettingsThemeSelectorBindingImpl extends SettingsThemeSelectorBinding {
    public final Spinner spinner;
    /**
     * Starts with every bit set, so a fresh binding counts as dirty before the first rebind.
     */
    public long mDirtyFlags = -1L;

    // Writes the selected position back into the view model.
    public g.k.g_2 selectionListener = new g.k.g_2() {
        @Override
        public void a() {
            int selectionSelectedIndex = SettingsThemeSelectorBindingImpl.this.spinner.getSelectedItemPosition();
            SettingsViewModel viewModel = SettingsThemeSelectorBindingImpl.this.mViewModel;
            // When the view model is null, the selection is dropped and nothing is written.
            final boolean viewModelThemePositionGetValueIsDirty = viewModel != null;
            if (viewModelThemePositionGetValueIsDirty) {
                s<Integer> viewModelThemePosition = viewModel.themePosition;
                boolean viewModelThemePositionJavaLangObjectNull = viewModelThemePosition != null;
                if (viewModelThemePositionJavaLangObjectNull) {
                    // Writing the position back makes the observer fire, which schedules a rebind.
                    // The equality check in d then stops that rebind from calling setSelection
                    // again.
                    viewModelThemePosition.l(selectionSelectedIndex);
                }
            }
        }
    };

    public SettingsThemeSelectorBindingImpl(g.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 1, null, null));
    }

    // Takes the views that were mapped once, before the super constructor runs.
    private SettingsThemeSelectorBindingImpl(g.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.spinner = (Spinner) bindings[0];
        this.spinner.setTag(null);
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
            // Bit 4 forces a full rebind, which also attaches the selection listener.
            this.mDirtyFlags = 4;
        }
        q();
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelThemePosition((s<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelThemePosition(s<Integer> viewModelThemePosition, int fieldId) {
        // Only a whole-value change, field id 0, marks the position dirty, using bit 1.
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
            // Bit 2 marks the view model as replaced, which makes d read a new position.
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
        int viewModelThemePositionJavaLangObjectNullAndroidDatabindingAdaptersAdapterViewBindingAdapterGetSelectedPositionSpinnerInt = 0;
        LiveData<Integer> viewModelThemePosition = null;
        SettingsViewModel viewModel = this.mViewModel;
        // Mask 7 covers the position (1), the view model (2) and a full rebind (4).
        long dirtyFlagsP71 = dirtyFlags & 7;
        if (dirtyFlagsP71 != 0) {
            if (viewModel != null) {
                viewModelThemePosition = viewModel.themePosition;
            }
            u(0, viewModelThemePosition);

            Integer viewModelThemePositionGetValue = viewModelThemePosition != null ? viewModelThemePosition.d() : null;
            // A null view model or null value selects position 0, the first item.
            viewModelThemePositionJavaLangObjectNullAndroidDatabindingAdaptersAdapterViewBindingAdapterGetSelectedPositionSpinnerInt = ViewDataBinding.r(viewModelThemePositionGetValue);
        }
        if (dirtyFlagsP71 != 0) {
            // The selection is only changed when it differs, which avoids firing the selection
            // listener again.
            if (this.spinner.getSelectedItemPosition() != viewModelThemePositionJavaLangObjectNullAndroidDatabindingAdaptersAdapterViewBindingAdapterGetSelectedPositionSpinnerInt) {
                this.spinner.setSelection(viewModelThemePositionJavaLangObjectNullAndroidDatabindingAdaptersAdapterViewBindingAdapterGetSelectedPositionSpinnerInt);
            }
        }
        // The listener is attached only on a full rebind, bit 4, so it is not recreated on every
        // value change.
        if ((dirtyFlags & 4) != 0) {
            g.k.g_2 listener = this.selectionListener;
            if (listener == null) {
                this.spinner.setOnItemSelectedListener(null);
            } else {
                this.spinner.setOnItemSelectedListener(new g.k.j.b(null, null, listener));
            }
        }
    }
}

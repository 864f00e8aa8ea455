/*
 * Binds a spinner two ways to the settings view model's themePosition LiveData. Forward, a value
 * change, a new view model or invalidateAll sets a dirty bit. executeBindings then re-registers
 * the observer, unboxes the position and calls setSelection only when it differs from the current
 * one. Backward, selectionListener writes the selected position into themePosition. The
 * item-selected listener is installed only on passes carrying bit 4, which invalidateAll sets and
 * the constructor calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.cydetro.client.viewmodels.SettingsViewModel;

import androidx.lifecycle.MutableLiveData;

public class SettingsThemeSelectorBindingImpl extends SettingsThemeSelectorBinding {
    /**
     * The root view itself, mapped into slot 0.
     */
    public final Spinner spinner;
    public long mDirtyFlags = -1L;

    // Writes the selected position back into the view model.
    public androidx.databinding.InverseBindingListener selectionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getSelectedItemPosition returns AdapterView.INVALID_POSITION when nothing is
            // selected, and that value is written back unchanged.
            int selectionSelectedIndex = SettingsThemeSelectorBindingImpl.this.spinner.getSelectedItemPosition();
            SettingsViewModel viewModel = SettingsThemeSelectorBindingImpl.this.mViewModel;
            // Without a view model or a themePosition LiveData, the selection stays only in the
            // spinner.
            final boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<Integer> viewModelThemePosition = viewModel.themePosition;
                boolean viewModelThemePositionJavaLangObjectNull = viewModelThemePosition != null;
                if (viewModelThemePositionJavaLangObjectNull) {
                    // Writing the position back makes the observer fire, which schedules a rebind.
                    // The equality check in executeBindings then stops that rebind from calling
                    // setSelection again.
                    viewModelThemePosition.setValue(selectionSelectedIndex);
                }
            }
        }
    };

    public SettingsThemeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    // Takes the views that were mapped once, before the super constructor runs.
    private SettingsThemeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.spinner = (Spinner) bindings[0];
        this.spinner.setTag(null);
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
            // Bit 4 forces a full rebind, and it is the only bit that makes executeBindings
            // install the listener.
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
                return onChangeViewModelThemePosition((MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelThemePosition(MutableLiveData<Integer> viewModelThemePosition, int fieldId) {
        // Field id 0 means a new position was posted, and bit 1 reruns the forward pass.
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
            // Bit 2 marks the view model as replaced, which makes executeBindings read a new
            // position.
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
        int viewModelThemePositionJavaLangObjectNullAndroidDatabindingAdaptersAdapterViewBindingAdapterGetSelectedPositionSpinnerInt = 0;
        LiveData<Integer> viewModelThemePosition = null;
        SettingsViewModel viewModel = this.mViewModel;
        // Mask 7 covers a value change, a new view model and a full rebind.
        long dirtyFlagsP71 = dirtyFlags & 7;
        if (dirtyFlagsP71 != 0) {
            if (viewModel != null) {
                viewModelThemePosition = viewModel.themePosition;
            }
            updateLiveDataRegistration(0, viewModelThemePosition);

            Integer viewModelThemePositionGetValue = viewModelThemePosition != null ? viewModelThemePosition.getValue() : null;
            // A missing view model or a null value unboxes to 0, the first item.
            viewModelThemePositionJavaLangObjectNullAndroidDatabindingAdaptersAdapterViewBindingAdapterGetSelectedPositionSpinnerInt = safeUnbox(viewModelThemePositionGetValue);
        }
        if (dirtyFlagsP71 != 0) {
            // Example: themePosition 2 with the spinner at 0 calls setSelection(2). The listener
            // then writes 2 back, and the next pass finds the two equal and does nothing.
            if (this.spinner.getSelectedItemPosition() != viewModelThemePositionJavaLangObjectNullAndroidDatabindingAdaptersAdapterViewBindingAdapterGetSelectedPositionSpinnerInt) {
                this.spinner.setSelection(viewModelThemePositionJavaLangObjectNullAndroidDatabindingAdaptersAdapterViewBindingAdapterGetSelectedPositionSpinnerInt);
            }
        }
        // setViewModel sets only bit 2, so a new view model keeps the installed listener, which
        // reads mViewModel each time it fires.
        if ((dirtyFlags & 4) != 0) {
            androidx.databinding.InverseBindingListener listener = this.selectionListener;
            if (listener == null) {
                this.spinner.setOnItemSelectedListener(null);
            } else {
                // The selected and nothing-selected callbacks are null, which leaves the inverse
                // listener as the only reaction to a selection.
                this.spinner.setOnItemSelectedListener(new androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelectedComponentListener(null, null, listener));
            }
        }
    }
}

/*
 * Keeps the hint of the editor's text input layout in step with the view model's hasImage
 * LiveData. setViewModel, a LiveData change and invalidateAll each set a bit in mDirtyFlags under
 * the object's lock, then a rebind is requested. executeBindings later takes and clears the bits,
 * re-registers the LiveData observer and chooses one of two hint strings.
 */
package app.cydetro.client.ui.drafts.editor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.cydetro.client.ui.drafts.R;
import app.cydetro.client.ui.widgets.MarkdownEditText;
import app.cydetro.client.viewmodels.DraftEditorViewModel;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.textfield.TextInputLayout;

public class DraftEditorBindingImpl extends DraftEditorBinding {

    /**
     * Maps view ids to slots in the array from mapBindings: the editor goes to slot 2 and the
     * bottom app bar to slot 3. Slots 0 and 1, the root coordinator layout and the text input
     * layout, come from the layout's tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editor, 2);
        sViewsWithIds.put(R.id.bottom_app_bar, 3);
    }

    /**
     * Starts with every bit set, so a new instance counts as having pending bindings;
     * invalidateAll in the constructor then narrows it to 4.
     */
    public long mDirtyFlags = -1L;
    public final TextInputLayout mboundView1;

    public DraftEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DraftEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (BottomAppBar) bindings[3], (CoordinatorLayout) bindings[0], (MarkdownEditText) bindings[2]);
        // Once mapBindings has used the tags to find the views, they are cleared. The root instead
        // carries this binding under the dataBinding id, and invalidateAll schedules the first
        // bind.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // bind sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DraftEditorViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelHasImageLiveDataValue = null;
        String hintText = null;
        LiveData<java.lang.Boolean> viewModelHasImageLiveData = null;
        boolean hasImage = false;

        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                // read viewModel.hasImage
                viewModelHasImageLiveData = viewModel.hasImage;
            }
            // Called even when viewModel is null, so a null LiveData drops any observer left over
            // from an earlier view model.
            updateLiveDataRegistration(0, viewModelHasImageLiveData);

            if (viewModelHasImageLiveData != null) {
                // read viewModel.hasImage.getValue()
                viewModelHasImageLiveDataValue = viewModelHasImageLiveData.getValue();
            }

            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData selects the no-image hint.
            hasImage = ViewDataBinding.safeUnbox(viewModelHasImageLiveDataValue);
            if ((dirtyFlags & 7) != 0) {
                if (hasImage) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // For example, hasImage holding true picks draft_editor_hint_has_image, while false or
            // null picks draft_editor_hint_no_image.
            hintText = hasImage ? (mboundView1.getResources().getString(R.string.draft_editor_hint_has_image)) : (mboundView1.getResources().getString(R.string.draft_editor_hint_no_image));
        }
        if ((dirtyFlags & 7) != 0) {
            this.mboundView1.setHint(hintText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This uses assignment rather than OR, so it clears bits 0x1 and 0x2 and leaves only
            // 0x4, which still passes the mask 7 test in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false.
        if (4 == variableId) {
            setViewModel((DraftEditorViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasImage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasImage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasImage, int fieldId) {
        // field id 0 stands for any property
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DraftEditorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // viewModel property id
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.hasImage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.hasImage.getValue() is false
        flag 4 (0x10L): viewModel.hasImage.getValue() is true
    flag mapping end*/
}

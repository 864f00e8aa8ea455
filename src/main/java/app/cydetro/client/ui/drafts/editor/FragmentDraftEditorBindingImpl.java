/*
 * Binds a layout whose only content is the included editor. The constructor maps two views, wraps
 * the include as a DraftEditorBinding and passes no preview list. Having no variables of its own,
 * it clears its own flags in executeBindings and runs the child's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the child.
 */
package app.cydetro.client.ui.drafts.editor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.cydetro.client.ui.drafts.R;

public class FragmentDraftEditorBindingImpl extends FragmentDraftBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There is room for two views: slot 0, the root frame layout, includes draft_editor, and
        // that include's binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"draft_editor"}, new int[]{1}, new int[]{R.layout.draft_editor});
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    public FragmentDraftEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentDraftEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed field, the child binding, tracked as local field 0. The
        // final null is because this layout has no preview list.
        super(bindingComponent, root, 1, (app.cydetro.client.ui.drafts.editor.DraftEditorBinding) bindings[1], null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(draftEditor);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.draftEditor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone marks the whole layout dirty; bit 0x1 is set when the child reports a
            // change.
            mDirtyFlags = 2;
        }
        this.draftEditor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables of its own, this accepts any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDraftEditor((app.cydetro.client.ui.drafts.editor.DraftEditorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDraftEditor(app.cydetro.client.ui.drafts.editor.DraftEditorBinding DraftEditor, int fieldId) {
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the owner too, because its hint follows LiveData, which data binding
        // observes only while an owner is set.
        this.draftEditor.setLifecycleOwner(lifecycleOwner);
    }
}

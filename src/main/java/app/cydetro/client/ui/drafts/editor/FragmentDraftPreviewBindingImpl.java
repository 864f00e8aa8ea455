/*
 * Binds the draft layout that holds both the included editor and a preview list. The root linear
 * layout is slot 0, the editor include is slot 1, and the view with id preview is slot 2, which
 * becomes previewRecycler. Only the child editor has bindings, so executeBindings clears this
 * binding's flags and runs the child. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to the child as well.
 */
package app.cydetro.client.ui.drafts.editor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.cydetro.client.ui.drafts.R;
import app.cydetro.client.ui.views.MarkdownRecyclerView;

public class FragmentDraftPreviewBindingImpl extends FragmentDraftBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Size 3 covers the root, the include and the preview view. The include is listed here
        // rather than in sViewsWithIds, so mapBindings builds a DraftEditorBinding for slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"draft_editor"}, new int[]{1}, new int[]{R.layout.draft_editor});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 2);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public FragmentDraftPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentDraftPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (app.cydetro.client.ui.drafts.editor.DraftEditorBinding) bindings[1], (MarkdownRecyclerView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll also invalidates the child, so the editor's first bind is scheduled too.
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
        // A clean parent still reports pending work while the child has unapplied changes, such as
        // a new hasImage value.
        if (this.draftEditor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        this.draftEditor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        this.draftEditor.setLifecycleOwner(lifecycleOwner);
    }
}

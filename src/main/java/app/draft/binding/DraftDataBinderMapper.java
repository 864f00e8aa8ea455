/*
 * Maps app layout ids to data-binding classes. A static table turns a layout id into a local
 * number, and getDataBinder combines that number with the root view's tag to pick which binding to
 * construct. collectDependencies lists four other mappers for layouts this table lacks. The static
 * block fills the table once, before any lookup.
 */
package app.draft.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cydetro.client.R;
import app.cydetro.client.ui.drafts.editor.DraftEditorBindingImpl;
import app.cydetro.client.ui.drafts.editor.FragmentDraftEditorBindingImpl;
import app.cydetro.client.ui.drafts.editor.FragmentDraftPreviewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinderMapper for feature :
 * draft
 */

@SuppressWarnings("all")
public class DraftDataBinderMapper extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not in this table.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        LAYOUT_IDS.put(R.layout.draft_editor, 1);
        LAYOUT_IDS.put(R.layout.fragment_draft, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.post.databinding.PostDataBinderMapper());
        result.add(new app.databinding.LayoutBinderMapper());
        result.add(new app.binding.posts.PostsDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // For example, R.layout.fragment_draft maps to 2 and enters this block, while an unlisted
        // id maps to 0, skips it and yields null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/draft_editor_0".equals(tag)) {
                        return new DraftEditorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for draft_editor is invalid. Received: " + tag);
                }
                case 2: {
                    // The wide-landscape tag is tested before the default tag. A view inflated
                    // from layout-w840dp-land gets the preview binding, while the same layout id
                    // otherwise gets the editor binding.
                    if ("layout-w840dp-land/fragment_draft_0".equals(tag)) {
                        return new FragmentDraftPreviewBindingImpl(bindingComponent, view);
                    }
                    if ("layout/fragment_draft_0".equals(tag)) {
                        return new FragmentDraftEditorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_draft is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from LAYOUT_IDS, because a listed id either returns
        // a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is read. Both a tagged known layout and an unknown
            // layout still end in null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for any tag, including the tags that getDataBinder compares against.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

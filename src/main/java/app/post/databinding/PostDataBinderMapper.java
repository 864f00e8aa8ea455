/*
 * Maps a layout resource id and an inflated root view to the generated binding for that layout,
 * choosing the variant from the view's tag string. The static table turns each supported layout id
 * into a case number. getDataBinder switches on that number, then compares the tag against known
 * folder and file names to pick a default or a wide-screen binding. collectDependencies hands back
 * four further mappers in a fixed order.
 */
package app.post.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.cydetro.client.R;
import app.databinding.LayoutBinderMapper;
import app.binding.posts.PostsDataBinderMapper;
import app.cydetro.client.databinding2.PostButtonsBindingW600dpImpl;
import app.cydetro.client.databinding2.CommentEditorBinding;
import app.cydetro.client.databinding2.FragmentPostBindingW840dpLandImpl;
import app.cydetro.client.databinding2.FragmentPostBindingImpl;
import app.cydetro.client.databinding2.PostButtonsBindingImpl;
import app.resources.UserDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class PostDataBinderMapper extends DataBinderMapper {
    /**
     * Keys are layout ids and values are case numbers 1 to 3. SparseIntArray.get returns 0 for a
     * key it lacks, which is why the numbering starts at 1 and the lookups test for a value above
     * 0.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

    static {
        LAYOUT_IDS.put(R.layout.fragment_post, 1);
        LAYOUT_IDS.put(R.layout.post_buttons, 2);
        LAYOUT_IDS.put(R.layout.post_comments, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on every call, sized for exactly the four mappers added below.
        List<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new UserDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new PostsDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = LAYOUT_IDS.get(layoutId);
        if (id > 0) {
            // A supported layout whose view has no tag cannot be matched to a variant, so that
            // case throws a RuntimeException instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case 1: {
                    // The tag names the layout folder and file. A view tagged
                    // layout-w840dp-land/fragment_post_0 gets the landscape binding, one tagged
                    // layout/fragment_post_0 gets the default binding, and any other tag throws.
                    if ("layout-w840dp-land/fragment_post_0".equals(tag)) {
                        return new FragmentPostBindingW840dpLandImpl(component, view);
                    }
                    if (!"layout/fragment_post_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
                    }
                    return new FragmentPostBindingImpl(component, view);
                }
                case 2: {
                    // Here the default folder is tested first and the w600dp folder second. Both
                    // give a binding, and any other tag throws.
                    if ("layout/post_buttons_0".equals(tag)) {
                        return new PostButtonsBindingImpl(component, view);
                    }
                    if (!"layout-w600dp/post_buttons_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for post_buttons is invalid. Received: " + tag);
                    }
                    return new PostButtonsBindingW600dpImpl(component, view);
                }
                case 3: {
                    // post_comments accepts only one tag and yields a CommentEditorBinding.
                    if (!"layout/post_comments_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for post_comments is invalid. Received: " + tag);
                    }
                    return new CommentEditorBinding(component, view);
                }
            }
        }
        // Returned for any layout id that is not in the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The array form never builds a binding. It returns null for a null or empty array, and
        // for a supported layout it only checks that the first view carries a tag, throwing if it
        // does not.
        if (views == null || views.length == 0) {
            return null;
        }
        if (LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Gives 0 for every tag, so this mapper never resolves a tag string to a layout id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for every id.
        return null;
    }
}

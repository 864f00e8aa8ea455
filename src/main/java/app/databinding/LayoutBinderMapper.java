/*
 * Maps an inflated layout to its generated binding class for the data binding library. A layout
 * resource id is first translated through layoutIds to a small local index. For a known layout,
 * the root view's tag is then checked against the one expected tag, and a matching binding is
 * built. collectDependencies names two further mappers that the library can also consult.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.cydetro.client.R;
import app.cydetro.client.databinding.areaselector.AreaSelectorBindingImpl;
import app.binding.posts.PostsDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Keyed by layout resource id, with the value being a local index starting at 1. A missing key
     * reads back as 0, which getDataBinder treats as not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.action_area_selector_selector, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the two mappers added below; the list order is the order in which they are
        // handed back.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new PostsDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so the check below lets layouts not
        // registered here fall through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A registered layout must come with a tagged root view; a null tag fails fast with a
            // RuntimeException rather than building a binding.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must equal this exact string. Any other value, such as a tag for
                    // another configuration of the layout, raises IllegalArgumentException that
                    // names the tag it received.
                    if ("layout/action_area_selector_selector_0".equals(tag)) {
                        return new AreaSelectorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for action_area_selector_selector is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty view array returns null before any lookup, so views[0] is only read when
        // there is at least one view.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

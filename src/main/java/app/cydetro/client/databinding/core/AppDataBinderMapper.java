/*
 * Resolves data binding objects for layouts. A layout id known here is checked against the view's
 * tag and turned into a binding, and any other layout returns null so the mappers from
 * collectDependencies can be asked. Only fragment_items_list is registered, under local id 1.
 */
package app.cydetro.client.databinding.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cydetro.client.R;
import app.items.list.ItemsListBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means "not handled here"; that is why
     * registered ids start at 1.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

    static {
        layoutIdLookup.put(R.layout.fragment_items_list, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds new instances of the three dependent mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.databinding.LayoutBinderMapper());
        result.add(new app.binding.posts.PostsDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag names the layout variant; without one the view cannot be matched, so this
            // throws rather than returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly. Any other tag on a registered layout throws
                    // instead of falling through to null.
                    if ("layout/fragment_items_list_0".equals(tag)) {
                        return new ItemsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_items_list is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Never builds a binding from several root views. It returns null unless the layout is
        // registered and the first view has no tag, in which case it throws.
        if (views == null || views.length == 0 || layoutIdLookup.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, and convertBrIdToString returns null for every id, so lookups
        // by tag or id name get no answer from this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

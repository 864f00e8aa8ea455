/*
 * Top-level data-binding mapper that adds no bindings itself and gathers four dependency mappers:
 * the base-adapters one plus the layout, user and posts mappers. Its own lookups match the posts
 * mapper. Both getDataBinder overloads return null and throw only when layoutIds maps the id to a
 * positive value and the first view has no tag. getLayoutId gives 0 and convertBrIdToString gives
 * null.
 */
package app.resources.ids;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutBinderMapper;
import app.resources.UserDataBinderMapper;
import app.binding.posts.PostsDataBinderMapper;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    public final static SparseIntArray layoutIds = new SparseIntArray(0);

    @NonNull
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below, and the list keeps them in the order
        // added.
        List<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new LayoutBinderMapper());
        result.add(new UserDataBinderMapper());
        result.add(new PostsDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutID) {
        // With the map empty, get yields 0 for any id; for example layoutID 5 gives 0, the tag
        // check is skipped and null is returned.
        int localizedLayoutId = layoutIds.get(layoutID);
        if ((localizedLayoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutID) {
        // Null or empty input returns null before views[0] is indexed.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutID);
        if ((localizedLayoutId) > 0) {
            if (views[0].getTag() == null) {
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

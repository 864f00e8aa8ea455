/*
 * Acts as this module's root data-binding mapper. It binds no layouts itself and instead returns
 * five other mappers from collectDependencies for the data-binding library to consult. Its own
 * lookups end in null or 0 because its layout table is empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.posts.PostsDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    // Empty: this module has no layouts of its own
    public final static SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the five mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.databinding.LayoutBinderMapper());
        result.add(new app.cydetro.client.databinding.core.AppDataBinderMapper());
        result.add(new app.resources.ids.AppDataBinderMapper());
        result.add(new PostsDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // With LAYOUT_IDS empty, get returns its default 0, so the tag check is skipped and the
        // method falls through to null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Null or empty arrays return before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag maps to a layout in this mapper, so every tag yields 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable ids are known here, so every id maps to null.
        return null;
    }
}

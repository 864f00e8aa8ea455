/*
 * Data binding mapper that resolves no layouts itself. collectDependencies returns four other
 * mappers, which handle the actual lookups. Its own getDataBinder overloads only check view tags
 * for layout ids found in layoutIds, and otherwise return null.
 */
package app.cydetro.client.lib.posts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts empty. get returns 0 for an absent key, so a layout id only counts as known here once
     * it is stored with a positive value.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below.
        List<DataBinderMapper> result = new ArrayList<>(4);

        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.databinding.LayoutBinderMapper());
        result.add(new app.cydetro.client.databinding.core.AppDataBinderMapper());
        result.add(new app.cydetro.client.lib.wildfyre.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View view, int layoutId) {
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View[] views, int layoutId) {
        // The null and length checks come first, so views[0] is never read from a null or empty
        // array; such input simply yields null.
        if (views != null && views.length != 0
                && layoutIds.get(layoutId) > 0
                && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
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

/*
 * Looks up data bindings for a module that registers no layouts of its own. Because layoutIds is
 * empty, SparseIntArray.get falls back to 0, the tag check is skipped and both getDataBinder
 * overloads return null, so bindings must come from the four mappers listed by
 * collectDependencies.
 */
package app.actions.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.LayoutBinderMapper;
import app.binding.posts.PostsDataBinderMapper;
import app.post.databinding.PostDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class ActionsDataBinderMapper extends DataBinderMapper {
  // Maps layout resource ids to this module's binding indexes; this module has none.
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the four dependency mappers added below; a new instance of each is built on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new PostDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new PostsDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive index, meaning the layout was put into layoutIds, demands a tag; with the
    // empty table this branch never runs.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so a null or empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
        // No tags are registered here, so every tag maps to 0 and every binding id maps to null
        // below.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

/*
 * Resolves data bindings for the login module: layoutIds maps the fragment_login layout to index
 * 1, and getDataBinder turns a correctly tagged root view of that layout into a
 * FragmentLoginBindingImpl. A layout missing from the table gives null here, leaving the three
 * mappers from collectDependencies to cover it. The array overload only checks the first view's
 * tag and never builds a binding, and getLayoutId and convertBrIdToString report nothing.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.cydetro.client.R;
import app.databinding.LayoutBinderMapper;
import app.binding.posts.PostsDataBinderMapper;
import app.login.binding2.FragmentLoginBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class LoginDataBinderMapper extends DataBinderMapper {
  // Maps layout resource ids to this module's binding indexes.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // The index must be positive because getDataBinder treats SparseIntArray's default of 0 for a
    // missing key as "not ours", so indexes start at 1.
    layoutIds.put(R.layout.fragment_login, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    result.add(new PostsDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag for this layout yields a binding; a non-null tag that differs, for
          // example one set by another layout, throws instead of returning null.
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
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
    // Even for fragment_login this overload returns null once the tag check passes.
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

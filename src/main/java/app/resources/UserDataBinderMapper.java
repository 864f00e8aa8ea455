/*
 * Turns the fragment_user layout into FragmentUserBindingImpl for androidx data binding, and lists
 * three mappers it depends on. ProfileDataBinderMapper adds this mapper to its own dependencies.
 * getDataBinder maps the layout id to local index 1 and requires the root tag
 * "layout/fragment_user_0" before building. Other layouts yield null, and the array overload,
 * getLayoutId and convertBrIdToString resolve nothing.
 */
package app.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.cydetro.client.R;
import app.databinding.LayoutBinderMapper;
import app.binding.posts.PostsDataBinderMapper;
import app.resources.databinding.FragmentUserBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class UserDataBinderMapper extends DataBinderMapper
{
	// Maps layout resource ids to the local index used in getDataBinder
	public static final SparseIntArray layoutIds = new SparseIntArray(1);

	static
	{
		layoutIds.put(R.layout.fragment_user, 1);
	}

	@Override
	public List<DataBinderMapper> collectDependencies()
	{
		// The capacity of 3 matches the three mappers added below.
		var dependencies = new ArrayList<DataBinderMapper>(3);

		dependencies.add(new DataBinderMapperImpl());
		dependencies.add(new LayoutBinderMapper());
		dependencies.add(new PostsDataBinderMapper());

		return dependencies;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, @LayoutRes int layoutId)
	{
		// A missing key gives 0 from SparseIntArray.get, so 0 marks a layout this mapper does not
		// own.
		var localizedLayoutIndex = layoutIds.get(layoutId);

		if (localizedLayoutIndex > 0)
		{
			var tag = view.getTag();

			// A known layout whose root has no tag cannot be matched to a binding, so it fails
			// instead of returning null.
			if (tag == null)
			{
				throw new RuntimeException("view must have a tag");
			}

			switch (localizedLayoutIndex)
			{
				case 1:
				{
					if ("layout/fragment_user_0".equals(tag))
					{
						return new FragmentUserBindingImpl(component, view);
					}

					// A tag for another layout is rejected instead of building a
					// FragmentUserBindingImpl on the wrong views.
					throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
				}
			}
		}

		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, @LayoutRes int layoutId)
	{
		if (views == null || views.length == 0)
		{
			return null;
		}

		var localizedLayoutInfo = layoutIds.get(layoutId);

		// Only the first view's tag is checked, and null is returned even when that tag is
		// present.
		if (localizedLayoutInfo > 0 && views[0].getTag() == null)
		{
			throw new RuntimeException("view must have a tag");
		}

		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// Returns 0 for every tag, so no tag maps back to a layout here.
		return 0;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// Returns null for every id because this mapper reports no variable names.
		return null;
	}
}

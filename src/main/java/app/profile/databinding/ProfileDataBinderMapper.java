/*
 * Turns the fragment_profile layout into its generated binding for androidx data binding, and
 * lists four other mappers it depends on. getDataBinder looks the layout id up in layoutIds. Only
 * index 1 is registered, and for it the root view's tag must equal "layout/fragment_profile_0"
 * before a ProfileBindingImpl is built. For an unknown layout it returns null, and the array
 * overload, getLayoutId and convertBrIdToString never resolve anything.
 */
package app.profile.databinding;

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
import app.profile.databinding.view.ProfileBindingImpl;
import app.resources.UserDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class ProfileDataBinderMapper extends DataBinderMapper
{
	// Maps layout resource ids to the local index used in getDataBinder
	public static final SparseIntArray layoutIds = new SparseIntArray(1);

	static
	{
		layoutIds.put(R.layout.fragment_profile, 1);
	}

	@Override
	public List<DataBinderMapper> collectDependencies()
	{
		// The capacity of 4 matches the four mappers added below.
		var dependencies = new ArrayList<DataBinderMapper>(4);

		dependencies.add(new DataBinderMapperImpl());
		dependencies.add(new UserDataBinderMapper());
		dependencies.add(new LayoutBinderMapper());
		dependencies.add(new PostsDataBinderMapper());

		return dependencies;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, @LayoutRes int layoutId)
	{
		// SparseIntArray.get returns 0 for a missing key, so local indexes start at 1 and 0 means
		// the layout is not this mapper's.
		var localizedLayoutIndex = layoutIds.get(layoutId);

		if (localizedLayoutIndex > 0)
		{
			var tag = view.getTag();

			if (tag == null)
			{
				throw new RuntimeException("view must have a tag");
			}

			switch (localizedLayoutIndex)
			{
				case 1:
				{
					if ("layout/fragment_profile_0".equals(tag))
					{
						return new ProfileBindingImpl(component, view);
					}

					// A tagged view whose tag names another layout fails loudly here instead of
					// getting a wrong binding.
					throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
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

		// Only views[0] is checked. Even with a tag present the method returns null, because no
		// case builds a binding from several root views.
		if (localizedLayoutInfo > 0 && views[0].getTag() == null)
		{
			throw new RuntimeException("view must have a tag");
		}

		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// Returns 0 for every tag, so no tag is ever mapped back to a layout id here.
		return 0;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// Returns null for every id, since this mapper has no variable names to report.
		return null;
	}
}

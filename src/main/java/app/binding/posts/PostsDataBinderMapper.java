/*
 * Data-binding mapper that supplies no binding of its own. Both getDataBinder overloads return
 * null after an optional tag check, getLayoutId returns 0 and convertBrIdToString returns null.
 * collectDependencies hands back the base-adapters mapper.
 */
package app.binding.posts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class PostsDataBinderMapper extends DataBinderMapper {
	/**
	 * SparseIntArray.get returns 0 for a key it lacks, so while no positive entry is stored the
	 * tag checks below never throw.
	 */
	public final static SparseIntArray layoutIds = new SparseIntArray(0);

	@NonNull
	@Override
	public List<DataBinderMapper> collectDependencies() {
		List<DataBinderMapper> result = new ArrayList<>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		int local = layoutIds.get(layoutId);
		if (local > 0 && view.getTag() == null)
			throw new RuntimeException("view must have a tag");
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// A null or empty array returns null here, before views[0] is read, since reading it would
		// throw.
		if (views == null || views.length == 0)
			return null;
		int local = layoutIds.get(layoutId);
		if (local > 0 && views[0].getTag() == null)
			throw new RuntimeException("view must have a tag");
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

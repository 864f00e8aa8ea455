/*
 * Concrete binding that ProfileDataBinderMapper builds for a tagged fragment_profile root.
 * mapBindings fills five slots using viewIdsLookup: slot 0 holds the root ScrollView and slots 1
 * to 4 hold the views found by id. No variables or observed fields are bound, so executeBindings
 * only clears dirtyFlags. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags
 * under this object's lock.
 */
package app.profile.databinding.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;


import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import app.cydetro.client.R;


public class ProfileBindingImpl extends ProfileBinding
{
	// Maps view ids to their index in the mapped bindings array
	public static final SparseIntArray viewIdsLookup = new SparseIntArray();

	static
	{
		viewIdsLookup.put(R.id.user_picture, 1);
		viewIdsLookup.put(R.id.edit_user_picture, 2);
		viewIdsLookup.put(R.id.user_name, 3);
		viewIdsLookup.put(R.id.user_bio, 4);
	}

	public final ScrollView rootScroll;
	/**
	 * Starts at -1, all bits set, and the constructor's invalidateAll then sets it to 1, so a new
	 * binding reports pending work.
	 */
	public long dirtyFlags = -1;

	public ProfileBindingImpl(DataBindingComponent component, View view)
	{
		// The slot count of 5 is the root plus the four ids in viewIdsLookup.
		this(component, view, mapBindings(component, view, 5, null, viewIdsLookup));
	}

	private ProfileBindingImpl(DataBindingComponent component, View view, Object[] objects)
	{
		super(component, view, 0, (FloatingActionButton) objects[2], (TextInputEditText) objects[4], (TextView) objects[3], (ImageView) objects[1]);

		this.rootScroll = (ScrollView) objects[0];
		// Clears the layout tag that the mapper matched; the next step stores this binding on the
		// view under R.id.dataBinding instead.
		this.rootScroll.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0)
			{
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1;
		}

		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		// Returns true for any id, so callers are told a variable was accepted even though nothing
		// is stored.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Returns false because no observable field is registered, so no change ever marks the
		// binding dirty.
		return false;
	}
}

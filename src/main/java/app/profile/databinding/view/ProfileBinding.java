/*
 * Abstract binding for fragment_profile that exposes four of its views as final fields: the
 * picture-edit button, the bio editor, the name text and the picture. inflate passes this layout
 * and the default component to ViewDataBinding's inflateInternal. Subclasses supply the views
 * through the constructor.
 */
package app.profile.databinding.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import app.cydetro.client.R;


public abstract class ProfileBinding extends ViewDataBinding
{
	public final FloatingActionButton editUserPicture;
	public final TextInputEditText userBio;
	public final TextView userName;
	public final ImageView userPicture;

	public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		return ProfileBinding.inflateInternal(inflater, R.layout.fragment_profile, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The fields are assigned only after super has run. The views arrive already cast from the
	 * subclass, and localFieldCount is passed on unchanged.
	 */
	public ProfileBinding(Object component, View root, int localFieldCount, FloatingActionButton editUserPicture, TextInputEditText userBio, TextView userName, ImageView userPicture)
	{
		super(component, root, localFieldCount);

		this.editUserPicture = editUserPicture;
		this.userBio = userBio;
		this.userName = userName;
		this.userPicture = userPicture;
	}
}

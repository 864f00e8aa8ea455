/*
 * Abstract data-binding class for the fragment_user layout. It exposes the layout's picture, name,
 * bio text and bio card views as final fields. Its inflate method passes the layout to
 * ViewDataBinding.inflateInternal with the default DataBindingComponent, and
 * FragmentUserBindingImpl locates the views and fills these fields.
 */
package app.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.client.common.ui.resources.R;

public abstract class FragmentUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView bioView;
    @NonNull
    public final MaterialCardView bioWrapper;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView pictureView;

    /**
     * _localFieldCount is passed through to ViewDataBinding, and the four views are stored exactly
     * as given.
     */
    public FragmentUserBinding(
        Object _bindingComponent, View _root, int _localFieldCount, TextView bioView,
        MaterialCardView bioWrapper, TextView nameView, ImageView pictureView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bioView = bioView;
        this.bioWrapper = bioWrapper;
        this.nameView = nameView;
        this.pictureView = pictureView;
    }

    @NonNull
    public static FragmentUserBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // Uses the component currently set as default in DataBindingUtil; root and attachToRoot
        // keep their LayoutInflater meaning.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding
            .<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
    }
}

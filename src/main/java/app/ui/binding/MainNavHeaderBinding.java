/*
 * Exposes the navigation drawer header layout: a username text view, a picture view and the main
 * navigation view model. bind attaches to an already inflated header view through the default
 * binding component. Implementations decide how a new view model is applied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cydetro.client.R;
import app.cydetro.client.viewmodels.MainNavViewModel;

public abstract class MainNavHeaderBinding extends ViewDataBinding {
    public final ImageView pictureView;
    public final TextView usernameView;
    public MainNavViewModel mMainNavViewModel;

    public MainNavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView usernameView, ImageView pictureView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usernameView = usernameView;
        this.pictureView = pictureView;
    }

    public abstract void setMainNavViewModel(MainNavViewModel mainNavViewModel);

    public static MainNavHeaderBinding bind(View view) {
        return (MainNavHeaderBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.main_nav_header);
    }
}

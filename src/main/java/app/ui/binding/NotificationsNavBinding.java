/*
 * Represents the notifications action layout, holding only the main navigation view model. bind
 * attaches to an inflated view through the default binding component, and implementations decide
 * how a new view model is applied.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cydetro.client.R;
import app.cydetro.client.viewmodels.MainNavViewModel;

public abstract class NotificationsNavBinding extends ViewDataBinding {
    public MainNavViewModel mViewModel;

    public NotificationsNavBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(MainNavViewModel viewModel);

    public static NotificationsNavBinding bind(View view) {
        return (NotificationsNavBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.action_main_nav_fragment_notifications);
    }
}

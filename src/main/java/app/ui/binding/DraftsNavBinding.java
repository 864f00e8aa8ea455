/*
 * Exposes the drafts action layout, a single button, along with the current main navigation view
 * model. bind attaches to an inflated view through the default binding component, and subclasses
 * decide how a new view model is applied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.cydetro.client.R;
import app.cydetro.client.viewmodels.MainNavViewModel;

public abstract class DraftsNavBinding extends ViewDataBinding {
    public final Button button;
    public MainNavViewModel mViewModel;

    public DraftsNavBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setViewModel(MainNavViewModel viewModel);

    public static DraftsNavBinding bind(View view) {
        return (DraftsNavBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.action_main_nav_fragment_drafts);
    }
}

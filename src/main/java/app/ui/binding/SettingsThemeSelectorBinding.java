/*
 * Represents the theme selector layout with the settings view model it shows. bind attaches to an
 * inflated view through the default binding component, and implementations decide how a new view
 * model is applied.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cydetro.client.R;
import app.cydetro.client.viewmodels.SettingsViewModel;

public abstract class SettingsThemeSelectorBinding extends ViewDataBinding {
    public SettingsViewModel mViewModel;

    public SettingsThemeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

    public static SettingsThemeSelectorBinding bind(View view) {
        return (SettingsThemeSelectorBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.action_main_nav_settings_theme_selector);
    }
}

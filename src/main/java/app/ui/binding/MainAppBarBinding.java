/*
 * Exposes the app bar layout's title view and toolbar, plus two view models, one for main
 * navigation and one for settings. Subclasses define how each view model is stored and applied
 * when set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.cydetro.client.viewmodels.MainNavViewModel;
import app.cydetro.client.viewmodels.SettingsViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class MainAppBarBinding extends ViewDataBinding {
    public final TextView titleView;
    public final MaterialToolbar toolbar;
    public MainNavViewModel mMainNavViewModel;
    public SettingsViewModel mSettingsViewModel;

    public MainAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, FragmentContainerView navigationHost, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setMainNavViewModel(MainNavViewModel mainNavViewModel);

    public abstract void setSettingsViewModel(SettingsViewModel settingsViewModel);
}

/*
 * Declares the views of the main activity layout: a drawer layout, a navigation view and the
 * binding of the included app bar. Subclasses receive these from an already mapped view tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.cydetro.client.R;

import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final MainAppBarBinding appBar;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, MainAppBarBinding appBar, DrawerLayout drawerLayout, NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // The app bar is registered as a contained binding only when present, so that its rebind
        // requests go through this binding.
        if (appBar != null) {
            setContainedBinding(appBar);
        }
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    /**
     * Resolves the binding for an already inflated activity_main view through the default binding
     * component.
     */
    public static ActivityMainBinding bind(View view) {
        return (ActivityMainBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}

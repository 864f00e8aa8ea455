/*
 * Declares the binding for the login layout: it exposes the layout's four views and the current
 * view model. inflate asks the data-binding library to build the concrete binding, and subclasses
 * such as FragmentLoginBindingImpl supply setViewModel.
 */
package app.login.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cydetro.client.R;
import app.cydetro.client.viewmodels.LoginViewModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    public LoginViewModel mViewModel;
    public final Button loginButton;
    public final TextInputEditText passwordInput;
    public final Button registerButton;
    public final TextInputEditText usernameInput;
    
    /**
     * Receives views already located by the subclass; the local field count goes to the base
     * class, which tracks that many observed fields.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button loginButton, TextInputEditText passwordInput, Button registerButton, TextInputEditText usernameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.registerButton = registerButton;
        this.usernameInput = usernameInput;
    }
    
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root,  boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast holds only if the binder the library finds for R.layout.fragment_login returns
        // a FragmentLoginBinding.
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }
    
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the model and schedule a rebind so the views pick up its data.
     */
    public abstract void setViewModel(LoginViewModel viewModel);
}

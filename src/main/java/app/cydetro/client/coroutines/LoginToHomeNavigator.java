/*
 * Login trigger that moves from the login screen to the home screen through the navigation action,
 * passing an empty argument bundle.
 */
package app.cydetro.client.coroutines;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.cydetro.client.R;
import app.cydetro.client.ui.presenters.LoginFragment;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class LoginToHomeNavigator implements LoginFragment.LoginTrigger {
    public final LoginFragment fragment;

    @Override
    public void trigger() {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_fragment_login_to_fragment_home, new Bundle(), null);
    }
}

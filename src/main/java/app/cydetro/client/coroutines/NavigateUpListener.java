/*
 * Adapts a Kotlin callback that returns Boolean to the app bar's navigate-up listener; the
 * callback's result is reported as whether up-navigation was handled.
 */
package app.cydetro.client.coroutines;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class NavigateUpListener implements AppBarConfiguration.OnNavigateUpListener {
    public final Function0<Boolean> callback;

    @Override
    public final boolean onNavigateUp() {
        return callback.invoke();
    }
}

package app.cydetro.client.data.repositories;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * A front end for {@link SharedPreferences}.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    /**
     * Rejects null, and the store keeps this same SharedPreferences instance afterwards.
     */
    public PreferenceStore(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    /**
     * The default values of preferences.
     */
    public static final class Defaults {
        /**
         * Always null, so this field cannot be used as an instance.
         */
        public static final Defaults DEFAULT = null;
        /**
         * The theme's night mode: follow the system on Android P or newer (API 28 and up),
         * otherwise follow the battery saver.
         */
        public static final int DEFAULT_NIGHT_MODE =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                : AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
    }
}

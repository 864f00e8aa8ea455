package app.session.token;

import android.os.Parcelable;

/**
 * Marker interface for a {@link android.os.Parcelable} token.
 */
public interface TokenParcelable extends Parcelable {
}

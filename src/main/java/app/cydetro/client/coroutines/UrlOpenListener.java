/*
 * Dialog listener that opens the URL of the clicked row with an ACTION_VIEW intent and lets the
 * system pick an app to show it.
 */
package app.cydetro.client.coroutines;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.cydetro.client.ui.presenters.MainActivity;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class UrlOpenListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String[] urls;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes urls directly, so the array must follow the dialog's row order;
        // startActivity throws ActivityNotFoundException when no app can view the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[which])));
    }
}

/*
 * Closes the draft activity whenever the dialog it is attached to is dismissed, however the
 * dismissal happened.
 */
package app.cydetro.client.coroutines;

import android.content.DialogInterface;

import app.cydetro.client.ui.presenters.NewDraftActivity;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final NewDraftActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}

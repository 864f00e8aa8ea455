/*
 * Handles a pick in an area dialog: it stores the chosen area's name on the draft activity's view
 * model, then points the activity's own intent at MainActivity and starts it.
 */
package app.cydetro.client.coroutines;

import android.content.DialogInterface;

import app.cydetro.client.data.models.Area;
import app.cydetro.client.ui.presenters.MainActivity;
import app.cydetro.client.ui.presenters.NewDraftActivity;

import java.util.List;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class AreaSelectListener implements DialogInterface.OnClickListener {
    public final NewDraftActivity activity;
    public final List<? extends Area> areas;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the clicked row index, so areas must be in the same order as the dialog's rows.
        activity.viewModel.getValue().setAreaName(areas.get(which).getName());
        final var intent = activity.getIntent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Dialog button listener that sends the edited text of a comment, with its id, back to
 * PostFragment.
 */
package app.cydetro.client.coroutines;

import android.content.DialogInterface;
import android.widget.EditText;

import app.cydetro.client.data.models.Comment;
import app.cydetro.client.ui.presenters.PostFragment;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class CommentEditDialogListener implements DialogInterface.OnClickListener {
    public final PostFragment fragment;
    public final Comment comment;
    public final Long commentId;
    public final EditText editText;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // String.valueOf turns the Editable into a plain String; which is not checked, so any
        // button wired to this listener submits.
        PostFragment.editComment(fragment, comment, commentId, String.valueOf(editText.getText()));
    }
}

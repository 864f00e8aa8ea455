package app.cydetro.client.coroutines;

import android.content.DialogInterface;
import android.widget.EditText;

import app.cydetro.client.data.models.Comment;
import app.cydetro.client.ui.presenters.PostFragment;

import kotlin.jvm.internal.Ref;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class CommentEditDialogListener implements DialogInterface.OnClickListener {
    public final PostFragment fragment;
    public final Comment comment;
    public final Long commentId;
    public final Ref.ObjectRef editText;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The field is read when the click happens, because the reference may be filled in only
        // after the dialog is built.
        final var field = (EditText) editText.element;
        // A missing field produces the text "null" rather than an empty string.
        PostFragment.editComment(fragment, comment, commentId, String.valueOf(field != null ? field.getText() : null));
    }
}

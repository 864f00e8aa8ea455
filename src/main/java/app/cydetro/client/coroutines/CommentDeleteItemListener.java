/*
 * Menu-item listener that hands the stored comment to PostFragment's delete path when its item is
 * tapped.
 */
package app.cydetro.client.coroutines;

import android.view.MenuItem;

import app.cydetro.client.data.models.Comment;
import app.cydetro.client.ui.presenters.PostFragment;

public final class CommentDeleteItemListener implements MenuItem.OnMenuItemClickListener {
    public final PostFragment fragment;
    public final Comment comment;

    public CommentDeleteItemListener(PostFragment fragment, Comment comment, boolean ownComment, int position) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The fragment asks for a confirmation before it deletes the comment.
        PostFragment.deleteComment(fragment, comment);
        // Returning true marks the click as consumed, so the menu does not handle it further.
        return true;
    }
}

/*
 * Menu-item listener that passes the stored comment and its list position to
 * PostFragment.positionComment.
 */
package app.cydetro.client.coroutines;

import android.view.MenuItem;

import app.cydetro.client.data.models.Comment;
import app.cydetro.client.ui.presenters.PostFragment;

public final class CommentPositionItemListener implements MenuItem.OnMenuItemClickListener {
    public final PostFragment fragment;
    public final Comment comment;
    public final int position;

    public CommentPositionItemListener(PostFragment fragment, Comment comment, boolean ownComment, int position) {
        this.fragment = fragment;
        this.comment = comment;
        // The position is captured when the listener is built, so it reflects the list at that
        // time, not at click time.
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PostFragment.positionComment(fragment, position, comment);
        return true;
    }
}

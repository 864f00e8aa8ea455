/*
 * Menu-item listener that starts a reply to the stored comment through PostFragment.
 */
package app.cydetro.client.coroutines;

import android.view.MenuItem;

import app.cydetro.client.data.models.Comment;
import app.cydetro.client.ui.presenters.PostFragment;

public final class CommentReplyItemListener implements MenuItem.OnMenuItemClickListener {
    public final PostFragment fragment;
    public final Comment comment;

    public CommentReplyItemListener(PostFragment fragment, Comment comment, boolean ownComment, int position) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PostFragment.replyToComment(fragment, comment);
        // True tells the menu that the click was handled here.
        return true;
    }
}

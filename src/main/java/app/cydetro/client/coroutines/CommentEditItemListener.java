/*
 * Menu-item listener that asks PostFragment to show the edit dialog for the stored comment.
 */
package app.cydetro.client.coroutines;

import android.view.MenuItem;

import app.cydetro.client.data.models.Comment;
import app.cydetro.client.ui.presenters.PostFragment;

public final class CommentEditItemListener implements MenuItem.OnMenuItemClickListener {
    public final PostFragment fragment;
    public final Comment comment;

    public CommentEditItemListener(PostFragment fragment, Comment comment, boolean ownComment, int position) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PostFragment.showEditDialog(fragment, comment);
        // True tells the menu that the click was handled here.
        return true;
    }
}

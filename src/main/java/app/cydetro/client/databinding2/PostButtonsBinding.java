/*
 * Holds the post variable and the views the post button bar binds: a comments button and two
 * action views tinted by post state. The constructor keeps these, bottomBar is accepted but not
 * kept, and the subclass implements setPost.
 */
package app.cydetro.client.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.cydetro.client.viewmodels.PostFragmentViewModel;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class PostButtonsBinding extends ViewDataBinding {
    public PostFragmentViewModel post;
    public final Button commentsButton;
    public final View extinguish;
    public final View ignite;

    public PostButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomAppBar bottomBar, Button commentsButton, View extinguish, View ignite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentsButton = commentsButton;
        this.extinguish = extinguish;
        this.ignite = ignite;
    }

    public abstract void setPost(PostFragmentViewModel post);
}

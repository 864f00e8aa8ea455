/*
 * Declares the views and the post variable shared by both post layout bindings, so fragment code
 * can work with either layout through one type. The constructor keeps the views a subclass found
 * and ties each included binding to this one. inflate leaves the choice of concrete subclass to
 * the library, and each subclass implements setPost.
 */
package app.cydetro.client.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cydetro.client.R;
import app.cydetro.client.ui.views.MarkdownRecyclerView;
import app.cydetro.client.viewmodels.PostFragmentViewModel;

/**
 * Shared base for the default and the w840dp-land post layouts. Each subclass passes null for
 * views its layout lacks, so button, postComments and postCommentsAlt can be null depending on
 * which subclass was inflated.
 */
public abstract class FragmentPostBinding extends ViewDataBinding {
    /**
     * Only the subclasses' setPost also marks this dirty and requests a rebind, so assigning the
     * field directly changes no view.
     */
    public PostFragmentViewModel post;
    public final Button button;
    public final PostButtonsBinding postButtons;
    public final CommentEditorBindingBase postComments;
    public final MarkdownRecyclerView content;
    public final SwipeRefreshLayout refresher;
    public final CommentEditorBindingBase postCommentsAlt;
    public final TextView text;

    // verticalCenter is accepted but not stored
    public FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, PostButtonsBinding postButtons, CommentEditorBindingBase postComments, MarkdownRecyclerView content, SwipeRefreshLayout refresher, CommentEditorBindingBase postCommentsAlt, TextView text, View verticalCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.postButtons = postButtons;
        // Links the included binding to this one as its container; the subclasses then run its
        // bindings at the end of their own.
        setContainedBinding(this.postButtons);
        this.postComments = postComments;
        setContainedBinding(this.postComments);
        this.content = content;
        this.refresher = refresher;
        this.postCommentsAlt = postCommentsAlt;
        setContainedBinding(this.postCommentsAlt);
        this.text = text;
    }

    public static FragmentPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Which subclass comes back depends on the fragment_post variant the inflater resolves for
        // the current configuration.
        return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPost(PostFragmentViewModel post);
}

/*
 * Declares the view references and the view-model variable for the comment editor binding. A
 * subclass passes in the views it has already found in the layout and supplies setViewModel and
 * the binding pass.
 */
package app.cydetro.client.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cydetro.client.ui.views.MarkdownRecyclerView;
import app.cydetro.client.viewmodels.PostFragmentViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CommentEditorBindingBase extends ViewDataBinding {

    public final TextInputLayout inputLayout;

    public final MarkdownRecyclerView recyclerView;

    public final View overlay;

    public final FloatingActionButton goDownButton;

    public final FloatingActionButton goUpButton;

    /**
     * Assigned by the subclass's setViewModel and read on each binding pass.
     */
    public PostFragmentViewModel viewModel;

    public CommentEditorBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextInputLayout inputLayout
            , MarkdownRecyclerView recyclerView
            , View overlay
            , FloatingActionButton goDownButton
            , FloatingActionButton goUpButton
    ) {
        // localFieldCount sizes the parent's table of observed values; the subclass passes 5.
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.overlay = overlay;
        this.goDownButton = goDownButton;
        this.goUpButton = goUpButton;
    }

    public abstract void setViewModel(PostFragmentViewModel viewModel);

}

/*
 * Declares the view fields and view-model slot shared by editor bindings. The constructor stores
 * the three views the subclass has already located, while the subclass supplies setViewModel and
 * the binding logic.
 */
package app.cydetro.client.ui.drafts.editor;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.cydetro.client.ui.widgets.MarkdownEditText;
import app.cydetro.client.viewmodels.DraftEditorViewModel;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class DraftEditorBinding extends ViewDataBinding {

	public final BottomAppBar bottomAppBar;

	public final CoordinatorLayout coordinatorLayout;

	public final MarkdownEditText editor;

	/**
	 * Unlike the views, this field is not final; setViewModel in the subclass writes it and marks
	 * the binding dirty.
	 */
	public DraftEditorViewModel viewModel;

	public DraftEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                          BottomAppBar bottomAppBar, CoordinatorLayout coordinatorLayout,
	                          MarkdownEditText editor) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomAppBar = bottomAppBar;
		this.coordinatorLayout = coordinatorLayout;
		this.editor = editor;
	}

	public abstract void setViewModel(DraftEditorViewModel viewModel);

}

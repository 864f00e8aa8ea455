/*
 * Base for the two draft layouts. It holds the included editor binding and the preview list, and
 * registers the editor as a contained binding so the parent can drive and track it. inflate builds
 * fragment_draft without a parent view and casts whatever binding the library returns.
 */
package app.cydetro.client.ui.drafts.editor;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cydetro.client.ui.drafts.R;
import app.cydetro.client.ui.views.MarkdownRecyclerView;

public abstract class FragmentDraftBinding extends ViewDataBinding {

	public final DraftEditorBinding draftEditor;

	/**
	 * The editor-only binding passes null here, so code reading this field must check for null.
	 */
	public final MarkdownRecyclerView previewRecycler;

	public FragmentDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                            DraftEditorBinding draftEditor,
	                            MarkdownRecyclerView previewRecycler) {
		super(_bindingComponent, _root, _localFieldCount);
		this.draftEditor = draftEditor;
		setContainedBinding(this.draftEditor);
		this.previewRecycler = previewRecycler;
	}

	public static FragmentDraftBinding inflate(LayoutInflater inflater) {
		DataBindingComponent component = DataBindingUtil.getDefaultComponent();
		return (FragmentDraftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_draft, null, false, component);
	}

}

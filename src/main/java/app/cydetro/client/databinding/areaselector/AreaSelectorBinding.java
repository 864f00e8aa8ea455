/*
 * Declares the binding type for the area selector layout. It holds the action button and the view
 * model, and a concrete subclass supplies setViewModel, which pushes the model's selected area
 * onto the button.
 */
package app.cydetro.client.databinding.areaselector;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cydetro.client.R;
import app.cydetro.client.viewmodels.AreaSelectorViewModel;

public abstract class AreaSelectorBinding extends ViewDataBinding {

    public final Button actionButton;

    /**
     * Writing this field directly skips the dirty flag and rebind that setViewModel triggers, so
     * the button keeps showing the old state.
     */
    public AreaSelectorViewModel viewModel;

    public AreaSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    /**
     * Casts whatever the data binding library returns for this layout id, so the view must come
     * from that layout.
     */
    public static AreaSelectorBinding bind(View view) {
        return (AreaSelectorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.action_area_selector_selector);
    }

    public abstract void setViewModel(AreaSelectorViewModel viewModel);
}

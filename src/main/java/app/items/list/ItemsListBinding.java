/*
 * Declares the binding for the items list layout. It holds final references to four views of that
 * layout and three bindable variables, and leaves the setters to a subclass. inflate builds the
 * concrete binding through the data binding library with the default component and casts it to
 * this type.
 */
package app.items.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.cydetro.client.R;



public abstract class ItemsListBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;

    public final RecyclerView itemsList;

    public final SwipeRefreshLayout refresher;

    public final TextView emptyText;

    /**
     * Set by the subclass setter, which also observes this LiveData so that changes to its value
     * cause a rebind.
     */
    public LiveData<Boolean> loading;

    public LiveData<Boolean> empty;

    /**
     * The area of the listed items; no view in the layout shows it.
     */
    public String areaName;

    /**
     * localFieldCount is the number of observable slots the subclass tracks; the subclass passes
     * 2, one for each LiveData.
     */
    public ItemsListBinding(Object bindingComponent, View view, int localFieldCount, CoordinatorLayout coordinator, RecyclerView itemsList, SwipeRefreshLayout refresher, TextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.coordinator = coordinator;
        this.itemsList = itemsList;
        this.refresher = refresher;
        this.emptyText = emptyText;
    }

    public abstract void setLoading(LiveData<Boolean> loading);

    public abstract void setEmpty(LiveData<Boolean> empty);

    public abstract void setAreaName(String areaName);

    public static ItemsListBinding inflate(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast holds only if the library maps fragment_items_list to a subclass of this type.
        // attachToParent decides whether the inflated root is added to container.
        return (ItemsListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_items_list, container, attachToParent, component);
    }

}

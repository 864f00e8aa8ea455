/*
 * Wires the main activity layout to its views and forwards all update work to the included app bar
 * binding, which holds every observed value. The constructor maps the view tree once into three
 * slots and tags the root with this binding. It then calls invalidateAll, which marks this binding
 * dirty, invalidates the app bar and requests a rebind. executeBindings clears the flags and runs
 * the app bar pass. hasPendingBindings, invalidateAll and setLifecycleOwner use appBar without a
 * null check, so the included binding is expected to exist.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.cydetro.client.R;

import com.google.android.material.navigation.NavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the drawer root, includes main_app_bar, and the binding for it lands in slot 1.
        INCLUDES.setIncludes(0, new String[]{"main_app_bar"}, new int[]{1}, new int[]{R.layout.main_app_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The navigation view is found by its id and stored in slot 2.
        VIEWS_WITH_IDS.put(R.id.navigation_view, 2);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * clears it.
     */
    public long mDirtyFlags = -1L;
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    // Takes the views that were mapped once, before the super constructor runs.
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root drawer. The single local field slot is the app bar, which case 0 in
        // onFieldChange matches.
        super(bindingComponent, root, 1, (MainAppBarBinding) bindings[1], (DrawerLayout) bindings[0], (NavigationView) bindings[2]);
        this.drawerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar also counts, even when this binding's own flags are
        // clean.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppBar((MainAppBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAppBar(MainAppBarBinding AppBar, int fieldId) {
        // Field id 0 means the app bar as a whole changed. Any other id is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The only binding work here is the app bar pass, run from within this one.
        executeBindingsOn(this.appBar);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the app bar's LiveData observers follow the same lifecycle.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
}

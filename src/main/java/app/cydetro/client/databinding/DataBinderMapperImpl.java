/*
 * Turns a layout id and its inflated root view into the matching generated binding for seven
 * layouts, and rejects views whose tag does not name the expected layout. A static table maps each
 * layout id to a local number from 1 to 7. That number picks both the tag name from LAYOUT_NAMES
 * and the binding class built in getDataBinder. For any layout not in the table the method returns
 * null, leaving it to the mappers from collectDependencies.
 */
package app.cydetro.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.cydetro.client.R;
import app.databinding.LayoutBinderMapper;
import app.cydetro.client.databinding.core.AppDataBinderMapper;
import app.binding.posts.PostsDataBinderMapper;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.DraftsNavBindingImpl;
import app.ui.binding.MainAppBarBindingImpl;
import app.ui.binding.MainNavHeaderBindingImpl;
import app.ui.binding.NotificationsNavBindingImpl;
import app.ui.binding.SettingsBadgeToggleBindingImpl;
import app.ui.binding.SettingsThemeSelectorBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Root mapper: binds the app's own layouts (the main activity, its app bar, the drawer header and
 * the drawer's action views) and delegates every other layout to the mappers listed in
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps the app's layout ids to the tag prefix of their root view; get returns 0 for the
     * layouts of other mappers.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(7);
    /**
     * Indexed by the local number from layoutIdLookup. Slot 0 is null because get returns 0 for
     * unknown ids, and that case never reaches an array read.
     */
    private static final String[] LAYOUT_NAMES = {null, "activity_main", "main_app_bar",
        "main_nav_header", "action_main_nav_fragment_drafts", "action_main_nav_fragment_notifications",
        "action_main_nav_settings_badge_toggle", "action_main_nav_settings_theme_selector"};

    static {
        // The order of these puts sets each layout's local number, which must agree with both the
        // LAYOUT_NAMES index and the switch cases in getDataBinder.
        layoutIdLookup.put(R.layout.activity_main, 1);
        layoutIdLookup.put(R.layout.main_app_bar, 2);
        layoutIdLookup.put(R.layout.main_nav_header, 3);
        layoutIdLookup.put(R.layout.action_main_nav_fragment_drafts, 4);
        layoutIdLookup.put(R.layout.action_main_nav_fragment_notifications, 5);
        layoutIdLookup.put(R.layout.action_main_nav_settings_badge_toggle, 6);
        layoutIdLookup.put(R.layout.action_main_nav_settings_theme_selector, 7);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below, and a fresh list is built on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new LayoutBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new app.resources.ids.AppDataBinderMapper());
        result.add(new PostsDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so the test below sends every layout of
        // other mappers straight to the final return null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The expected tag is built from the layout name; for example, local number 2 gives
            // layout/main_app_bar_0. Any other tag means the view came from a different layout, so
            // it is rejected before a binding is built.
            if (!("layout/" + LAYOUT_NAMES[localizedLayoutId] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[localizedLayoutId] + " is invalid. Received: " + tag);
            }
            switch (localizedLayoutId) {
                case 1:
                    return new ActivityMainBindingImpl(component, view);
                case 2:
                    return new MainAppBarBindingImpl(component, view);
                case 3:
                    return new MainNavHeaderBindingImpl(component, view);
                case 4:
                    return new DraftsNavBindingImpl(component, view);
                case 5:
                    return new NotificationsNavBindingImpl(component, view);
                case 6:
                    return new SettingsBadgeToggleBindingImpl(component, view);
                // Only local number 7 reaches default, since the table holds no value above 7 and
                // the guard above excludes 0.
                default:
                    return new SettingsThemeSelectorBindingImpl(component, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked, and only for layouts in the table; a null or empty
        // array skips the check entirely.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIdLookup.get(layoutId);
            if (localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

/*
 * Maps one layout, action_notifications_clear, to its binding class, and lists five more mappers
 * that the data binding library consults as well. The single-view getDataBinder looks up the
 * layout id in LAYOUT_IDS and returns null for ids it does not know. For a known id the view's tag
 * must equal the expected string, or the method throws. The multi-view lookup, tag-to-layout
 * lookup and id-to-name conversion return null or 0 for every input.
 */
package app.notifications.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.cydetro.client.R;
import app.post.databinding.PostDataBinderMapper;
import app.databinding.LayoutBinderMapper;
import app.cydetro.client.databinding.core.AppDataBinderMapper;
import app.notifications.databinding.NotificationsClearBindingImpl;
import app.binding.posts.PostsDataBinderMapper;

public class NotificationsDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and 0 means the
     * layout is not handled here.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        LAYOUT_IDS.put(R.layout.action_notifications_clear, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new PostDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new PostsDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Example: an id not in the table gives 0, skips this block and returns null, which leaves
        // the layout to other mappers.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only this exact tag is accepted; any other non-null tag throws with the
                    // received value in the message.
                    if ("layout/action_notifications_clear_0".equals(tag)) {
                        return new NotificationsClearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for action_notifications_clear is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. Even with a valid tag, the method falls
            // through to return null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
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

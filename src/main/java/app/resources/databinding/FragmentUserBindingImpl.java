/*
 * Concrete binding for fragment_user. mapBindings fills a five-slot array with the root ScrollView
 * in slot 0 and the views whose IDs viewIdMap lists in slots 1 to 4, and the constructor hands
 * those views to FragmentUserBinding. The layout has no variables or observed fields, so a rebind
 * only clears dirtyFlags.
 */
package app.resources.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.client.common.ui.resources.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {
    /**
     * The slot numbers here decide the casts in the private constructor: 1 is the picture, 2 the
     * name, 3 the bio card and 4 the bio text.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.user_picture, 1);
        viewIdMap.put(R.id.user_name, 2);
        viewIdMap.put(R.id.user_bio_wrapper, 3);
        viewIdMap.put(R.id.user_bio, 4);
    }

    @NonNull
    public final ScrollView rootView;
    /**
     * A nonzero value means a rebind is pending; -1 marks every bit dirty before the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public FragmentUserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
            root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentUserBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root, @NonNull Object[] boundViews
    ) {
        super(bindingComponent, root, 0, (TextView) boundViews[4], (MaterialCardView) boundViews[3],
            (TextView) boundViews[2], (ImageView) boundViews[1]);
        rootView = (ScrollView) boundViews[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 and then requesting a rebind keeps hasPendingBindings true until
            // executeBindings resets the flags to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

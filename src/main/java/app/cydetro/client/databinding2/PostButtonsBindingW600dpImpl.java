/*
 * Binds the post buttons of the w600dp layout to a PostFragmentViewModel held in post. Three
 * buttons are enabled only when a post exists, two of them are clickable only when canInteract is
 * also true, and the comments button shows a plural count label. setPost, or a change in one of
 * three observed LiveData values, sets a dirty bit under a lock and asks for a rebind.
 * executeBindings takes a snapshot of the bits and clears them, reads only the needed inputs and
 * writes only the views whose inputs changed.
 */
package app.cydetro.client.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomappbar.BottomAppBar;

import app.cydetro.client.R;
import app.cydetro.client.viewmodels.PostFragmentViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class PostButtonsBindingW600dpImpl extends PostButtonsBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the bottom bar is found by id, into slot 4; slots 0 to 3 hold the other views.
        viewIds.put(R.id.bottom_bar, 4);
    }

    public final CoordinatorLayout rootLayout;
    // Bits: 0 hasPost, 1 commentCount, 2 canInteract, 3 post, 4 full rebind
    public long dirtyFlags = -1L;

    public PostButtonsBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        // Collects five views from the inflated root into one array, which the private constructor
        // casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private PostButtonsBindingW600dpImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Three observed LiveData fields: 0 hasPost, 1 commentCount, 2 canInteract, matching the
        // ids handled in onFieldChange.
        super(bindingComponent, root, 3
                , (BottomAppBar) bindings[4]
                , (Button) bindings[2]
                , (View) bindings[1]
                , (View) bindings[3]
        );
        this.commentsButton.setTag(null);
        this.extinguish.setTag(null);
        this.ignite.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding on the root view under the library's dataBinding key lets it be
        // fetched from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 start value with only the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear share the lock used by setPost and onFieldChange, so a change
        // during this pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PostFragmentViewModel post = this.post;
        boolean buttonsClickable = false;
        boolean hasPost;
        String commentsButtonText;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x1d covers hasPost, canInteract, post and full rebind, so a canInteract change
            // alone re-reads hasPost, since clickability needs both.
            long hasPostFlags = dirtyFlags & 0x1dL;
            if (hasPostFlags != 0L) {
                LiveData<Boolean> hasPostLive;
                if (post != null) {
                    hasPostLive = post.hasPost;
                } else {
                    hasPostLive = null;
                }
                updateLiveDataRegistration(0, hasPostLive);
                hasPost = safeUnbox(hasPostLive != null ? hasPostLive.getValue() : null);
                if (hasPostFlags != 0L) {
                    if (hasPost) {
                        // 0x40 (post present) is the only route to reading canInteract below; 0x20
                        // marks no post.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                hasPost = false;
            }
            // 0x1a: the label depends only on commentCount, post and full rebind.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<Integer> commentCountLive;
                if (post != null) {
                    commentCountLive = post.commentCount;
                } else {
                    commentCountLive = null;
                }
                updateLiveDataRegistration(1, commentCountLive);
                int commentCount = safeUnbox(commentCountLive != null ? commentCountLive.getValue() : null);
                // getQuantityString picks the plural form for the count and also passes it as the
                // format argument; a null view model or value gives a count of 0.
                commentsButtonText = commentsButton.getResources()
                        .getQuantityString(R.plurals.post_comment_count, commentCount, Integer.valueOf(commentCount));
            } else {
                commentsButtonText = null;
            }
        } else {
            hasPost = false;
            commentsButtonText = null;
        }
        boolean canInteract;
        // canInteract is read and its observer registered only when a post is present in this
        // pass; otherwise the earlier registration is left as it is and the value counts as false.
        if ((dirtyFlags & 0x40L) != 0L) {
            LiveData<Boolean> canInteractLive;
            if (post != null) {
                canInteractLive = post.canInteract;
            } else {
                canInteractLive = null;
            }
            updateLiveDataRegistration(2, canInteractLive);
            canInteract = safeUnbox(canInteractLive != null ? canInteractLive.getValue() : null);
        } else {
            canInteract = false;
        }
        long clickableFlags = dirtyFlags & 0x1dL;
        // With hasPost true and canInteract true, the two buttons become clickable; with no post,
        // or canInteract false or null, they do not.
        if (clickableFlags != 0L && hasPost) {
            buttonsClickable = canInteract;
        }

        // 0x19: the enabled state follows hasPost alone, so a canInteract change does not touch
        // it.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.commentsButton.setEnabled(hasPost);
            this.extinguish.setEnabled(hasPost);
            this.ignite.setEnabled(hasPost);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.commentsButton, commentsButtonText);
        }
        // Uses the same mask as the hasPost read, so clickability is rewritten whenever hasPost or
        // canInteract may have changed.
        if (clickableFlags != 0L) {
            this.extinguish.setClickable(buttonsClickable);
            this.ignite.setClickable(buttonsClickable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is needed, because every input mask tested in
            // executeBindings includes 0x10.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setPost(PostFragmentViewModel post) {
        // The field is assigned before the bit is set, so the next pass reads the new view model
        // and moves its LiveData registrations to it.
        this.post = post;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 4 is also the id that setVariable maps to setPost.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is bound; any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setPost((PostFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only fieldId 0 is handled; each accepted field sets just its own input bit and
                // returns true, so a rebind follows.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}

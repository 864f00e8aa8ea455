/*
 * Binds a PostFragmentViewModel to the post button bar. The comments button shows a pluralized
 * comment count and is enabled only when a post exists. The extinguish and ignite views are tinted
 * by whether a post exists, and accept clicks only for a post that is not inactive. onFieldChange,
 * setPost and invalidateAll mark bits in mDirtyFlags. executeBindings takes and clears these bits
 * under the lock, re-reads only the LiveData they call for and updates just the views they touch.
 */
package app.cydetro.client.databinding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.cydetro.client.R;
import app.post.databinding.PluralsRes;
import app.cydetro.client.viewmodels.PostFragmentViewModel;

import com.google.android.material.bottomappbar.BottomAppBar;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PostButtonsBindingImpl extends PostButtonsBinding {

    /**
     * Only bottom_bar is found by id, at slot 4; slots 0 to 3 hold root, extinguish, ignite and
     * commentsButton as bound views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.bottom_bar, 4);
    }

    // Dirty bits: one per observed field (0x1-0x4), 0x8 for the post variable, 0x10 for invalidateAll
    public long mDirtyFlags = -1L;

    public final CoordinatorLayout mboundView0;

    public PostButtonsBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // Five slots and no includes.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5, null, viewIds));
    }

    private PostButtonsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _e) {
        // Three observed local fields, matching onFieldChange ids 0 to 2: commentCount, isInactive
        // and hasPost.
        super(_bindingComponent, _root, 3
            , (BottomAppBar) _e[4]
            , (Button) _e[3]
            , (View) _e[1]
            , (View) _e[2]
        );
        this.commentsButton.setTag(null);
        this.extinguish.setTag(null);
        this.ignite.setTag(null);
        this.mboundView0 = (CoordinatorLayout) _e[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies in every mask executeBindings tests, so replacing the flags with it
            // refreshes everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPost(PostFragmentViewModel post) {
        this.post = post;
        synchronized(this) {
            // Like 0x10, 0x8 is in every mask, so a new post refreshes count, tints, enabled state
            // and clickability.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the post, matching the parent bindings.
        if (4 == variableId) {
            setPost((PostFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePostCommentCount((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangePostIsInactive((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePostHasPost((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostCommentCount(LiveData<Integer> PostCommentCount, int fieldId) {
        // Only fieldId 0 sets a bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostIsInactive(LiveData<Boolean> PostIsInactive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostHasPost(LiveData<Boolean> PostHasPost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so later changes set fresh bits.
            mDirtyFlags = 0L;
        }
        PostFragmentViewModel post = this.post;
        String commentCountText;
        boolean hasPost;
        int extinguishColor;
        int igniteColor;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 covers commentCount, the post variable and invalidateAll.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<Integer> postCommentCount;
                if (post != null) {
                    postCommentCount = post.commentCount;
                } else {
                    postCommentCount = null;
                }
                // Slot 0 follows the current commentCount LiveData, and a null post, LiveData or
                // value yields a count of 0.
                updateLiveDataRegistration(0, postCommentCount);
                int count = safeUnbox(postCommentCount != null ? postCommentCount.getValue() : null);
                // The count picks the plural form and also fills the format argument, so 3
                // comments select the form for 3 and show 3.
                commentCountText = this.commentsButton.getResources()
                        .getQuantityString(PluralsRes.post_comment_count, count, Integer.valueOf(count));
            } else {
                commentCountText = null;
            }
            // 0x1e covers isInactive, hasPost, post and invalidateAll; hasPost is read even for an
            // isInactive change because clickability needs it.
            long hasPostDirty = dirtyFlags & 0x1eL;
            if (hasPostDirty != 0L) {
                LiveData<Boolean> postHasPost;
                if (post != null) {
                    postHasPost = post.hasPost;
                } else {
                    postHasPost = null;
                }
                updateLiveDataRegistration(2, postHasPost);
                hasPost = safeUnbox(postHasPost != null ? postHasPost.getValue() : null);
                if (hasPostDirty != 0L) {
                    if (hasPost) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // 0x1c leaves out isInactive, so tints and the enabled state follow only hasPost,
                // post or invalidateAll changes.
                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (hasPost) {
                        dirtyFlags |= 0x100L | 0x400L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0L) {
                    // With a post each view takes its own color; without one both take
                    // R.color.inactive.
                    extinguishColor = getColorFromResource(this.extinguish, hasPost ? R.color.extinguish : R.color.inactive);
                    igniteColor = getColorFromResource(this.ignite, hasPost ? R.color.ignite : R.color.inactive);
                } else {
                    extinguishColor = 0;
                    igniteColor = 0;
                }
            } else {
                hasPost = false;
                extinguishColor = 0;
                igniteColor = 0;
            }
        } else {
            commentCountText = null;
            hasPost = false;
            extinguishColor = 0;
            igniteColor = 0;
        }
        boolean clickable;
        // 0x40 means a post exists, and only then is isInactive read and observed; a post with
        // isInactive false makes clickable true.
        if ((dirtyFlags & 0x40L) != 0L) {
            LiveData<Boolean> postIsInactive;
            if (post != null) {
                postIsInactive = post.isInactive;
            } else {
                postIsInactive = null;
            }
            updateLiveDataRegistration(1, postIsInactive);
            clickable = !safeUnbox(postIsInactive != null ? postIsInactive.getValue() : null);
        } else {
            clickable = false;
        }
        long clickableDirty = dirtyFlags & 0x1eL;
        // Without a post, clickable is forced false whatever isInactive holds.
        if (clickableDirty == 0L || !hasPost) {
            clickable = false;
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            this.commentsButton.setEnabled(hasPost);
            // setImageTintList needs API 21, so older builds skip tinting, and the casts require
            // both views to be ImageViews.
            if (getBuildSdkInt() >= 21) {
                ((ImageView) this.extinguish).setImageTintList(ColorStateList.valueOf(extinguishColor));
                ((ImageView) this.ignite).setImageTintList(ColorStateList.valueOf(igniteColor));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.commentsButton, commentCountText);
        }
        // Focusable follows clickable, so an action that cannot be tapped cannot take focus
        // either.
        if (clickableDirty != 0) {
            this.extinguish.setClickable(clickable);
            this.extinguish.setFocusable(clickable);
            this.ignite.setClickable(clickable);
            this.ignite.setFocusable(clickable);
        }
    }
}

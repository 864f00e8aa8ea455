/*
 * Binds a PostFragmentViewModel into the default post layout: a CoordinatorLayout root, a progress
 * bar, a message LinearLayout, the included post_buttons and post_comments bindings, a refresher,
 * content, text and a button. onFieldChange records changes to observed LiveData or children as
 * bits in mDirtyFlags, and setPost and invalidateAll also set bits and request a rebind.
 * executeBindings takes and clears those bits under the lock. It re-reads only the isLoading and
 * hasPost values the bits call for, sets the visibility of the progress bar and message container,
 * and passes the view model to the children when the post changed. It finishes by running the
 * children's own bindings.
 */
package app.cydetro.client.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cydetro.client.R;
import app.cydetro.client.ui.views.MarkdownRecyclerView;
import app.cydetro.client.viewmodels.PostFragmentViewModel;

public class FragmentPostBindingImpl extends FragmentPostBinding {

    /**
     * Includes inside the root go to slots 3 and 4, sViewsWithIds puts refresher, content, text
     * and button at 5 to 8, and slots 1 and 2 hold the progress bar and message container.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"post_buttons", "post_comments"}, new int[]{3, 4}, new int[]{R.layout.post_buttons, R.layout.post_comments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresher, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.button, 8);
    }

    // Dirty bits: one per observed field (0x1-0x10), 0x20 for the post variable, 0x40 for invalidateAll
    public long mDirtyFlags = -1L;

    public final CoordinatorLayout mboundView0;

    public final ProgressBar progress;

    public final LinearLayout mboundView2;

    public FragmentPostBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // mapBindings fills the nine slots that sIncludes and sViewsWithIds describe, and the
        // private constructor casts them into fields.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentPostBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _e) {
        // Five observed local fields, matching onFieldChange ids 0 to 4; this layout has no
        // alternate editor or vertical center, so both are null.
        super(_bindingComponent, _root, 5
            , (Button) _e[8]
            , (PostButtonsBinding) _e[3]
            , (CommentEditorBindingBase) _e[4]
            , (MarkdownRecyclerView) _e[6]
            , (SwipeRefreshLayout) _e[5]
            , null
            , (TextView) _e[7]
            , null
        );
        this.mboundView0 = (CoordinatorLayout) _e[0];
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) _e[1];
        this.progress.setTag(null);
        this.mboundView2 = (LinearLayout) _e[2];
        this.mboundView2.setTag(null);
        setRootTag(_root);
        // Everything starts dirty, so the first executeBindings sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because 0x40 lies inside the 0x78, 0x68
                // and 0x60 masks executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        // Cascades so the included bindings redo all their views too.
        postButtons.invalidateAll();
        postComments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (postButtons.hasPendingBindings()) {
            return true;
        }
        if (postComments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle.
        postButtons.setLifecycleOwner(lifecycleOwner);
        postComments.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPost(PostFragmentViewModel post) {
        this.post = post;
        synchronized(this) {
            // 0x20 lies in every mask executeBindings tests, so a new post refreshes all outputs.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is applied; any other id returns false to tell the caller it was not
        // handled.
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
            return onChangePostButtons((PostButtonsBinding) object, fieldId);
        case 1 :
            return onChangePostComments((CommentEditorBindingBase) object, fieldId);
        case 2 :
            return onChangePostCommentsAlt((CommentEditorBindingBase) object, fieldId);
        case 3 :
            return onChangePostIsLoading((LiveData<Boolean>) object, fieldId);
        case 4 :
            return onChangePostHasPost((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostButtons(PostButtonsBinding PostButtons, int fieldId) {
        // Only fieldId 0 sets a bit; other ids return false and leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostComments(CommentEditorBindingBase PostComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostCommentsAlt(CommentEditorBindingBase PostCommentsAlt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostIsLoading(LiveData<Boolean> PostIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostHasPost(LiveData<Boolean> PostHasPost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives later in this method
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PostFragmentViewModel post = this.post;
        LiveData<Boolean> postIsLoading = null;
        Boolean isLoading;
        boolean hasPost;
        int messageVisibility;
        // Changes to the included bindings alone (0x1 to 0x4) skip this block.
        if ((dirtyFlags & 0x78L) != 0L) {
            long isLoadingDirty = dirtyFlags & 0x68L;
            // isLoading is read here only for an isLoading, post or invalidateAll change, so a
            // hasPost change alone leaves postIsLoading null.
            if (isLoadingDirty != 0L) {
                if (post != null) {
                    postIsLoading = post.isLoading;
                } else {
                    postIsLoading = null;
                }
                // Points observer slot 3 at the current LiveData, or at none when post is null.
                updateLiveDataRegistration(3, postIsLoading);
                if (postIsLoading != null) {
                    isLoading = postIsLoading.getValue();
                } else {
                    isLoading = null;
                }
                // A null post, LiveData or value unboxes to false, which leaves the message
                // container visible.
                boolean loading = safeUnbox(isLoading);
                if (isLoadingDirty != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if (loading) {
                    messageVisibility = View.GONE;
                } else {
                    messageVisibility = View.VISIBLE;
                }
            } else {
                postIsLoading = null;
                isLoading = null;
                messageVisibility = View.VISIBLE;
            }
            LiveData<Boolean> postHasPost;
            if (post != null) {
                postHasPost = post.hasPost;
            } else {
                postHasPost = null;
            }
            updateLiveDataRegistration(4, postHasPost);
            hasPost = safeUnbox(postHasPost != null ? postHasPost.getValue() : null);
            if ((dirtyFlags & 0x78L) != 0L) {
                // 0x80 marks the no-post case, which the next block tests to decide the progress
                // bar.
                if (hasPost) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            isLoading = null;
            messageVisibility = View.VISIBLE;
            hasPost = false;
        }
        boolean progressHidden = true;
        boolean notLoading;
        if ((dirtyFlags & 0x80L) != 0L) {
            // isLoading is read again because the first read is skipped when only hasPost changed;
            // otherwise loading would count as false.
            if (post != null) {
                postIsLoading = post.isLoading;
            }
            updateLiveDataRegistration(3, postIsLoading);
            boolean loading = safeUnbox(postIsLoading != null ? postIsLoading.getValue() : isLoading);
            if ((dirtyFlags & 0x68L) != 0L) {
                dirtyFlags |= !loading ? 0x800L : 0x1000L;
            }
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        long progressDirty = dirtyFlags & 0x78L;
        int progressVisibility;
        if (progressDirty != 0L) {
            // Progress shows only with no post while loading: hasPost=false and isLoading=true
            // give notLoading=false, progressHidden=false and VISIBLE, while any post keeps
            // progressHidden true and GONE.
            if (!hasPost) {
                progressHidden = notLoading;
            }
            if (progressDirty != 0L) {
                dirtyFlags |= progressHidden ? 0x400L : 0x200L;
            }
            if (progressHidden) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            progressVisibility = View.VISIBLE;
        }

        // The children get the view model only when the post variable or invalidateAll is dirty,
        // not on isLoading or hasPost changes.
        if ((dirtyFlags & 0x60L) != 0) {
            this.postButtons.setPost(post);
            this.postComments.setViewModel(post);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView2.setVisibility(messageVisibility);
        }
        // Runs the included layouts' pending bindings after this one has handed them the view
        // model.
        executeBindingsOn(postButtons);
        executeBindingsOn(postComments);
    }
}

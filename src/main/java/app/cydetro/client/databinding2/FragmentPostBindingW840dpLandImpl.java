/*
 * Binds a PostFragmentViewModel into the w840dp-land post layout: a ConstraintLayout root, a
 * progress bar, a message TextView, a vertical_center view, a refresher, content, and the included
 * post_buttons and comment editor. Its dirty-flag cycle matches the default binding.
 * onFieldChange, setPost and invalidateAll set bits under the lock, and executeBindings takes the
 * bits, re-reads isLoading and hasPost as needed and updates views. The editor is reached as
 * postCommentsAlt and button and postComments are null. The loading message is the text view
 * itself rather than a container.
 */
package app.cydetro.client.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cydetro.client.R;
import app.cydetro.client.ui.views.MarkdownRecyclerView;
import app.cydetro.client.viewmodels.PostFragmentViewModel;

public class FragmentPostBindingW840dpLandImpl extends FragmentPostBinding {

    /**
     * Eight slots: 0 root, 1 progress, 2 text, 3 and 4 the includes, then vertical_center,
     * refresher and content at 5 to 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Same include slots 3 and 4 as the default layout, but the editor is passed as
        // postCommentsAlt.
        sIncludes.setIncludes(0, new String[]{"post_buttons", "post_comments"}, new int[]{3, 4}, new int[]{R.layout.post_buttons, R.layout.post_comments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_center, 5);
        sViewsWithIds.put(R.id.refresher, 6);
        sViewsWithIds.put(R.id.content, 7);
    }

    // Dirty bits: one per observed field (0x1-0x10), 0x20 for the post variable, 0x40 for invalidateAll
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public final ProgressBar progress;

    public FragmentPostBindingW840dpLandImpl(DataBindingComponent _bindingComponent, View root) {
        // mapBindings fills those eight slots from sIncludes and sViewsWithIds before the private
        // constructor casts them.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPostBindingW840dpLandImpl(DataBindingComponent _bindingComponent, View _root, Object[] _e) {
        // Five observed local fields as in the default layout; button and postComments are null
        // here, so this class sends its child calls to postCommentsAlt.
        super(_bindingComponent, _root, 5
            , null
            , (PostButtonsBinding) _e[3]
            , null
            , (MarkdownRecyclerView) _e[7]
            , (SwipeRefreshLayout) _e[6]
            , (CommentEditorBindingBase) _e[4]
            , (TextView) _e[2]
            , (View) _e[5]
        );
        this.mboundView0 = (ConstraintLayout) _e[0];
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) _e[1];
        this.progress.setTag(null);
        // text comes from slot 2 as a bound view rather than through sViewsWithIds, so it is
        // treated like progress here.
        this.text.setTag(null);
        setRootTag(_root);
        // Starts with every output dirty so the first pass sets all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside the 0x78, 0x68 and 0x60 masks, so replacing the flags with it
                // forces every view update.
                mDirtyFlags = 0x40L;
        }
        postButtons.invalidateAll();
        // The editor is cascaded under its postCommentsAlt name, the only editor this layout
        // holds.
        postCommentsAlt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding or either child has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (postButtons.hasPendingBindings()) {
            return true;
        }
        if (postCommentsAlt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        postButtons.setLifecycleOwner(lifecycleOwner);
        // Children share the owner so their LiveData observers follow the same lifecycle.
        postCommentsAlt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPost(PostFragmentViewModel post) {
        this.post = post;
        synchronized(this) {
            // 0x20 is in every mask executeBindings tests, so all outputs refresh.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the post; other ids return false as not handled.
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
        // Only fieldId 0 sets a bit; other ids return false.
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
            // Taking and clearing under the lock lets concurrent changes land as fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PostFragmentViewModel post = this.post;
        LiveData<Boolean> postIsLoading = null;
        Boolean isLoading;
        boolean hasPost;
        int messageVisibility;
        if ((dirtyFlags & 0x78L) != 0L) {
            long isLoadingDirty = dirtyFlags & 0x68L;
            // Skipped when only hasPost changed, which leaves postIsLoading null for the block
            // below.
            if (isLoadingDirty != 0L) {
                if (post != null) {
                    postIsLoading = post.isLoading;
                } else {
                    postIsLoading = null;
                }
                // Slot 3 now follows the current isLoading LiveData, or nothing for a null post.
                updateLiveDataRegistration(3, postIsLoading);
                if (postIsLoading != null) {
                    isLoading = postIsLoading.getValue();
                } else {
                    isLoading = null;
                }
                // Null anywhere along post, LiveData or value counts as not loading.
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
                // 0x80 records that there is no post, which decides whether isLoading is consulted
                // for the progress bar.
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
            // Re-read needed because the first read is skipped for a hasPost-only change.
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
            // hasPost=true and isLoading=true keep progressHidden true, so GONE even while
            // loading; hasPost=false and isLoading=false give notLoading=true, also GONE.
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

        // The children get the view model only when the post variable or invalidateAll is dirty.
        if ((dirtyFlags & 0x60L) != 0) {
            this.postButtons.setPost(post);
            this.postCommentsAlt.setViewModel(post);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The text view itself hides while loading: isLoading=true gives GONE, while false or
            // null gives VISIBLE.
            this.text.setVisibility(messageVisibility);
        }
        // Children run their pending bindings after receiving the view model above.
        executeBindingsOn(postButtons);
        executeBindingsOn(postCommentsAlt);
    }
}

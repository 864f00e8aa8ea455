/*
 * Binds a comment editor layout to a PostFragmentViewModel. It watches five LiveData values
 * (comment count, sending, loading, post presence and comment text) and turns them into the
 * overlay, progress bar and counter visibility, the input's enabled state and its text. A setter
 * or a LiveData change sets one input bit in dirtyFlags under a lock and asks for a rebind.
 * executeBindings then takes a snapshot of the bits and clears them, reads only the inputs that
 * are needed, derives extra bits from them and writes only the views whose masks match. Text typed
 * into the input goes back to the view model through commentTextWatcher.
 */
package app.cydetro.client.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.cydetro.client.R;
import app.cydetro.client.ui.views.MarkdownRecyclerView;
import app.cydetro.client.viewmodels.PostFragmentViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the dirty-bit state and all view updates; the view fields of the base class are filled
 * through the super call in the private constructor.
 */
public class CommentEditorBinding extends CommentEditorBindingBase {

    /**
     * Maps the four layout ids to their slots, 5 to 8, in the array built by mapBindings; slots 0
     * to 4 hold the other views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.comment_new, 5);
        viewIds.put(R.id.comments_list, 6);
        viewIds.put(R.id.go_up, 7);
        viewIds.put(R.id.go_down, 8);
    }

    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextInputEditText commentInput;
    public final TextView counterView;

    // Bits: 0 commentCount, 1 isSending, 2 isLoading, 3 hasPost, 4 commentText, 5 viewModel, 6 full rebind
    public long dirtyFlags = -1L;

    /**
     * Collects nine views from the inflated root into one array, so the private constructor can
     * cast them by fixed slot.
     */
    public CommentEditorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private CommentEditorBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The count 5 reserves one observer slot per LiveData input, matching the ids 0 to 4 used
        // in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (TextInputLayout) bindings[5]
                , (MarkdownRecyclerView) bindings[6]
                , (View) bindings[1]
                , (FloatingActionButton) bindings[8]
                , (FloatingActionButton) bindings[7]
        );
        this.commentInput = (TextInputEditText) bindings[4];
        // Tags used in the layout to locate these views are cleared once the views are mapped.
        this.commentInput.setTag(null);
        this.counterView = (TextView) bindings[3];
        this.counterView.setTag(null);
        this.overlay.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // The snapshot and the clear happen under the same lock the setters and onFieldChange use,
        // so a change that arrives during this pass sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PostFragmentViewModel viewModel = this.viewModel;
        int overlayVisibility;
        boolean isLoading;
        LiveData<Boolean> hasPostLive;
        Boolean hasPostValue;
        boolean hasPost;
        String commentText;
        boolean commentInputEnabled;
        // 0x7f covers all seven input bits, and every apply mask at the end lies inside it, so
        // when none is set no view is touched.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x62 selects the isSending, viewModel and full-rebind bits, the only inputs the
            // overlay depends on.
            long isSendingFlags = dirtyFlags & 0x62L;
            if (isSendingFlags != 0L) {
                LiveData<Boolean> isSendingLive;
                if (viewModel != null) {
                    isSendingLive = viewModel.isSending;
                } else {
                    isSendingLive = null;
                }
                // Registering on each pass moves the observer to the current view model's
                // LiveData, or drops it when the view model is null.
                updateLiveDataRegistration(1, isSendingLive);
                // A null view model, a null LiveData or an unset value all unbox to false, which
                // hides the overlay.
                boolean isSending = safeUnbox(isSendingLive != null ? isSendingLive.getValue() : null);
                if (isSendingFlags != 0L) {
                    // Records sending (0x4000) or not sending (0x2000) in the local flags; derived
                    // bits sit above the seven input bits.
                    dirtyFlags |= isSending ? 0x4000L : 0x2000L;
                }
                if (!isSending) {
                    // The overlay shows only while sending.
                    overlayVisibility = View.GONE;
                } else {
                    overlayVisibility = View.VISIBLE;
                }
            } else {
                // This value is never written to the view, because the overlay is set only under
                // mask 0x62, the same test that skipped this branch.
                overlayVisibility = View.VISIBLE;
            }
            // 0x6d adds commentCount to the loading inputs because counter visibility combines
            // count, loading and post state, so a count change alone also re-reads isLoading.
            long isLoadingFlags = dirtyFlags & 0x6dL;
            if (isLoadingFlags != 0L) {
                LiveData<Boolean> isLoadingLive;
                if (viewModel != null) {
                    isLoadingLive = viewModel.isLoading;
                } else {
                    isLoadingLive = null;
                }
                updateLiveDataRegistration(2, isLoadingLive);
                isLoading = safeUnbox(isLoadingLive != null ? isLoadingLive.getValue() : null);
                if (isLoadingFlags != 0L) {
                    if (isLoading) {
                        // 0x400 (loading) later triggers a fresh read of hasPost and, when a post
                        // exists, of the comment count.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                isLoading = false;
            }
            // 0x6c selects the inputs of progress visibility, so a loading change re-reads hasPost
            // as well.
            long hasPostFlags = dirtyFlags & 0x6cL;
            if (hasPostFlags != 0L) {
                if (viewModel != null) {
                    hasPostLive = viewModel.hasPost;
                } else {
                    hasPostLive = null;
                }
                updateLiveDataRegistration(3, hasPostLive);
                if (hasPostLive != null) {
                    hasPostValue = hasPostLive.getValue();
                } else {
                    hasPostValue = null;
                }
                // The input is enabled exactly when hasPost is true; 0x68 leaves out the isLoading
                // bit, so a loading change alone does not touch the enabled state.
                if ((dirtyFlags & 0x68L) != 0L) {
                    commentInputEnabled = safeUnbox(hasPostValue);
                } else {
                    commentInputEnabled = false;
                }
                hasPost = safeUnbox(hasPostValue);
                if (hasPostFlags != 0L) {
                    if (hasPost) {
                        // 0x10000 marks a post, 0x8000 marks none; only 0x8000 lets isLoading feed
                        // hideProgress below.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                hasPostLive = null;
                hasPostValue = null;
                commentInputEnabled = false;
                hasPost = false;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<String> commentTextLive;
                if (viewModel != null) {
                    commentTextLive = viewModel.commentText;
                } else {
                    commentTextLive = null;
                }
                updateLiveDataRegistration(4, commentTextLive);
                if (commentTextLive != null) {
                    commentText = commentTextLive.getValue();
                } else {
                    commentText = null;
                }
            } else {
                commentText = null;
            }
        } else {
            overlayVisibility = View.VISIBLE;
            commentText = null;
            isLoading = false;
            hasPostLive = null;
            hasPostValue = null;
            commentInputEnabled = false;
            hasPost = false;
        }
        boolean noPost;
        // Runs only while loading and re-reads hasPost even when the block above skipped it, as
        // when only the count bit was set; if the LiveData is null it falls back to the value read
        // earlier.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                hasPostLive = viewModel.hasPost;
            }
            updateLiveDataRegistration(3, hasPostLive);
            hasPost = safeUnbox(hasPostLive != null ? hasPostLive.getValue() : hasPostValue);
            if ((dirtyFlags & 0x6cL) != 0L) {
                dirtyFlags |= !hasPost ? 0x8000L : 0x10000L;
            }
            noPost = !hasPost;
            if ((dirtyFlags & 0x400L) != 0L) {
                if (noPost) {
                    // 0x100 means loading without a post and 0x80 means loading with a post; only
                    // 0x80 leads to reading the comment count.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            noPost = false;
        }
        // With no post, the progress bar starts hidden when not loading; otherwise it starts false
        // and the hasPost check below decides.
        boolean hideProgress = (dirtyFlags & 0x8000L) != 0L ? !isLoading : false;
        int counterVisibility;
        boolean hideCounter;
        if ((dirtyFlags & 0x80L) != 0L) {
            LiveData<Integer> commentCountLive;
            if (viewModel != null) {
                commentCountLive = viewModel.commentCount;
            } else {
                commentCountLive = null;
            }
            counterVisibility = View.VISIBLE;
            updateLiveDataRegistration(0, commentCountLive);
            // The counter starts hidden when at least one comment exists; a null count unboxes to
            // 0 and keeps it shown.
            hideCounter = safeUnbox(commentCountLive != null ? commentCountLive.getValue() : null) > 0;
        } else {
            counterVisibility = View.VISIBLE;
            hideCounter = false;
        }
        // Without the loading bit this resets hideCounter to false; while loading, a missing post
        // forces it to true.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (noPost) {
                hideCounter = true;
            }
        } else {
            hideCounter = false;
        }
        long progressFlags = dirtyFlags & 0x6cL;
        int progressVisibility;
        if (progressFlags != 0L) {
            // A post always hides the progress bar, so the bar is visible only when there is no
            // post and isLoading is true.
            if (hasPost) {
                hideProgress = true;
            }
            if (progressFlags != 0L) {
                dirtyFlags |= hideProgress ? 0x40000L : 0x20000L;
            }
            if (hideProgress) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            progressVisibility = View.VISIBLE;
        }
        long counterFlags = dirtyFlags & 0x6dL;
        if (counterFlags != 0L) {
            // When not loading, the counter is always shown. While loading, the counter is hidden
            // when there is no post, hidden when there is a post with 3 comments, and shown when
            // there is a post with 0 comments.
            if (!isLoading) {
                hideCounter = false;
            }
            if (counterFlags != 0L) {
                dirtyFlags |= hideCounter ? 0x1000L : 0x800L;
            }
            counterVisibility = hideCounter ? View.GONE : View.VISIBLE;
        }

        // Each view is written only when one of its inputs changed; each mask repeats the one used
        // to compute its value above.
        if ((dirtyFlags & 0x62L) != 0L) {
            this.overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x6cL) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x6dL) != 0L) {
            this.counterView.setVisibility(counterVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.commentInput.setEnabled(commentInputEnabled);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // Pushes the LiveData text into the field on a viewModel, commentText or full-rebind
            // change.
            TextViewBindingAdapter.setText(this.commentInput, commentText);
        }
        // The watcher is attached only on a full rebind (bit 0x40), which the constructor's
        // invalidateAll sets.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentTextWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input, viewModel or rebind bit is left from setters or LiveData
            // changes.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit, which triggers every branch of executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PostFragmentViewModel viewModel) {
        // The field is assigned before the bit is set, so the next pass reads the new view model
        // and moves its LiveData registrations to it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is bound; any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setViewModel((PostFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the updateLiveDataRegistration calls in executeBindings; a change sets
        // the bit of that input only.
        switch (localFieldId) {
            case 0: {
                // Only fieldId 0 is handled; any other id returns false and marks nothing dirty.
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
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    // Writes the text typed in the comment input back to the view model
    public androidx.databinding.InverseBindingListener commentTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a string.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(commentInput);
            // viewModel
            PostFragmentViewModel viewModel = CommentEditorBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.commentText != null
            boolean viewModelCommentTextJavaLangObjectNull = false;
            // viewModel.commentText
            MutableLiveData<String> viewModelCommentText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no commentText LiveData, the typed text is dropped.
            if (viewModelJavaLangObjectNull) {

                viewModelCommentText = viewModel.commentText;

                viewModelCommentTextJavaLangObjectNull = (viewModelCommentText) != (null);
                if (viewModelCommentTextJavaLangObjectNull) {

                    // setValue is the main-thread form of the LiveData update, which fits because
                    // text-change callbacks run on the UI thread.
                    viewModelCommentText.setValue(callbackArg_0);
                }
            }
        }
    };
}

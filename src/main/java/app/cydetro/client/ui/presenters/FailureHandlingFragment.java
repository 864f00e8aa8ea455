package app.cydetro.client.ui.presenters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.cydetro.client.base.PresenterSupport;
import app.cydetro.client.ui.FailureHandler;
import app.cydetro.client.ui.Presenter;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u0003B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nJ\u0010\u0010\u000b\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\rH\u0016J\b\u0010\u000e\u001a\u00020\bH\u0016\u00a8\u0006\u000f", d2 = {"Lapp/cydetro/client/ui/presenters/FailureHandlingFragment;", "Landroidx/fragment/app/Fragment;", "Lapp/cydetro/client/ui/FailureHandler;", "Lapp/cydetro/client/ui/Presenter;", "contentLayoutId", "", "(I)V", "navigate", "", "uri", "Landroid/net/Uri;", "onAttach", "context", "Landroid/content/Context;", "onDestroy", "lib_release"}, k = 1, mv = {1, 1, 16})
public abstract class FailureHandlingFragment extends Fragment implements FailureHandler, Presenter {
    @Override
    public void onFailure(Throwable failure) {
        PresenterSupport.onFailure(this, failure);
    }

    @Override
    public void onDestroy() {
        // Cancel the coroutine scope tied to this fragment
        CoroutineScopeKt.cancel(LifecycleOwnerKt.getLifecycleScope(this), null);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
    }

    public FailureHandlingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}

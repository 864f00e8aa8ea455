package app.cydetro.client.ui.presenters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.cydetro.client.base.PresenterSupport;
import app.cydetro.client.ui.FailureHandler;
import app.cydetro.client.ui.Presenter;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScopeKt;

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

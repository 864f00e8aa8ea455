/*
 * Drives the app bar title text and visibility from two view models. Four LiveData slots are
 * observed: 0 title, 1 badgeEnabled, 2 notificationCount and 3 navigationVisible. Each change, a
 * new view model or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes the bits under the lock and walks a chain of conditions, where each input is read, and its
 * observer registered, only when the conditions before it pass. The title text follows the title
 * LiveData on its own mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.cydetro.client.R;
import app.cydetro.client.viewmodels.MainNavViewModel;
import app.cydetro.client.viewmodels.SettingsViewModel;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.lifecycle.MutableLiveData;

public class MainAppBarBindingImpl extends MainAppBarBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The toolbar goes to slot 2 and the navigation host to slot 3. The root, slot 0, and the
        // title view, slot 1, are mapped without an id entry here.
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.navigation_host, 3);
    }
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    public MainAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    // Takes the views that were mapped once, before the super constructor runs.
    private MainAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local field slots match the four cases in onFieldChange.
        super(bindingComponent, root, 4, (TextView) bindings[1], (FragmentContainerView) bindings[3], (MaterialToolbar) bindings[2]);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 forces a full rebind. It falls inside both masks used in executeBindings, 97
            // and 126.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 selects the main navigation view model and id 4 the settings one. Other
        // ids return false.
        if (1 == variableId) {
            setMainNavViewModel((MainNavViewModel) variable);
        } else if (4 == variableId) {
            setSettingsViewModel((SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMainNavViewModelTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeSettingsViewModelBadgeEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeMainNavViewModelNotificationCount((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeMainNavViewModelNavigationVisible((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMainNavViewModelTitle(LiveData<String> mainNavViewModelTitle, int fieldId) {
        // Bit 1 affects only the title text: it falls in mask 97 but not in 126, so visibility is
        // left alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelBadgeEnabled(MutableLiveData<Boolean> settingsViewModelBadgeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 falls in mask 126, so it reruns the whole visibility chain but not the
                // text.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainNavViewModelNotificationCount(LiveData<Integer> mainNavViewModelNotificationCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A count change, bit 4, also reruns the whole visibility chain, since that chain
                // rereads each input in turn.
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainNavViewModelNavigationVisible(LiveData<Boolean> mainNavViewModelNavigationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMainNavViewModel(MainNavViewModel mainNavViewModel) {
        this.mMainNavViewModel = mainNavViewModel;
        synchronized (this) {
            // Bit 32 falls in both masks, so a new navigation view model resets both the title
            // text and the visibility.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(SettingsViewModel settingsViewModel) {
        this.mSettingsViewModel = settingsViewModel;
        synchronized (this) {
            // Bit 16 falls only in mask 126, so a new settings view model affects visibility
            // alone.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsViewModel settingsViewModel = this.mSettingsViewModel;
        MainNavViewModel mainNavViewModel = this.mMainNavViewModel;
        // Starts as shown. Each failed condition below sets it to 0.
        int titleViewShown = 1;
        int titleViewVisibleInt = View.VISIBLE;
        // Mask 126 covers every input to visibility: bits 2, 4, 8, 16, 32 and 64.
        long dirtyFlagsP126 = dirtyFlags & 126;
        boolean settingsViewModelBadgeEnabledValue;
        if (dirtyFlagsP126 != 0) {
            LiveData<Boolean> settingsViewModelBadgeEnabled = null;
            if (settingsViewModel != null) {
                settingsViewModelBadgeEnabled = settingsViewModel.badgeEnabled;
            }
            // Slot 1 is re-registered on every visibility pass, for whichever settings view model
            // is current.
            updateLiveDataRegistration(1, settingsViewModelBadgeEnabled);
            settingsViewModelBadgeEnabledValue = safeUnbox(settingsViewModelBadgeEnabled != null ? settingsViewModelBadgeEnabled.getValue() : null);
            if (dirtyFlagsP126 != 0) {
                if (settingsViewModelBadgeEnabledValue) {
                    // Bit 256 marks the badge as enabled and gates reading navigationVisible
                    // below. Bit 128 marks it disabled.
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        } else {
            settingsViewModelBadgeEnabledValue = false;
        }
        String mainNavViewModelTitleValue;
        // Mask 97 is bits 1, 32 and 64: a title change, a new navigation view model or a full
        // rebind.
        if ((dirtyFlags & 97) != 0) {
            LiveData<String> mainNavViewModelTitle = null;
            if (mainNavViewModel != null) {
                mainNavViewModelTitle = mainNavViewModel.title;
            }
            updateLiveDataRegistration(0, mainNavViewModelTitle);
            if (mainNavViewModelTitle != null) {
                mainNavViewModelTitleValue = mainNavViewModelTitle.getValue();
            } else {
                mainNavViewModelTitleValue = null;
            }
        } else {
            mainNavViewModelTitleValue = null;
        }
        boolean mainNavViewModelNavigationVisibleValue;
        // navigationVisible is read, and slot 3 registered, only when the badge is enabled.
        if ((dirtyFlags & 256) != 0) {
            LiveData<Boolean> mainNavViewModelNavigationVisible = null;
            if (mainNavViewModel != null) {
                mainNavViewModelNavigationVisible = mainNavViewModel.navigationVisible;
            }
            updateLiveDataRegistration(3, mainNavViewModelNavigationVisible);
            mainNavViewModelNavigationVisibleValue = safeUnbox(mainNavViewModelNavigationVisible != null ? mainNavViewModelNavigationVisible.getValue() : null);
        } else {
            mainNavViewModelNavigationVisibleValue = false;
        }
        // The title view is only shown when the badge is enabled, navigation is visible and the count is positive.
        long dirtyFlagsP126Navigation = dirtyFlags & 126;
        if (dirtyFlagsP126Navigation != 0) {
            // A disabled badge forces the navigation flag to false, which in turn skips the count
            // check below.
            if (!settingsViewModelBadgeEnabledValue) {
                mainNavViewModelNavigationVisibleValue = false;
            }
            if (dirtyFlagsP126Navigation != 0) {
                if (mainNavViewModelNavigationVisibleValue) {
                    // Bit 1024 gates reading the notification count, and bit 512 marks navigation
                    // as hidden.
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        } else {
            mainNavViewModelNavigationVisibleValue = false;
        }
        if ((dirtyFlags & 1024) != 0) {
            LiveData<Integer> mainNavViewModelNotificationCount = null;
            if (mainNavViewModel != null) {
                mainNavViewModelNotificationCount = mainNavViewModel.notificationCount;
            }
            updateLiveDataRegistration(2, mainNavViewModelNotificationCount);
            // A null count unboxes to 0 and hides the title, like any count of zero or less.
            if (safeUnbox(mainNavViewModelNotificationCount != null ? mainNavViewModelNotificationCount.getValue() : null) <= 0) {
                titleViewShown = 0;
            }
        } else {
            titleViewShown = 0;
        }
        long dirtyFlagsP126Visibility = dirtyFlags & 126;
        if (dirtyFlagsP126Visibility != 0) {
            if (!mainNavViewModelNavigationVisibleValue) {
                // Example: badge true, navigation true and count 3 keep titleViewShown at 1, set
                // bits 256, 1024 and 4096, and leave VISIBLE. Badge false sets bits 128 and 512
                // and ends in GONE without reading the other two values.
                titleViewShown = 0;
            }
            if (dirtyFlagsP126Visibility != 0) {
                if (titleViewShown != 0) {
                    // Bits 4096 and 2048 only record the outcome, and nothing later reads them.
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if (titleViewShown == 0) {
                // The hidden title takes no layout space.
                titleViewVisibleInt = View.GONE;
            }
        }
        if ((dirtyFlags & 97) != 0) {
            // A null title, from a missing view model or an unset value, is passed through to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mainNavViewModelTitleValue);
        }
        if ((dirtyFlags & 126) != 0) {
            // Visibility is applied whenever any bit in mask 126 is set, so a pure title change
            // leaves it untouched.
            this.titleView.setVisibility(titleViewVisibleInt);
        }
    }
}

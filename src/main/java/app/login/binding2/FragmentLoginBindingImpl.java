/*
 * Binds the login form's fields to a LoginViewModel in both directions. setViewModel and
 * onFieldChange set bits in dirtyFlags and lead to a rebind. executeBindings then takes and clears
 * those bits and pushes only the affected values into the views. Meanwhile the two text-watcher
 * listeners write typed text back into the model's LiveData. The login button is enabled only when
 * both field checks pass and loginButtonEnabled holds true; the bit meanings are listed at the end
 * of the class.
 */
package app.login.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.cydetro.client.R;
import app.cydetro.client.viewmodels.LoginViewModel;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The register button is found by id rather than by a binding tag; it lands in slot 4,
        // which the private constructor casts to registerButton.
        VIEW_IDS.put(R.id.register, 4);
    }
    // views
    public final ScrollView scrollView;
    // listeners
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user edits passwordInput and copies the text into viewModel.password;
            // with no model or no LiveData the edit is not stored.
            String value = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                MutableLiveData<String> viewModelPassword = viewModel.password;
                if ((viewModelPassword) != (null)) {
                    viewModelPassword.setValue(value);
                }
            }
        }
    };
    public InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as passwordListener, from usernameInput into viewModel.username.
            String value = TextViewBindingAdapter.getTextString(usernameInput);
            LoginViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                MutableLiveData<String> viewModelUsername = viewModel.username;
                if ((viewModelUsername) != (null)) {
                    viewModelUsername.setValue(value);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = -1L;
    
    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: 0 is the scroll view, 1 the username input, 2 the
        // password input, 3 the login button and 4 the register button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    // Receives the views found by a single mapBindings pass
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (Button) bindings[3]
            , (TextInputEditText) bindings[2]
            , (Button) bindings[4]
            , (TextInputEditText) bindings[1]
            );
        // Clears the tags on the views found by tag; the register button, found by id, is not
        // touched.
        this.loginButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.passwordInput.setTag(null);
        this.usernameInput.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The initial -1 would also
            // count, but the constructor's invalidateAll has already replaced it with 64.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, the full-rebind bit. Every top-level mask tested in executeBindings
            // includes it, so all views are refreshed and the text watchers are attached.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the id of the layout's viewModel variable; any other id is refused with false.
        if (4 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration in executeBindings:
        // 0 loginButtonEnabled, 1 usernameFieldValid, 2 username, 3 passwordFieldValid, 4
        // password.
        switch (localFieldId) {
            case 0: 
                return onChangeViewModelLoginButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 1: 
                return onChangeViewModelUsernameFieldValid((LiveData<Boolean>) object, fieldId);
            case 2: 
                return onChangeViewModelUsername((MutableLiveData<String>) object, fieldId);
            case 3: 
                return onChangeViewModelPasswordFieldValid((LiveData<Boolean>) object, fieldId);
            case 4: 
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginButtonEnabled(LiveData<Boolean> ViewModelLoginButtonEnabled, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Only then is the bit set and
        // true returned, which tells the library a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameFieldValid(LiveData<Boolean> ViewModelUsernameFieldValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(MutableLiveData<String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordFieldValid(LiveData<Boolean> ViewModelPasswordFieldValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Notifies observers of property id 4, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock. A change arriving while this pass runs
        // therefore sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelPasswordValue = null;
        String viewModelUsernameValue = null;
        LoginViewModel viewModel = mViewModel;
        boolean viewModelUsernameFieldValidValue = false;
        boolean viewModelPasswordFieldValidValue = false;
        LiveData<String> viewModelPassword = null;
        LiveData<String> viewModelUsername = null;
        boolean viewModelFieldsValid = false;
        LiveData<Boolean> viewModelPasswordFieldValid = null;
        LiveData<Boolean> viewModelUsernameFieldValid = null;
        boolean viewModelLoginButtonEnabledValue = false;
        LiveData<Boolean> viewModelLoginButtonEnabled = null;
        boolean loginButtonEnabled = false;

        // 0x7f covers bits 0 to 6: a change to any watched LiveData, a new model, or a full
        // rebind.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x6b combines the model, full-rebind and three boolean bits (0x1, 0x2, 0x8) that
            // decide the login button's enabled state.
            if ((dirtyFlags & 0x6bL) != 0) {
                    viewModelUsernameFieldValid = (viewModel != null) ? viewModel.usernameFieldValid : null;
                    updateLiveDataRegistration(1, viewModelUsernameFieldValid);


                    viewModelUsernameFieldValidValue = ViewDataBinding.safeUnbox(viewModelUsernameFieldValid != null ? viewModelUsernameFieldValid.getValue() : null);
                if((dirtyFlags & 0x6bL) != 0) {
                        // 0x100 and 0x80 are set only on the local copy and record which branch of
                        // the username check this pass took.
                        if(viewModelUsernameFieldValidValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }
            }
                // 0x64 is the model, full rebind or username; 0x70 below is the same with password
                // in place of username.
                if ((dirtyFlags & 0x64L) != 0) {
                        viewModelUsername = (viewModel != null) ? viewModel.username : null;
                        updateLiveDataRegistration(2, viewModelUsername);

                        viewModelUsernameValue = viewModelUsername != null ? viewModelUsername.getValue() : null;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        viewModelPassword = (viewModel != null) ? viewModel.password : null;
                        updateLiveDataRegistration(4, viewModelPassword);

                        viewModelPasswordValue = viewModelPassword != null ? viewModelPassword.getValue() : null;
                }
        }
        // The password-valid LiveData is read and registered only when the username was valid.
        // Otherwise it is not registered in this pass and its value stays false, as with a
        // short-circuit and.
        if ((dirtyFlags & 0x100L) != 0) {



                    viewModelPasswordFieldValid = (viewModel != null) ? viewModel.passwordFieldValid : null;
                    updateLiveDataRegistration(3, viewModelPasswordFieldValid);


                    viewModelPasswordFieldValidValue = ViewDataBinding.safeUnbox(viewModelPasswordFieldValid != null ? viewModelPasswordFieldValid.getValue() : null);
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            // Example: username valid true and password valid false give false and bit 0x200.
            // loginButtonEnabled is then neither read nor registered, and the button is disabled.
            viewModelFieldsValid = ((viewModelUsernameFieldValidValue) ? (viewModelPasswordFieldValidValue) : false);
            if(viewModelFieldsValid) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {


                    viewModelLoginButtonEnabled = (viewModel != null) ? viewModel.loginButtonEnabled : null;
                    updateLiveDataRegistration(0, viewModelLoginButtonEnabled);


                    viewModelLoginButtonEnabledValue = ViewDataBinding.safeUnbox(viewModelLoginButtonEnabled != null ? viewModelLoginButtonEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            // The button is enabled only when both checks and loginButtonEnabled are true; a null
            // model or null value unboxes to false.
            loginButtonEnabled = ((viewModelFieldsValid) ? (viewModelLoginButtonEnabledValue) : false);
        }

        if ((dirtyFlags & 0x6bL) != 0) {

            this.loginButton.setEnabled(loginButtonEnabled);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Pushes the model's password into the view; with no model or no value it passes null.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only with bit 0x40, so plain value changes do not reattach the watchers.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.usernameInput, viewModelUsernameValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loginButtonEnabled
        flag 1 (0x2L): viewModel.usernameFieldValid
        flag 2 (0x4L): viewModel.username
        flag 3 (0x8L): viewModel.passwordFieldValid
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
        flag 7 (0x80L): viewModel.usernameFieldValid is false
        flag 8 (0x100L): viewModel.usernameFieldValid is true
        flag 9 (0x200L): viewModel.usernameFieldValid and viewModel.passwordFieldValid is false
        flag 10 (0x400L): viewModel.usernameFieldValid and viewModel.passwordFieldValid is true
    flag mapping end*/
}

/*
 * Shows the login form and turns its input into a login attempt on LoginViewModel. The login
 * button and the keyboard's done action on the password field both run attemptLogin. That method
 * focuses an empty field or else starts viewModel.login. When the view model's loggedInToken
 * becomes non-empty, the fragment sets loggedIn on the view model it shares with the activity and
 * fires the injected LoginTrigger, which is built with this fragment as its parameter.
 */
package app.cydetro.client.ui.presenters

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.cydetro.client.lib.login.R
import app.login.binding2.FragmentLoginBinding
import app.cydetro.client.ui.Reloadable
import app.cydetro.client.viewmodels.LoginViewModel
import app.cydetro.client.viewmodels.MainNavViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginFragment : Fragment(R.layout.fragment_login), Reloadable {
    /**
     * Set in onCreateView; onViewCreated and attemptLogin read it, so reading it before the view
     * exists throws.
     */
    lateinit var binding: FragmentLoginBinding
    val viewModel: LoginViewModel by viewModel()
    private val mainNavViewModel: MainNavViewModel by sharedViewModel()
    private val loginTrigger: LoginTrigger by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This observes with the fragment, not its view, as owner, so it stays active while the
        // view is recreated; an empty token changes nothing.
        viewModel.loggedInToken.observe(this) {
            if (it.isNotEmpty()) {
                mainNavViewModel.loggedIn.value = true
                loginTrigger.trigger()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentLoginBinding.inflate(inflater, container, false).also {
        // The layout binds to viewModel and follows the view's lifecycle, so its LiveData bindings
        // stop when the view is destroyed.
        it.viewModel = viewModel
        it.lifecycleOwner = viewLifecycleOwner
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each field is validated again whenever its LiveData in viewModel changes, through the
        // same validateFor that attemptLogin calls.
        mapOf(
            viewModel.username to binding.usernameInput,
            viewModel.password to binding.passwordInput
        ).forEach { (liveData, editText) ->
            liveData.observe(viewLifecycleOwner) { launch { editText.validateFor(it) } }
        }

        // Done on the password keyboard clicks the login button, so it takes the same path as a
        // tap; returning true consumes the action, and false leaves any other action to the
        // default handling.
        binding.passwordInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.loginButton.callOnClick()
                true
            } else
                false
        }

        binding.loginButton.setOnClickListener { attemptLogin() }
        binding.registerButton.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.login_register_link))
                )
            )
        }
    }

    private fun attemptLogin() {
        val username = binding.usernameInput.text.toString()
        val password = binding.passwordInput.text.toString()
        var invalidField: View? = null

        // Both fields are validated before the empty checks, so each is checked even when the
        // other one blocks the attempt.
        binding.usernameInput.validateFor(username)
        binding.passwordInput.validateFor(password)

        if (username.isEmpty())
            invalidField = binding.usernameInput

        // The password check runs last, so with both fields empty the focus goes to the password
        // field rather than the username field.
        if (password.isEmpty())
            invalidField = binding.passwordInput

        if (invalidField != null)
            invalidField.requestFocus()
        else
            launch { viewModel.login(username, password) }
    }


    /**
     * A refused or failed login leaves the user on this screen with a message.
     */
    override fun onError(failure: Throwable) {
        Toast.makeText(requireContext(), R.string.login_failure_login, Toast.LENGTH_SHORT).show()
    }

    /**
     * A trigger fired when the user has finished logging in.
     */
    interface LoginTrigger {
        /**
         * Fires this trigger.
         */
        fun trigger()
    }
}

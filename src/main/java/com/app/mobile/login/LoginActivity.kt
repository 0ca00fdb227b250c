/*
 * Binds the login form to LoginViewModel and reacts to its LiveData streams. A submit click hands
 * the field texts to login. The error streams set each field's TextInputLayout error, and a stored
 * auth fills both inputs. The credentials resource drives the progress overlay, then either opens
 * the dashboard through Navigator or shows a toast. Other error messages also appear as toasts.
 */
package com.app.mobile.login

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.BaseActivity
import app.main.Navigator
import app.ui.databinding.FormBinding
import app.vpn.viewmodel.LoginViewModel
import app.vpn.viewmodel.resource.Status
import com.emaratvpn.ae.R
import org.koin.android.ext.android.inject

/** The login form; a stored auth fills it, and valid credentials lead to the dashboard. */
class LoginActivity : BaseActivity<FormBinding>() {
    private val viewModel: LoginViewModel by inject()
    private val navigator: Navigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContent(R.layout.activity_login)
        binding.setViewModel(viewModel)
        binding.submitButton.setOnClickListener {
            // Either text may be null; the activity does no checking of its own, so empty or
            // missing values are judged by the view model.
            viewModel.login(binding.emailInput.text?.toString(), binding.passwordInput.text?.toString())
        }
        // An empty string clears the error, because ifEmpty turns it into null, which hides the
        // layout's error text.
        viewModel.getUsernameError().observe(this) { binding.emailLayout.error = it.ifEmpty { null } }
        viewModel.getPasswordError().observe(this) { binding.passwordLayout.error = it.ifEmpty { null } }
        viewModel.getVpnAuthState().observe(this) { state ->
            state.data?.let {
                binding.emailInput.setText(it.username)
                binding.passwordInput.setText(it.password)
            }
        }
        viewModel.getCredentials().observe(this) { state ->
            binding.formInclude.progressRoot.visibility = if (state.status == Status.LOADING) View.VISIBLE else View.GONE
            when (state.status) {
                Status.SUCCESS -> navigator.navigateToConnection(this)
                Status.ERROR -> Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                Status.LOADING -> {}
            }
        }
        viewModel.getErrorMessage().observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }
}

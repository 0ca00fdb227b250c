/*
 * Validates the login inputs and exposes one error LiveData per field for the form to observe.
 */
package app.vpn.viewmodel.validation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.emaratvpn.ae.R

/** Checks the login fields; each check sets its field's error message when the input is empty. */
class CredentialsValidator(val context: Context) {
    val usernameError = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()

    fun isUsernameValid(username: String?) = check(username, usernameError, R.string.error_username_empty)

    fun isPasswordValid(password: String?) = check(password, passwordError, R.string.error_password_empty)

    private fun check(value: String?, error: MutableLiveData<String>, message: Int): Boolean {
        // Null, empty or whitespace-only input fails; anything else passes unchanged.
        if (!value.isNullOrBlank()) return true
        // The message is resolved from resources at check time.
        error.value = context.getString(message)
        return false
    }
}

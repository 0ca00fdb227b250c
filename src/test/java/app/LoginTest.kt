/*
 * Covers the login form. Empty input shows both field errors and writes no VPN_AUTH. Valid input
 * shows the progress overlay, stores the pair in AppPreferences and opens the dashboard. A stored
 * auth fills the fields. type fills the inputs by their ids and presses submit, the same path a
 * user takes.
 */
package app

import android.view.View
import app.data.prefs.AppPreferences
import com.app.mobile.connection.ConnectionActivity
import com.app.mobile.login.LoginActivity
import com.emaratvpn.ae.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    private fun LoginActivity.type(user: String, password: String) {
        findViewById<TextInputEditText>(R.id.email_input).setText(user)
        findViewById<TextInputEditText>(R.id.password_input).setText(password)
        findViewById<View>(R.id.btn_submit).performClick()
    }

    @Test
    fun emptyFieldsShowTheirErrorsAndStoreNothing() {
        val activity = launch<LoginActivity>()
        activity.type("", "")
        // Waits only for the password error; both errors are then checked.
        idleUntil("field errors") { activity.findViewById<TextInputLayout>(R.id.password_layout).error != null }
        assertEquals(app.getString(R.string.error_username_empty), activity.findViewById<TextInputLayout>(R.id.email_layout).error)
        assertEquals(app.getString(R.string.error_password_empty), activity.findViewById<TextInputLayout>(R.id.password_layout).error)
        // Validation failed before anything was stored, so VPN_AUTH is still absent.
        assertNull(prefs.getString("VPN_AUTH", null))
    }

    @Test
    fun aValidLoginIsStoredAndOpensTheDashboard() {
        val activity = launch<LoginActivity>()
        activity.type("alice", "pa55")
        // Checked right after the click and before any idling, so the overlay is seen in its
        // LOADING state.
        assertEquals(View.VISIBLE, activity.binding.formInclude.progressRoot.visibility)
        // Navigating finishes the login activity, which signals that the dashboard was started.
        idleUntil("the dashboard") { activity.isFinishing }
        assertEquals(ConnectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val auth = AppPreferences(app).vpnAuth
        // The stored pair is read back through AppPreferences, which proves the login was saved in
        // the format the app reads.
        assertEquals("alice" to "pa55", auth.username to auth.password)
    }

    @Test
    fun aStoredAuthFillsTheForm() {
        storeAuth("bob", "hunter2")
        val activity = launch<LoginActivity>()
        // The stored auth reaches the form asynchronously through getVpnAuthState, so the test
        // waits for the email field.
        idleUntil("the stored auth") { activity.findViewById<TextInputEditText>(R.id.email_input).text.toString() == "bob" }
        assertEquals("hunter2", activity.findViewById<TextInputEditText>(R.id.password_input).text.toString())
    }
}

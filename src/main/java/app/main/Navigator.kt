/*
 * Starts the login or connection screen from a BaseActivity and finishes the caller by default, so
 * Back does not return to it.
 */
package app.main

import android.content.Intent
import app.BaseActivity
import com.app.mobile.connection.ConnectionActivity
import com.app.mobile.login.LoginActivity

class Navigator {
    /**
     * Pass shouldFinish = false to keep the calling activity beneath the login screen.
     */
    fun navigateToLogin(activity: BaseActivity<*>, shouldFinish: Boolean = true) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        if (shouldFinish) {
            activity.finish()
        }
    }

    fun navigateToConnection(activity: BaseActivity<*>) {
        activity.startActivity(Intent(activity, ConnectionActivity::class.java))
        activity.finish()
    }
}

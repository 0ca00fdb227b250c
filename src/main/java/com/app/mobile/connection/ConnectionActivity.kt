/*
 * Shows the dashboard by hosting a ConnectionFragment resolved from Koin. hostFragment gets the
 * saved state and a factory lambda, so the fragment is only resolved when the lambda is called.
 */
package com.app.mobile.connection

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.BaseActivity
import app.connection.ui.ConnectionFragment
import org.koin.android.ext.android.get

/** The dashboard: server list, connect and disconnect. */
class ConnectionActivity : BaseActivity<ViewDataBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostFragment(savedInstanceState) { get<ConnectionFragment>() }
    }
}

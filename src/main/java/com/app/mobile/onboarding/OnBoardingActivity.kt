/*
 * Serves as the launcher, hosting an OnBoardingFragment resolved from Koin. hostFragment gets the
 * saved instance state along with the factory lambda.
 */
package com.app.mobile.onboarding

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.BaseActivity
import app.onboarding.OnBoardingFragment
import org.koin.android.ext.android.get

/** The launcher: shows the onboarding pages. */
class OnBoardingActivity : BaseActivity<ViewDataBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostFragment(savedInstanceState) { get<OnBoardingFragment>() }
    }
}

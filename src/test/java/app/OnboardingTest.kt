/*
 * Checks OnBoardingActivity's pages. A fresh install shows three pages and three dots, with the
 * next button hidden. The arrow advances page by page to the last page, where the next button
 * appears and the prev and scroll-hint views hide. Pressing next there opens login and clears the
 * first_time flag. Pressing prev on the first page stores the same choice, so a later launch goes
 * straight to login.
 */
package app

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.app.mobile.login.LoginActivity
import com.app.mobile.onboarding.OnBoardingActivity
import com.emaratvpn.ae.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OnboardingTest : AppTest() {
    @Test
    fun freshInstallShowsTheOnboardingPages() {
        val activity = launch<OnBoardingActivity>()
        idleUntil("the first page") { app.getString(R.string.intro_1_main_text) in visibleTexts(activity.window.decorView) }
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // The pager and the dot row both hold three entries, one per page.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, activity.findViewById<LinearLayout>(R.id.dots).childCount)
        // On the first page the next button is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_next).visibility)
    }

    @Test
    fun theArrowLeadsToTheLastPageWhereGoOpensLogin() {
        val activity = launch<OnBoardingActivity>()
        val arrow = activity.findViewById<View>(R.id.img_arrow)
        // Two clicks move from page 0 to page 2, the last of the three.
        arrow.performClick()
        arrow.performClick()
        idleUntil("the last page") { activity.findViewById<View>(R.id.btn_next).visibility == View.VISIBLE }
        assertEquals(2, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_prev).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_scroll_right).visibility)
        val dots = activity.findViewById<LinearLayout>(R.id.dots)
        // The current page's dot is coloured differently from the first page's dot.
        assertTrue((dots.getChildAt(2) as android.widget.TextView).currentTextColor != (dots.getChildAt(0) as android.widget.TextView).currentTextColor)

        activity.findViewById<View>(R.id.btn_next).performClick()
        idleUntil("login") { activity.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // first_time defaults to true here, so false proves it was written.
        assertFalse(prefs.getBoolean("first_time", true))
    }

    @Test
    fun skipStoresTheChoiceAndALaterStartGoesStraightToLogin() {
        val first = launch<OnBoardingActivity>()
        first.findViewById<View>(R.id.btn_prev).performClick()
        idleUntil("login") { first.isFinishing }
        assertFalse(prefs.getBoolean("first_time", true))

        // A second launch in the same test sees the stored flag and finishes immediately.
        val second = launch<OnBoardingActivity>()
        idleUntil("login") { second.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }
}

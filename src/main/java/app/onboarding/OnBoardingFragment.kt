/*
 * Runs a three-page intro pager, keeps its dot indicator and buttons in step with the selected
 * page, and reacts to the view model's state by animating the root view or moving to login.
 * onCreate subscribes to viewModel.state and sends each non-null value to handleState.
 * onViewCreated attaches the pager adapter and page listener, draws the dots for page 0 and wires
 * the skip button. After that, each page selection redraws the dots and swaps which buttons are
 * visible.
 */
package app.onboarding

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.onboarding.pager.OnBoardingPagerAdapter
import app.resources.ui.fadeIn
import app.resources.ui.floatUp
import app.ui.databinding.IntroBinding
import app.ui.vpn.VpnBaseFragment
import app.vpn.viewmodel.resource.Resource
import app.vpn.viewmodel.resource.Status
import com.app.mobile.onboarding.OnBoardingActivity
import app.main.Navigator
import app.vpn.viewmodel.OnBoardingViewModel
import com.emaratvpn.ae.R
import org.koin.android.ext.android.inject
import timber.log.Timber

class OnBoardingFragment : VpnBaseFragment<IntroBinding>() {

    override fun getLayoutId()=R.layout.fragment_onboarding

    private val viewModel: OnBoardingViewModel by inject()
    private val navigator: Navigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is bound to the fragment's lifecycle rather than the view's, and null
        // values are dropped here.
        viewModel.state.observe(this) { if (it != null) handleState(it) }
    }

    private val pageListener = object : ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            updateDots(position)

            // Index 2 is the last of the adapter's three pages, so only the next button shows
            // there. Any other page shows skip, previous and the scroll hint instead. For example,
            // selecting page 1 hides next.
            if (position == 2){
                binding.nextButton.visibility = View.VISIBLE
                binding.skipButton.visibility = View.GONE
                binding.previousButton.visibility = View.GONE
                binding.scrollRightText.visibility = View.GONE
            }else{
                binding.nextButton.visibility = View.GONE
                binding.skipButton.visibility = View.VISIBLE
                binding.previousButton.visibility = View.VISIBLE
                binding.scrollRightText.visibility = View.VISIBLE
            }

        }

        override fun onPageScrolled( position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    /**
     * Rebuilds the indicator on every call. It clears dotsLayout, adds three bullet TextViews
     * tinted with the theme's colorAccent, then recolours the one at position with colorSecondary.
     * position must be 0 to 2, or dots[position] throws.
     */
    private fun updateDots(position: Int) {
        val dots = Array(3) { TextView(context) }

        binding.dotsLayout.removeAllViews()

        for (i in dots.indices) {

            // The overload that takes FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older
            // devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dots[i].text = Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY)
            } else {
                dots[i].text = Html.fromHtml("&#8226;")
            }
            dots[i].textSize = 35f
            // If the fragment is detached, this returns early and leaves only the dots added so
            // far.
            val ctx = context ?: return
            val styledAttr = ctx.obtainStyledAttributes(null, intArrayOf(R.attr.colorAccent))
            // require throws IllegalArgumentException when the theme lacks the attribute, so the
            // fallback of 0 in getColor is only reached when the attribute exists.
            require(styledAttr.hasValue(0)) { "Attribute not defined in set." }
            val color = styledAttr.getColor(0, 0)
            styledAttr.recycle()
            dots[i].setTextColor(color)

            binding.dotsLayout.addView(dots[i])

        }
        // set current dot active color.
        val current = dots[position]
        // The same detached check applies here: without a context, the current dot keeps the
        // accent colour.
        val ctx = context ?: return
        val styledAttr = ctx.obtainStyledAttributes(null, intArrayOf(R.attr.colorSecondary))
        require(styledAttr.hasValue(0)) { "Attribute not defined in set." }
        val color = styledAttr.getColor(0, 0)
        styledAttr.recycle()
        current.setTextColor(color)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // bind the view model to layout variable 1
        binding.setVariable(1, viewModel)

        binding.viewPager.adapter = OnBoardingPagerAdapter(childFragmentManager)
        binding.viewPager.addOnPageChangeListener(pageListener)

        // Set first dot active color for start page.
        updateDots(0)

        // No page change has happened yet, so the listener has not set this. Page 0 is not the
        // last page, so next stays hidden.
        binding.nextButton.visibility = View.GONE
        // Go to the next page
        binding.skipButton.setOnClickListener { binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1) }

        // Plays the floatUp animation on the root once the pager is set up.
        binding.root.floatUp()
    }

    /**
     * Plays fadeIn when the status is not LOADING and data is true, and floatUp otherwise. For
     * example, ERROR with true fades in, while SUCCESS with false floats up and navigates.
     * Navigation happens only for SUCCESS with data false; null data never navigates.
     */
    private fun handleState(state: Resource<Boolean>) {

        val view = binding.root


        if (state.status != Status.LOADING && state.data == true)
            view.fadeIn()
        else
            view.floatUp()

        when (state.status) {
            Status.LOADING -> {
                Timber.d("Loading...")
            }

            Status.ERROR -> {
                Timber.e("Error...")
            }

            Status.SUCCESS -> {
                Timber.d("Done...")
                if (state.data == false)
                    // This assumes the host activity is an OnBoardingActivity; the cast throws
                    // ClassCastException otherwise.
                    navigator.navigateToLogin(activity as OnBoardingActivity)

            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}

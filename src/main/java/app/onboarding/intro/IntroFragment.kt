/*
 * Shows one intro page whose headline, subtitle and image are picked by the index that newInstance
 * stores in the fragment's arguments.
 */
package app.onboarding.intro

import android.os.Bundle
import android.view.View
import app.ui.databinding.ProgressBinding
import app.ui.vpn.VpnBaseFragment
import com.emaratvpn.ae.R

class IntroFragment : VpnBaseFragment<ProgressBinding>() {

    companion object {
        fun newInstance(position: Int):IntroFragment {

            val fragment = IntroFragment()
            val args = Bundle()
            // The index is kept in the arguments Bundle, which the framework restores when it
            // recreates the fragment.
            args.putInt("position_key", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId()=R.layout.fragment_intro
    private var position: Int? = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // With no arguments this yields null, and a missing key gives getInt's default of 0.
        position = arguments?.getInt("position_key")

        // Indexes 0 and 1 get their own text. Index 2, null and any other value fall to the third
        // text; for example, position 5 shows intro_3_main_text.
        this.binding.bigText.text = when(position) {
            0 -> getString(R.string.intro_1_main_text)
            1 -> getString(R.string.intro_2_main_text)
            else -> getString(R.string.intro_3_main_text)
        }
        this.binding.smallText.text = when(position) {
            0 -> getString(R.string.intro_1_sub_text)
            1 -> getString(R.string.intro_2_sub_text)
            else -> getString(R.string.intro_3_sub_text)
        }
        this.binding.image.setImageResource(when(position) {
            0 -> R.drawable.ic_anonymous
            1 -> R.drawable.ic_anonymous
            2 -> R.drawable.ic_anonymous
            else -> R.drawable.ic_anonymous
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.vpn.viewmodel.OnBoardingViewModel;

/**
 * Onboarding screen binding. viewModel is its only variable and may be null until set.
 */
public abstract class IntroBinding extends ViewDataBinding {
    public final Button previousButton;
    public final Button nextButton;
    public final LinearLayout dotsLayout;
    public final Button skipButton;
    public final TextView scrollRightText;
    public final ViewPager viewPager;
    public OnBoardingViewModel viewModel;

    /**
     * The eight guidelines are accepted but not stored.
     */
    public IntroBinding(Object obj, View view, int i, Button btn_prev, Button btn_next, LinearLayout dots, Guideline guideline_b, Guideline guideline_bb, Guideline guideline_cl, Guideline guideline_cr, Guideline guideline_crr, Guideline guideline_ll, Guideline guideline_rr, Guideline guideline_t, Button img_arrow, TextView tv_scroll_right, ViewPager view_pager) {
        super(obj, view, i);
        this.previousButton = btn_prev;
        this.nextButton = btn_next;
        this.dotsLayout = dots;
        // The img_arrow view is a Button and is exposed as skipButton.
        this.skipButton = img_arrow;
        this.scrollRightText = tv_scroll_right;
        this.viewPager = view_pager;
    }
}

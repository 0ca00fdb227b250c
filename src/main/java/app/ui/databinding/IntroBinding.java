/*
 * Base binding for the onboarding screen. It holds the previous, next and skip buttons, the dots
 * row, the scroll hint text and the ViewPager, plus the OnBoardingViewModel variable. The eight
 * guidelines are accepted by the constructor but not kept.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.vpn.viewmodel.OnBoardingViewModel;

public abstract class IntroBinding extends ViewDataBinding {
    public final Button previousButton;
    public final Button nextButton;
    public final LinearLayout dotsLayout;
    public final Button skipButton;
    public final TextView scrollRightText;
    public final ViewPager viewPager;
    /**
     * The constructor leaves this null until a subclass assigns it.
     */
    public OnBoardingViewModel viewModel;

    public IntroBinding(Object bindingComponent, View root, int localFieldCount, Button btnPrev, Button btnNext, LinearLayout dots, Guideline guidelineB, Guideline guidelineBb, Guideline guidelineCl, Guideline guidelineCr, Guideline guidelineCrr, Guideline guidelineLl, Guideline guidelineRr, Guideline guidelineT, Button imgArrow, TextView tvScrollRight, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.previousButton = btnPrev;
        this.nextButton = btnNext;
        this.dotsLayout = dots;
        // The button passed in as imgArrow is stored as skipButton.
        this.skipButton = imgArrow;
        this.scrollRightText = tvScrollRight;
        this.viewPager = viewPager;
    }
}

/*
 * Concrete onboarding binding that maps fifteen view slots, attaches click listeners to the
 * previous and next buttons, and forwards their clicks to the OnBoardingViewModel. dirtyFlags
 * holds the pending work: invalidateAll sets bit 2, setViewModel adds bit 1, and each then
 * requests a rebind. executeBindings takes and clears the flags under the lock, and attaches the
 * listeners only when bit 2 was set. Both ClickCallback instances report back through onClick with
 * source ids 1 and 2.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.vpn.ui.generated.callback.ClickCallback;
import app.vpn.viewmodel.OnBoardingViewModel;

import com.emaratvpn.ae.R;

public class IntroBindingImpl extends IntroBinding implements ClickCallback.Listener {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    /**
     * -1 until invalidateAll() sets bit 2. Bit 1 marks a newly set view model.
     */
    public long dirtyFlags = -1;
    /**
     * This listener is created once in the constructor and attached to a button in
     * executeBindings.
     */
    public final android.view.View.OnClickListener nextClickListener;
    public final android.view.View.OnClickListener previousClickListener;
    public final ConstraintLayout rootLayout;

    public IntroBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // Slot 0 is the root, and slots 1 and 2 are the previous and next buttons, which have no
        // entry in viewsWithIds. Slots 3 to 14 come from the table in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, includedLayouts, viewsWithIds));
    }

    private IntroBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (Button) bindings[1], (Button) bindings[2], (LinearLayout) bindings[4], (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[13], (Guideline) bindings[11], (Guideline) bindings[12], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[10], (Button) bindings[3], (TextView) bindings[5], (ViewPager) bindings[14]);
        // The tags of the two buttons found without an id entry are cleared once they are mapped.
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are built before invalidateAll(), so the rebind it triggers never attaches
        // a null listener. Ids 1 and 2 select the branch taken in onClick.
        this.previousClickListener = new ClickCallback(this, 1);
        this.nextClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_arrow, 3);
        viewsWithIds.put(R.id.dots, 4);
        viewsWithIds.put(R.id.tv_scroll_right, 5);
        viewsWithIds.put(R.id.guideline_ll, 6);
        viewsWithIds.put(R.id.guideline_rr, 7);
        viewsWithIds.put(R.id.guideline_b, 8);
        viewsWithIds.put(R.id.guideline_bb, 9);
        viewsWithIds.put(R.id.guideline_t, 10);
        viewsWithIds.put(R.id.guideline_cr, 11);
        viewsWithIds.put(R.id.guideline_crr, 12);
        viewsWithIds.put(R.id.guideline_cl, 13);
        viewsWithIds.put(R.id.view_pager, 14);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 1 is accepted. Any other id returns false. The value is cast to
        // OnBoardingViewModel, so a value of a different type throws ClassCastException, while
        // null simply clears the model.
        if (1 != variableId) {
            return false;
        }
        setViewModel((OnBoardingViewModel) value);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public void setViewModel(OnBoardingViewModel onBoardingViewModel) {
        this.viewModel = onBoardingViewModel;
        synchronized (this) {
            // OR-ing in bit 1 keeps any pending bit 2. For example, if invalidateAll left 2
            // pending, the flags become 3; if a rebind already ran, they become 1.
            this.dirtyFlags |= 1;
        }
        // This notifies property 1, the same id that setVariable accepts, before asking for a
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a flag set while the
            // bind runs is kept for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches the listeners. A view model change on its own (bit 1) touches no
        // view, because onClick reads this.viewModel at the moment of the click.
        if ((flags & 2) != 0) {
            this.previousButton.setOnClickListener(this.previousClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change is ever handled.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both source ids call the same onButtonClick(). The model is read into a local and
        // null-checked, so a click before any model is set does nothing.
        if (sourceId == 1) {
            OnBoardingViewModel model = this.viewModel;
            if (model != null) {
                model.onButtonClick();
            }
        } else if (sourceId == 2) {
            OnBoardingViewModel model = this.viewModel;
            if (model != null) {
                model.onButtonClick();
            }
        }
    }
}

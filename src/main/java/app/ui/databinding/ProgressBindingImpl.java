/*
 * Concrete progress-view binding that maps nine slots, the root plus eight views with ids, and
 * tracks a single dirty flag. It has no variables and observes no fields. invalidateAll only sets
 * the flag and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.emaratvpn.ae.R;

public class ProgressBindingImpl extends ProgressBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    /**
     * The flag starts with all bits set, and the constructor's invalidateAll() then replaces the
     * value with 1.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ProgressBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // Slot 0 is the root ConstraintLayout, and slots 1 to 8 come from viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includedLayouts, viewsWithIds));
    }

    private ProgressBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slots 6, 7 and 8 become image, bigText and smallText. The guideline slots are listed in
        // the constructor's order (b, bb, ll, rr, t), so their indexes are not ascending.
        super(component, view, 0, (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[2], (Guideline) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline_ll, 1);
        viewsWithIds.put(R.id.guideline_rr, 2);
        viewsWithIds.put(R.id.guideline_b, 3);
        viewsWithIds.put(R.id.guideline_bb, 4);
        viewsWithIds.put(R.id.guideline_t, 5);
        viewsWithIds.put(R.id.img, 6);
        viewsWithIds.put(R.id.tv_big, 7);
        viewsWithIds.put(R.id.tv_small, 8);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            // This is the single flag bit. executeBindings() only clears it, so no view is written
            // here.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe.
        return false;
    }
}

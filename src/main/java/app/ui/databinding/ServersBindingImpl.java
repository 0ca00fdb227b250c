/*
 * Concrete server-chooser binding that maps six slots, one of which holds the included empty-state
 * binding, and keeps that child in step with itself. In dirtyFlags, bit 2 marks a full
 * invalidation and bit 1 a change reported for local field 0. It binds no view of its own, so
 * executeBindings clears the flags and runs the child's pending bindings. hasPendingBindings,
 * invalidateAll and setLifecycleOwner each reach the child too.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.mobile.view.EmptyRecyclerView;
import com.emaratvpn.ae.R;
import com.google.android.material.button.MaterialButton;

public class ServersBindingImpl extends ServersBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * -1 sets every bit, and the constructor then narrows it to 2 through invalidateAll().
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ServersBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewsWithIds));
    }

    private ServersBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 1 matches the single id that onFieldChange accepts. The card is
        // slot 0, the inner root is slot 1, and the included empty state is slot 2.
        super(component, view, 1, (CardView) bindings[0], (MaterialButton) bindings[3], (View) bindings[4], (EmptyStateBinding) bindings[2], (EmptyRecyclerView) bindings[5]);
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The view at slot 1 includes the empty_state layout, whose binding fills slot 2.
        includedLayouts.setIncludes(1, new String[]{"empty_state"}, new int[]{2}, new int[]{R.layout.empty_state});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.choose_server_text_view, 3);
        viewsWithIds.put(R.id.divider, 4);
        viewsWithIds.put(R.id.servers_recycler_view, 5);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The child gets the same owner. emptyState is used here without a null check, so it must
        // be present.
        this.emptyState.setLifecycleOwner(owner);
    }

    public final boolean onChangeServers(int fieldId) {
        // Only field id 0 sets bit 1. Any other id returns false and leaves the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces all bits with 2 and invalidates the child before scheduling a rebind
            // of this binding.
            this.dirtyFlags = 2;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeServers(fieldId);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child's pending bindings run after this binding's flags are cleared, in the same
        // pass.
        this.emptyState.executePendingBindings();
    }
}

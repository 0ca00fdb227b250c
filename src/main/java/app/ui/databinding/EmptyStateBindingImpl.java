/*
 * Concrete empty-state binding that finds its two views in the inflated tree and keeps a single
 * dirty flag. The layout has no variables and no observed fields, so a rebind only clears the
 * flag. invalidateAll sets the flag and asks for a rebind, and hasPendingBindings reports whether
 * the flag is still set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.emaratvpn.ae.R;

public class EmptyStateBindingImpl extends EmptyStateBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings fills a two-slot array. Slot 0 is the root and slot 1 is the view with id
        // tv_empty, as listed in viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewsWithIds));
    }

    private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        // Tagging the root view with this binding lets DataBindingUtil return this binding for
        // that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_empty, 1);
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
            // This is the only flag bit. executeBindings() clears it without touching any view.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and every change is ignored.
        return false;
    }
}

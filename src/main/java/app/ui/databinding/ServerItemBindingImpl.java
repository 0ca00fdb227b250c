/*
 * Concrete list-item binding that maps three slots, the root plus the icon and the switch, and
 * tracks a single dirty flag. With no variables and no observed fields, invalidateAll sets the
 * flag and requests a rebind, executeBindings only clears it, and hasPendingBindings reports it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.emaratvpn.ae.R;

public class ServerItemBindingImpl extends ServerItemBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    /**
     * The flag starts with all bits set, and the constructor's invalidateAll() then replaces the
     * value with 1.
     */
    public long dirtyFlags = -1;

    public ServerItemBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private ServerItemBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the root, which has no id entry. Slot 1 is img_server and slot 2 is
        // server_name_text_view, matching the constructor's icon, switch, root order.
        super(component, view, 0, (ImageView) bindings[1], (Switch) bindings[2], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_server, 1);
        viewsWithIds.put(R.id.server_name_text_view, 2);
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
            // One flag bit. executeBindings() clears it and binds nothing.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so every change is ignored.
        return false;
    }
}

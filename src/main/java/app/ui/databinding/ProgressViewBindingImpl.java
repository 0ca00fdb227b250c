/*
 * Binding for the progress overlay with no variables and no observed fields: it maps three views
 * into slots, and its single dirty bit only tracks whether a pass is due. invalidateAll sets that
 * bit and requests a rebind; executeBindings just clears it, so hasPendingBindings turns false
 * after the first pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.emaratvpn.ae.R;

public class ProgressViewBindingImpl extends ProgressViewBinding {
    /**
     * No includes inside this layout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public ProgressViewBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // Three slots: 0 the overlay root, 1 the message, 2 the cancel button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private ProgressViewBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // localFieldCount 0 matches onFieldChange never accepting a change.
        super(component, view, 0, (Button) bindings[2], (TextView) bindings[1], (View) bindings[0]);
        this.progressRoot.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.message_text_view, 1);
        viewsWithIds.put(R.id.cancel_button, 2);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit, cleared by executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }
}

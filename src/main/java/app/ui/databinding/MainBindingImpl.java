/*
 * Concrete main-screen binding that maps 21 view slots, two of which hold bindings of included
 * layouts, and drives those child bindings together with its own state. In mDirtyFlags, bit 1 is
 * set by a change reported for local field 0, bit 2 by a change for local field 1, and bit 8 by a
 * full invalidation. It writes no view of its own, so executeBindings only clears the flags and
 * then runs each child's pending bindings. hasPendingBindings, invalidateAll and setLifecycleOwner
 * each reach both children too.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.emaratvpn.ae.R;

public class MainBindingImpl extends MainBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    public final CoordinatorLayout coordinatorRoot;
    /**
     * Set to -1 in the constructor so all bits start set, until invalidateAll() narrows them to 8.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Both included bindings are dereferenced here without a null check, so each slot must
        // hold a binding.
        this.serversInclude.setLifecycleOwner(owner);
        this.progressInclude.setLifecycleOwner(owner);
    }

    public final boolean onChangeServersState(int fieldId) {
        // Only field id 0 counts. Any other id returns false and leaves the flags as they were.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeProgressState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock first. The children are asked
            // only after the lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.serversInclude.hasPendingBindings()) {
            return true;
        }
        if (this.progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so the -1 from the constructor is replaced
            // by the single bit 8 before the children are invalidated.
            this.mDirtyFlags = 8;
        }
        this.serversInclude.invalidateAll();
        this.progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to onChangeProgressState (bit 1) and local field 1 to
        // onChangeServersState (bit 2). Any other id returns false.
        if (localFieldId == 0) {
            return onChangeProgressState(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeServersState(fieldId);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Each child runs only its own pending work, since this binding writes no view itself.
        this.serversInclude.executePendingBindings();
        this.progressInclude.executePendingBindings();
    }

    static {
        // There are 21 slots. The view at slot 0 includes choose_server, whose binding fills slot
        // 3, and progress_view, whose binding fills slot 4.
        includedLayouts = new IncludedLayouts(21);
        includedLayouts.setIncludes(0, new String[]{"choose_server", "progress_view"}, new int[]{3, 4}, new int[]{R.layout.choose_server, R.layout.progress_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_name, 2);
        viewsWithIds.put(R.id.guideline_m, 5);
        viewsWithIds.put(R.id.btn_state, 6);
        viewsWithIds.put(R.id.btn_connected_server, 7);
        viewsWithIds.put(R.id.down_speed_text_view, 8);
        viewsWithIds.put(R.id.state_text_view, 9);
        viewsWithIds.put(R.id.up_speed_text_view, 10);
        viewsWithIds.put(R.id.btn_connect, 11);
        viewsWithIds.put(R.id.btn_servers, 12);
        viewsWithIds.put(R.id.start_date_text_view_lbl, 13);
        viewsWithIds.put(R.id.end_date_text_view_lbl, 14);
        viewsWithIds.put(R.id.barrier_lbl, 15);
        viewsWithIds.put(R.id.start_date_text_view, 16);
        viewsWithIds.put(R.id.end_date_text_view, 17);
        viewsWithIds.put(R.id.barrier, 18);
        viewsWithIds.put(R.id.expiry_date_text_view, 19);
        viewsWithIds.put(R.id.ad_container, 20);
    }

    public MainBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, includedLayouts, viewsWithIds));
    }

    private MainBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 2 matches the two ids that onFieldChange handles. Slot 2, the
        // app-name view, is passed in but not stored.
        super(component, view, 2, (FrameLayout) bindings[20], (View) bindings[2], (Barrier) bindings[18], (Barrier) bindings[15], (Button) bindings[11], (Button) bindings[7], (Button) bindings[12], (ImageButton) bindings[6], (ServersBinding) bindings[3], (TextView) bindings[8], (TextView) bindings[17], (TextView) bindings[14], (TextView) bindings[19], (Guideline) bindings[5], (ProgressViewBinding) bindings[4], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[10]);
        this.mDirtyFlags = -1;
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This runs last, after both root views are assigned and tagged, and it also invalidates
        // both children.
        invalidateAll();
    }
}

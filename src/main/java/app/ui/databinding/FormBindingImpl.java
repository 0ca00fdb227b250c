/*
 * Data-binding class for the login form: the constructor maps the layout's views into twelve
 * slots, including an included progress overlay, and the LoginViewModel is its only variable.
 * Setting the view model, a change in the include, or invalidateAll sets bits in dirtyFlags and
 * requests a rebind; executeBindings clears them and flushes the include. Several calls forward to
 * the include so both bindings share lifecycle and pending state.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.vpn.viewmodel.LoginViewModel;

import com.emaratvpn.ae.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormBindingImpl extends FormBinding {
    /**
     * Says the frame in slot 9 holds one progress_view include, bound into slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 the progress include, bit 2 a newly set view model, bit 4 the initial pass.
     */
    public long dirtyFlags = -1;

    public FormBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // 12 slots: 0 the root, 8 the progress include, 9 the frame holding it, the rest by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, includedLayouts, viewsWithIds));
    }

    private FormBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // localFieldCount 1 is the include, watched as local field 0; each slot is cast to the
        // view type of its position.
        super(component, view, 1, (FrameLayout) bindings[0], (View) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3], (Guideline) bindings[4], (Button) bindings[5], (TextInputEditText) bindings[6], (TextInputLayout) bindings[7], (ProgressViewBinding) bindings[8], (FrameLayout) bindings[9], (TextInputEditText) bindings[10], (TextInputLayout) bindings[11]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[9]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(9, new String[]{"progress_view"}, new int[]{8}, new int[]{R.layout.progress_view});
        viewsWithIds = new SparseIntArray();
        // Slot 8 comes from the include above; slots 0 and 9 are not looked up by id.
        viewsWithIds.put(R.id.content_view, 1);
        viewsWithIds.put(R.id.guideline_m, 2);
        viewsWithIds.put(R.id.guideline_m4, 3);
        viewsWithIds.put(R.id.guideline_m5, 4);
        viewsWithIds.put(R.id.btn_submit, 5);
        viewsWithIds.put(R.id.email_input, 6);
        viewsWithIds.put(R.id.email_layout, 7);
        viewsWithIds.put(R.id.password_input, 10);
        viewsWithIds.put(R.id.password_layout, 11);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the progress include observes on the same lifecycle as the form.
        this.formInclude.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 1 is the view model; other ids return false so the caller knows they were
        // not taken.
        if (1 != variableId) {
            return false;
        }
        setViewModel((LoginViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
        synchronized (this) {
            // Set under the lock because invalidateAll and executeBindings write the same field.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, the include's pending state decides.
        return this.formInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any earlier bits are replaced by the initial-pass bit.
            this.dirtyFlags = 4;
        }
        this.formInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the progress include; only its field id 0 marks it changed.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // All bits drop together; the include's own pending work is then run through its
            // executePendingBindings.
            this.dirtyFlags = 0;
        }
        this.formInclude.executePendingBindings();
    }
}

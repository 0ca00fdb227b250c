// Stands in for androidx.databinding.ViewDataBinding (databinding-runtime is served by no registry here).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/** Base of the generated bindings: finds their views and runs their bindings on the main thread. */
public abstract class ViewDataBinding {
    /** The binding whose layout includes this one; it takes over this binding's rebinds. */
    public ViewDataBinding mContainingBinding;
    private final View mRoot;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    /**
     * Keeps only the root; the library also uses bindingComponent and allocates one observer slot
     * per local field, both ignored here.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Only stores the owner; the library also observes its lifecycle and skips rebinds until it
     * has started, which requestRebind here never checks.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** A layout without variables accepts none; bindings with variables override this. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Posts one pass of executePendingBindings(), or hands it to the including binding. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // The library waits for the next frame through Choreographer, not a plain Handler post.
        mUiHandler.post(mRebindRunnable);
    }

    /**
     * Runs just this binding; the library forwards the call to the containing binding when one is
     * set.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /** A changed property of an included binding makes the including one rebind. */
    public void notifyPropertyChanged(int fieldId) {
        if (mContainingBinding != null) mContainingBinding.requestRebind();
    }

    /**
     * Slot 0 is root; below it a view tagged binding_N fills slot N, a view tagged
     * layout/NAME_0 naming an include is bound as that include (not descended), and any other view
     * whose id is in viewsWithIds fills that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) mapChildren(component, (ViewGroup) root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent component, ViewGroup parent, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        for (int c = 0; c < parent.getChildCount(); c++) {
            View view = parent.getChildAt(c);
            Object tag = view.getTag();
            String name = tag instanceof String ? (String) tag : "";
            if (name.startsWith("binding_")) {
                bindings[Integer.parseInt(name.substring(8))] = view;
            } else if (name.startsWith("layout/") && includes != null && includes.bind(component, view, name.substring(7, name.lastIndexOf('_')), bindings)) {
                continue;
            } else if (viewsWithIds != null && viewsWithIds.get(view.getId(), -1) > 0) {
                bindings[viewsWithIds.get(view.getId())] = view;
            }
            if (view instanceof ViewGroup) mapChildren(component, (ViewGroup) view, bindings, includes, viewsWithIds);
        }
    }

    /** The included layouts of a binding, registered per slot of the view that holds them. */
    public static class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] indexes;
        private final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** Binds view as the include named name into its slot; false if no include has that name. */
        boolean bind(DataBindingComponent component, View view, String name, Object[] bindings) {
            for (int i = 0; i < layouts.length; i++) {
                for (int j = 0; layouts[i] != null && j < layouts[i].length; j++) {
                    if (layouts[i][j].equals(name)) {
                        bindings[indexes[i][j]] = DataBindingUtil.bind(component, view, layoutIds[i][j]);
                        return true;
                    }
                }
            }
            return false;
        }
    }
}

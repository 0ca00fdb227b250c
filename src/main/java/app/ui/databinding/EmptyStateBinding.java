/*
 * Base binding for the empty-state layout. It keeps the root ConstraintLayout and its message
 * TextView as final fields, set once from the views a subclass passes to the constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public final TextView tvEmpty;
    public final ConstraintLayout rootLayout;

    public EmptyStateBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvEmpty = textView;
    }

}

package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the empty-state layout. It has no variables, only the root layout and the message
 * text.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {

    public final TextView tvEmpty;
    public final ConstraintLayout rootLayout;

    public EmptyStateBinding(Object obj, View view, int i, ConstraintLayout rootLayout, TextView textView) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.tvEmpty = textView;
    }

}

/*
 * Abstract base for the progress overlay's binding, holding its three views as final fields that
 * ProgressViewBindingImpl fills from mapped slots.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the progress overlay: its root is shown and hidden as a whole.
 */
public abstract class ProgressViewBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final TextView messageTextView;
    public final View progressRoot;

    /**
     * ProgressViewBindingImpl passes slot 0, the overlay root, as progressRoot and a
     * localFieldCount of 0.
     */
    public ProgressViewBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, TextView messageTextView, View progressRoot) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.messageTextView = messageTextView;
        this.progressRoot = progressRoot;
    }
}

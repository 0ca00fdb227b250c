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

    public ProgressViewBinding(Object obj, View view, int i, Button cancel_button, TextView message_text_view, View progressRoot) {
        super(obj, view, i);
        this.cancelButton = cancel_button;
        this.messageTextView = message_text_view;
        this.progressRoot = progressRoot;
    }
}

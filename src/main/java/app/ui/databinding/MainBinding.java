/*
 * Base binding for the main connection screen. It keeps the connect, servers, connected-server and
 * state buttons, the speed, state and date texts, and two included bindings: a servers binding and
 * a progress binding. Views used only for layout, such as the ad container, the app-name view, the
 * barriers, the date labels and a guideline, are passed in but not stored. Each included binding
 * is null-checked before it is linked back to this one.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class MainBinding extends ViewDataBinding {

    public final Button connectButton;
    public final Button serversButton;
    public final TextView downSpeedText;
    public final TextView endDateText;
    public final TextView expiryDateText;
    public final Button connectedServerButton;
    public final ServersBinding serversInclude;
    public final ProgressViewBinding progressInclude;
    public final TextView startDateText;
    public final ImageButton stateButton;
    public final TextView stateText;
    public final TextView upSpeedText;

    /**
     * The start and end date label views are accepted but not kept, so they cannot be reached
     * through this binding.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adContainer, View appName, Barrier barrier, Barrier barrierLbl, Button btnConnect, Button btnConnectedServer, Button btnServers, ImageButton btnState, ServersBinding serversBinding, TextView downSpeedTextView, TextView endDateTextView, TextView endDateTextViewLbl, TextView expiryDateTextView, Guideline guidelineM, ProgressViewBinding progressBinding, TextView startDateTextView, TextView startDateTextViewLbl, TextView stateTextView, TextView upSpeedTextView) {
        super(bindingComponent, root, localFieldCount);
        this.connectButton = btnConnect;
        this.serversButton = btnServers;
        this.connectedServerButton = btnConnectedServer;
        this.stateButton = btnState;
        this.serversInclude = serversBinding;
        // The included layouts' bindings are contained in this one.
        if (this.serversInclude != null) {
            this.serversInclude.mContainingBinding = this;
        }
        this.downSpeedText = downSpeedTextView;
        this.endDateText = endDateTextView;
        this.expiryDateText = expiryDateTextView;
        this.progressInclude = progressBinding;
        // The progress binding is linked the same way as the servers binding, and the link is
        // skipped when it is null.
        if (this.progressInclude != null) {
            this.progressInclude.mContainingBinding = this;
        }
        this.startDateText = startDateTextView;
        this.stateText = stateTextView;
        this.upSpeedText = upSpeedTextView;
    }
}

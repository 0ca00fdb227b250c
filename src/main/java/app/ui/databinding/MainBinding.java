package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the main screen. Its two included layouts are held as nested bindings.
 */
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
     * Many views are accepted but not stored: the ad container, app name, both barriers, the
     * guideline and both date labels.
     */
    public MainBinding(Object obj, View view, int i, FrameLayout ad_container, View app_name, Barrier barrier, Barrier barrier_lbl, Button btn_connect, Button btn_connected_server, Button btn_servers, ImageButton btn_state, ServersBinding serversBinding, TextView down_speed_text_view, TextView end_date_text_view, TextView end_date_text_view_lbl, TextView expiry_date_text_view, Guideline guideline_m, ProgressViewBinding progressBinding, TextView start_date_text_view, TextView start_date_text_view_lbl, TextView state_text_view, TextView up_speed_text_view) {
        super(obj, view, i);
        this.connectButton = btn_connect;
        this.serversButton = btn_servers;
        this.connectedServerButton = btn_connected_server;
        this.stateButton = btn_state;
        this.serversInclude = serversBinding;
        ServersBinding servers = this.serversInclude;
        // The included layouts' bindings are contained in this one.
        if (servers != null) {
            servers.mContainingBinding = this;
        }
        this.downSpeedText = down_speed_text_view;
        this.endDateText = end_date_text_view;
        this.expiryDateText = expiry_date_text_view;
        this.progressInclude = progressBinding;
        ProgressViewBinding progress = this.progressInclude;
        // The progress include is linked the same way. Either include may be null and is then
        // skipped.
        if (progress != null) {
            progress.mContainingBinding = this;
        }
        this.startDateText = start_date_text_view;
        this.stateText = state_text_view;
        this.upSpeedText = up_speed_text_view;
    }
}

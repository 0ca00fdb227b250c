/*
 * Base binding for one server list item. It keeps the root layout, the server icon, and a Switch
 * stored as serverNameTextView. The static inflate helper inflates the item_server layout through
 * DataBindingUtil and casts the result, so it throws ClassCastException if that layout yields a
 * binding of another type.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.emaratvpn.ae.R;

public abstract class ServerItemBinding extends ViewDataBinding {
    public final ImageView serverIcon;
    public final Switch serverNameTextView;
    public ServerItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, Switch serverSwitch, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.serverIcon = iconImage;
        this.serverNameTextView = serverSwitch;
        this.rootLayout = rootLayout;
    }

    /**
     * attachToRoot is passed straight through, so the inflated item is added to root only when it
     * is true.
     */
    public static ServerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ServerItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_server, root, attachToRoot);
    }

    public final ConstraintLayout rootLayout;
}

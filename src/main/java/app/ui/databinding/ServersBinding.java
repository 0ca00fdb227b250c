/*
 * Base binding for the server chooser card. It keeps the card, a toggle button, the server
 * RecyclerView and an included empty-state binding, which it links back to itself when present.
 * The divider view is passed to the constructor but not stored.
 */
package app.ui.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.app.mobile.view.EmptyRecyclerView;
import com.google.android.material.button.MaterialButton;

public abstract class ServersBinding extends ViewDataBinding {

    public final CardView cardView;
    public final MaterialButton toggleButton;
    public final EmptyStateBinding emptyState;
    public final EmptyRecyclerView serversRecyclerView;

    public ServersBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, MaterialButton materialButton, View divider, EmptyStateBinding emptyState, EmptyRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        // The materialButton argument is stored as toggleButton.
        this.toggleButton = materialButton;
        this.emptyState = emptyState;
        // The included layout's binding is contained in this one.
        if (this.emptyState != null) {
            this.emptyState.mContainingBinding = this;
        }
        this.serversRecyclerView = recyclerView;
    }

}

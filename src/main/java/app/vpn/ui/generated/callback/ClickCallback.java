/*
 * Turns View clicks into Listener calls tagged with the id given at construction; the clicked view
 * is passed along too.
 */
package app.vpn.ui.generated.callback;

import android.view.View;

/**
 * Click listener that reports its source id, so one Listener can tell its views apart.
 */
public final class ClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Each instance always reports the id fixed in its constructor.
        mListener.onClick(mSourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}

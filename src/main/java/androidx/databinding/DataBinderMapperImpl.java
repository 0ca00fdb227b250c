/*
 * Maps a layout resource id to the generated binding class for it, built over a view that is
 * already inflated. getDataBinder is the hook DataBindingUtil calls to get a binding, so
 * BaseActivity.bindContent ends up here. The checks run from top to bottom, and the first id that
 * matches wins.
 */
package androidx.databinding;

import android.view.View;

import app.ui.databinding.EmptyStateBindingImpl;
import app.ui.databinding.FormBindingImpl;
import app.ui.databinding.IntroBindingImpl;
import app.ui.databinding.MainBindingImpl;
import app.ui.databinding.ProgressBindingImpl;
import app.ui.databinding.ProgressViewBindingImpl;
import app.ui.databinding.ServerItemBindingImpl;
import app.ui.databinding.ServersBindingImpl;

import com.emaratvpn.ae.R;

/**
 * The app's layouts and the bindings DataBindingUtil builds for them; null for any other layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts are paired with bindings by id, not by name: fragment_connection yields
        // MainBindingImpl and fragment_intro yields ProgressBindingImpl. A new layout needs its
        // own line here, or DataBindingUtil gets null for it.
        if (layoutId == R.layout.fragment_connection) return new MainBindingImpl(component, view);
        if (layoutId == R.layout.choose_server) return new ServersBindingImpl(component, view);
        if (layoutId == R.layout.progress_view) return new ProgressViewBindingImpl(component, view);
        if (layoutId == R.layout.empty_state) return new EmptyStateBindingImpl(component, view);
        if (layoutId == R.layout.item_server) return new ServerItemBindingImpl(component, view);
        if (layoutId == R.layout.fragment_onboarding) return new IntroBindingImpl(component, view);
        if (layoutId == R.layout.fragment_intro) return new ProgressBindingImpl(component, view);
        if (layoutId == R.layout.activity_login) return new FormBindingImpl(component, view);
        return null;
    }
}

// Stands in for androidx.databinding.DataBinderMapper (databinding-runtime is served by no registry here).
package androidx.databinding;

import android.view.View;

/** Maps a layout id to the binding that binds its views. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}

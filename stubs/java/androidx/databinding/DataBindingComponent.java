// Stands in for androidx.databinding.DataBindingComponent (databinding-runtime is served by no registry here).
package androidx.databinding;

/** Marker for the component handed through binding construction. */
public interface DataBindingComponent {
}

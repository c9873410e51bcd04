// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates into
// the app: the app declares no binding adapters, so it has no methods.
package androidx.databinding;

public interface DataBindingComponent {
}

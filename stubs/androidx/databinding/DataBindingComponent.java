// Stand-in for androidx.databinding.DataBindingComponent (androidx.databinding:databinding-runtime,
// Google Maven only). The app declares no binding adapters, so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (the runtime is not
// served by Maven Central). The app declares no binding adapters of its own, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

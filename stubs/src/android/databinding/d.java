// Stand-in for the data-binding component type under the obfuscated name the app's bindings take.
package android.databinding;

public interface d extends DataBindingComponent {
}

package android.databinding;

// The app's binding adapters are all static: its component has nothing to hand to them.
public interface DataBindingComponent {
}

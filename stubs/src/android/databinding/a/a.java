// Stand-in for the data-binding CompoundButtonBindingAdapter under its obfuscated name: hands on to it.
package android.databinding.a;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.widget.CompoundButton;

public class a {

    // set checked
    public static void a(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }
}

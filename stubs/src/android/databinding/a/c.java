// Stand-in for the data-binding TextViewBindingAdapter under its obfuscated name: hands on to it.
package android.databinding.a;

import android.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;

public class c {

    // set text
    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}

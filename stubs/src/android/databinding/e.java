// Stand-in for the data-binding library's DataBindingUtil under its obfuscated name: hands on to it.
package android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class e {

    // inflate
    public static <T extends i> T a(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                    boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}

// Stand-in for the data-binding ImageViewBindingAdapter under its obfuscated name: hands on to it.
package android.databinding.a;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class b {

    // set image drawable
    public static void a(ImageView view, Drawable drawable) {
        ImageViewBindingAdapter.setImageDrawable(view, drawable);
    }
}

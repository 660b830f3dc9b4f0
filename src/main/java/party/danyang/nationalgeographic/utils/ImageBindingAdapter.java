package party.danyang.nationalgeographic.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageBindingAdapter {

    // loads the image at that address into the view; nothing for an empty address
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(view.getContext()).load(url).into(view);
    }
}

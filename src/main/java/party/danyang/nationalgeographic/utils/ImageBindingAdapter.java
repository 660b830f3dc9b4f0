package party.danyang.nationalgeographic.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageBindingAdapter {

    // loads the image at that address into the view; an empty address clears it
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Cancelling stops an earlier load, still on its way, from filling the view after it
            // is cleared.
            Picasso.with(view.getContext()).cancelRequest(view);
            view.setImageDrawable(null);
            return;
        }
        Picasso.with(view.getContext()).load(url).into(view);
    }
}

/*
 * Shows Picture items in the item_detail layout; a row's id is its url's hash, and its binding
 * receives the Picture as variable 7.
 */
package party.danyang.nationalgeographic.adapter;

import android.databinding.i;
import android.text.TextUtils;

import java.util.List;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.model.album.Picture;

public class PictureAdapter extends BindingAdapter<Picture> {
    public PictureAdapter(List<Picture> pictures) {
        super(R.layout.item_detail, pictures);
        // 设置stableIds为true
        b(true);
    }

    // item id
    @Override
    public long a(int position) {
        // Null pictures and empty urls all yield 0, so such rows share one id.
        return get(position) != null && !TextUtils.isEmpty(((Picture) get(position)).getUrl()) ?
                ((Picture) get(position)).getUrl().hashCode() : 0;
    }

    @Override
    public void bindItem(i binding, int position) {
        binding.a(7, get(position));
    }
}

/*
 * Shows Album items in the item_album_list layout; a row's id is its url's hash, and its binding
 * receives the Album as variable 2.
 */
package party.danyang.nationalgeographic.adapter;

import android.databinding.i;
import android.text.TextUtils;

import java.util.List;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.model.albumlist.Album;

public class AlbumAdapter extends BindingAdapter<Album> {

    public AlbumAdapter(List<Album> albums) {
        super(R.layout.item_album_list, albums);
        // 设置stableIds为true
        b(true);
    }

    // item id
    @Override
    public long a(int position) {
        // Null albums and empty urls all yield 0, so such rows share one id.
        return get(position) != null && !TextUtils.isEmpty(((Album) get(position)).getUrl()) ?
                ((Album) get(position)).getUrl().hashCode() : 0;
    }

    @Override
    public void bindItem(i binding, int position) {

        binding.a(2, get(position));
    }
}

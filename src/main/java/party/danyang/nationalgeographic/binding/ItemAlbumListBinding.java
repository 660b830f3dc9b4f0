/*
 * Binds an Album to a card list item: the album's URL goes to the cover image through
 * ImageBindingAdapter.loadImage, and its title goes to the TextView. setAlbum stores the album,
 * sets bit 0x2, notifies id 2 and calls super.f(). b() snapshots and clears the bits, reads both
 * album fields once, and applies them when the album bit or the full-refresh bit 0x4 is set.
 */
package party.danyang.nationalgeographic.binding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import party.danyang.nationalgeographic.utils.ImageBindingAdapter;
import party.danyang.nationalgeographic.model.albumlist.Album;

public class ItemAlbumListBinding extends android.databinding.i {

    private static final android.databinding.i.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView cover;
    public final TextView title;
    private final CardView card;
    private Album album;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts as all ones; the constructor's invalidateAll() narrows it to 0x4. Bit 0x1 has no
     * setter here.
     */
    private long dirtyFlags = -1L;

    public ItemAlbumListBinding(android.databinding.d bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Three slots: 0 card root, 1 cover, 2 title.
        Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cover = (ImageView) bindings[1];
        this.cover.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        a(root);
        invalidateAll();
    }

    public static ItemAlbumListBinding bind(View root, android.databinding.d component) {
        if (!"layout/item_album_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new ItemAlbumListBinding(component, root);
    }

    public void setAlbum(Album value) {

        this.album = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);

        super.f();
    }

    /**
     * Id 1 is accepted and ignored, so callers setting it get true with no change; id 2 sets the
     * album; any other id returns false.
     */
    @Override
    public boolean a(int variableId, Object variable) {

        switch (variableId) {
            case 1:
                // accepted, but not used by this layout
                return true;
            case 2:
                setAlbum((Album) variable);
                return true;
            default:
                // variable not handled
        }

        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        // Left null unless the album is non-null, so a null album clears the title and passes a
        // null URL to the loader.
        String albumTitle = null;
        String albumUrl = null;
        Album album;

        synchronized (this) {
            // Make a copy of all flags, so setters can
            // be called safely without conflicting with this thread.
            dirtyFlags = this.dirtyFlags;
            // Reset to zero so that the setters work.
            this.dirtyFlags = 0L;
        }

        // retrieve data from variables
        album = this.album;

        // 0x6 is the album bit 0x2 plus the full-refresh bit 0x4. For example, after setAlbum the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the item is redrawn.
        if ((dirtyFlags & 0x6L) != 0) {

            if (album != null) {
                // read album.title, album.url
                albumTitle = album.getTitle();
                albumUrl = album.getUrl();
            }
        }

        // process execution dependent bindings
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.loadImage(this.cover, albumUrl);
            android.databinding.a.c.a(this.title, albumTitle);
        }
    }

    @Override
    public boolean c() {
        // Any remaining bit means a refresh is pending.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4, which the 0x6 mask in b() matches.
            dirtyFlags = 4L;
        }
        f();
    }

    // flag mapping
    //   flag 1 (0x2L): album
    //   flag 2 (0x4L): null
}

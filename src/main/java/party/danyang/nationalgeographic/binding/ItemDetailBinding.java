/*
 * Binds a Picture to a card item that shows its thumbnail in a RadioImageView. setPicture stores
 * the picture, sets bit 0x1 under the lock, notifies id 7 and calls super.f(). b() takes and
 * clears the bits and, when the picture bit or the full-refresh bit 0x2 is set, loads the
 * thumbnail through ImageBindingAdapter.loadImage.
 */
package party.danyang.nationalgeographic.binding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import party.danyang.nationalgeographic.utils.ImageBindingAdapter;
import party.danyang.nationalgeographic.model.album.Picture;
import party.danyang.nationalgeographic.widget.RadioImageView;

public class ItemDetailBinding extends android.databinding.i {

    private static final android.databinding.i.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RadioImageView image;
    private final CardView card;
    private Picture picture;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public ItemDetailBinding(android.databinding.d bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Two slots: 0 card root, 1 image; both tags are cleared after lookup.
        Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (RadioImageView) bindings[1];
        this.image.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        a(root);
        invalidateAll();
    }

    public static ItemDetailBinding bind(View root, android.databinding.d component) {
        if (!"layout/item_detail_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new ItemDetailBinding(component, root);
    }

    public void setPicture(Picture value) {

        this.picture = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);

        super.f();
    }

    /**
     * Only id 7 is handled; a value that is not a Picture fails the cast.
     */
    @Override
    public boolean a(int variableId, Object variable) {

        switch (variableId) {
            case 7:
                setPicture((Picture) variable);
                return true;
            default:
                // variable not handled
        }

        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        // Stays null for a null picture, so the loader is then called with null.
        String pictureThumb = null;
        Picture picture;

        synchronized (this) {
            // Make a copy of all flags, so setters can
            // be called safely without conflicting with this thread.
            dirtyFlags = this.dirtyFlags;
            // Reset to zero so that the setters work.
            this.dirtyFlags = 0L;
        }

        // retrieve data from variables
        picture = this.picture;

        // Mask 0x3 is picture bit 0x1 plus refresh bit 0x2. After the constructor the flags are
        // 0x2, so the first pass calls the loader even before any picture is set.
        if ((dirtyFlags & 0x3L) != 0) {

            if (picture != null) {
                // read picture.thumb
                pictureThumb = picture.getThumb();
            }
        }

        // process execution dependent bindings
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.image, pictureThumb);
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2 rather than adding to them.
            dirtyFlags = 2L;
        }
        f();
    }

    // flag mapping
    //   flag 0 (0x1L): picture
    //   flag 1 (0x2L): null
}

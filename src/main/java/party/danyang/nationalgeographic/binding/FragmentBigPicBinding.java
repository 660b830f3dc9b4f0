/*
 * Binds one image URL to a TouchImageView that is the layout's root. setImageUrl stores the URL,
 * sets bit 0x1 under the lock, notifies property id 8 and calls super.f(). b() takes and clears
 * the bits and, if the URL bit or the full-refresh bit 0x2 is set, hands the URL to
 * ImageBindingAdapter.loadImage.
 */
package party.danyang.nationalgeographic.binding;

import android.util.SparseIntArray;
import android.view.View;

import party.danyang.nationalgeographic.utils.ImageBindingAdapter;
import party.danyang.nationalgeographic.widget.TouchImageView;

public class FragmentBigPicBinding extends android.databinding.i {

    private static final android.databinding.i.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TouchImageView image;
    private String imageUrl;

    static {
        // No included layouts and no extra id-mapped views; the image is slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits are set at first; invalidateAll() in the constructor narrows this to 0x2.
     */
    private long dirtyFlags = -1L;

    public FragmentBigPicBinding(android.databinding.d bindingComponent, View root) {

        super(bindingComponent, root, 0);

        Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.image = (TouchImageView) bindings[0];
        this.image.setTag(null);
        a(root);
        invalidateAll();
    }

    public static FragmentBigPicBinding bind(View root, android.databinding.d component) {
        if (!"layout/fragment_big_pic_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new FragmentBigPicBinding(component, root);
    }

    public void setImageUrl(String value) {

        this.imageUrl = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);

        super.f();
    }

    /**
     * Only id 8 is handled; any other id returns false and changes nothing.
     */
    @Override
    public boolean a(int variableId, Object variable) {

        switch (variableId) {
            case 8:
                setImageUrl((String) variable);
                return true;
            default:
                // variable not handled
        }

        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        String imageUrl;

        synchronized (this) {
            // Make a copy of all flags, so setters can
            // be called safely without conflicting with this thread.
            dirtyFlags = this.dirtyFlags;
            // Reset to zero so that the setters work.
            this.dirtyFlags = 0L;
        }

        // retrieve data from variables
        imageUrl = this.imageUrl;

        // 0x3 covers both bits, so a URL change (0x1) or a full refresh (0x2) reloads the image,
        // even when the URL is null.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.image, imageUrl);
        }
    }

    @Override
    public boolean c() {
        // Any bit still set means a refresh is pending.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2 rather than adding to them; the 0x3 mask in b() still
            // matches.
            dirtyFlags = 2L;
        }
        f();
    }

    // flag mapping
    //   flag 0 (0x1L): imageUrl
    //   flag 1 (0x2L): null
}

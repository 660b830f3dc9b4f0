/*
 * Fills a picture detail screen from a Picture and a hidden flag. The views sit in a seven-slot
 * array; the toolbar and view pager go up to PictureDetailBinding, and the rest stay private here.
 * Setters record bits in dirtyFlags. b() turns the picture into title, content and a formatted
 * author line, and turns the flag into the visibility of the scroll view and toolbar.
 */
package party.danyang.nationalgeographic.binding;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.model.album.Picture;

public class PictureDetailBindingImpl extends PictureDetailBinding {

    private static final b sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pager is found by id (slot 6); slots 0 to 5 are the tagged container, toolbar,
        // scroll, title, content and author.
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    // views
    private final FrameLayout container;
    private final NestedScrollView scroll;
    private final TextView title;
    private final TextView content;
    private final TextView author;

    /**
     * Bits are 0x1 for picture, 0x2 for hidden and 0x4 for a full rebind; text updates on 0x5 and
     * visibility on 0x6. Starts at -1 until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;
    // variables
    private Picture picture;
    private boolean hidden;

    public PictureDetailBindingImpl(android.databinding.d component, View root) {
        // The slot array is built inside the this(...) argument because Java needs the super call
        // first, and the superclass needs the toolbar and pager from that array.
        this(component, root,a(component, root, 7, sIncludes, sViewsWithIds));
    }

    private PictureDetailBindingImpl(android.databinding.d component, View root, Object[] bindings) {
        super(component, root, 0,
                (Toolbar) bindings[1], (ViewPager) bindings[6]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.scroll = (NestedScrollView) bindings[2];
        this.scroll.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.author = (TextView) bindings[5];
        this.author.setTag(null);
        this.toolbar.setTag(null);

        a(root);
        invalidateAll();
    }

    @Override
    public void setPicture(Picture picture) {
        this.picture = picture;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.f();
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.f();
    }

    // set variable by id
    @Override
    public boolean a(int variableId, Object variable) {
        // Id 7 routes to setPicture and 5 to setHidden, the same ids the setters pass to
        // notifyPropertyChanged; the boolean cast throws on null.
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setPicture((Picture) variable);
                break;
            case 5:
                setHidden((boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    // execute bindings
    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running after this keeps its
        // bit for the next run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Picture picture = this.picture;
        boolean hidden = this.hidden;

        int authorVisibility = 0;
        boolean authorIsEmpty = false;
        String authorText = null;
        int hiddenVisibility = 0;
        String pictureGetTitle = null;
        String pictureGetContent = null;
        String authorFormat = null;
        String pictureGetAuthor = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With no picture, all three strings stay null; the author line is then still
            // formatted but hidden, since the empty test sees null.
            if (picture != null) {
                pictureGetTitle = picture.getTitle();
                pictureGetContent = picture.getContent();
                pictureGetAuthor = picture.getAuthor();
            }
            // Read on every text update; e.g. author "A" gives the formatted line and VISIBLE,
            // while null or "" gives GONE.
            authorFormat = e().getResources().getString(R.string.author);
            authorText = String.format(authorFormat, pictureGetAuthor);
            authorIsEmpty = TextUtils.isEmpty(pictureGetAuthor);

            if ((dirtyFlags & 0x5L) != 0) {
                if (authorIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            authorVisibility = (authorIsEmpty) ? View.GONE : View.VISIBLE;
        }

        // hidden true sets both the scroll view and the toolbar to GONE, and false sets them to
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (hidden) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            hiddenVisibility = (hidden) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.scroll.setVisibility(hiddenVisibility);
            this.toolbar.setVisibility(hiddenVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.a.c.a(this.title, pictureGetTitle);
            android.databinding.a.c.a(this.content, pictureGetContent);
            android.databinding.a.c.a(this.author, authorText);
            this.author.setVisibility(authorVisibility);
        }
    }

    // has pending bindings
    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        super.f();
    }

}

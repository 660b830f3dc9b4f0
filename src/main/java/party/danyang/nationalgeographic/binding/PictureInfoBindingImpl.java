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

public class PictureInfoBindingImpl extends PictureDetailBinding {

    private static final b sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    // views
    private final FrameLayout container;
    private final NestedScrollView scroll;
    private final TextView title;
    private final TextView content;
    private final TextView author;

    private long dirtyFlags = -1;
    // variables
    private Picture picture;
    private boolean hidden;

    public PictureInfoBindingImpl(android.databinding.d component, View root) {
        this(component, root,a(component, root, 7, sIncludes, sViewsWithIds));
    }

    private PictureInfoBindingImpl(android.databinding.d component, View root, Object[] bindings) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Picture picture = this.picture;
        boolean hidden = this.hidden;

        int hiddenAsInt19 = 0;
        boolean isEmptyPictureGetAuthorObject16 = false;
        java.lang.String stringFormatToolbarResourcesGetStringR2id12PictureGetAuthorObject = null;
        int hiddenDerivedVISIBLEGONE7 = 0;
        java.lang.String pictureGetTitle = null;
        java.lang.String pictureGetContent = null;
        java.lang.String toolbarResourcesGetStringR2id12 = null;
        java.lang.String pictureGetAuthor17 = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if (picture != null) {
                pictureGetTitle = picture.getTitle();
                pictureGetContent = picture.getContent();
                pictureGetAuthor17 = picture.getAuthor();
            }
            toolbarResourcesGetStringR2id12 = e().getResources().getString(R.string.author);
            stringFormatToolbarResourcesGetStringR2id12PictureGetAuthorObject = String.format(toolbarResourcesGetStringR2id12, pictureGetAuthor17);
            isEmptyPictureGetAuthorObject16 = TextUtils.isEmpty(pictureGetAuthor17);

            if ((dirtyFlags & 0x5L) != 0) {
                if (isEmptyPictureGetAuthorObject16) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            hiddenAsInt19 = (isEmptyPictureGetAuthorObject16) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (hidden) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            hiddenDerivedVISIBLEGONE7 = (hidden) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.scroll.setVisibility(hiddenDerivedVISIBLEGONE7);
            this.toolbar.setVisibility(hiddenDerivedVISIBLEGONE7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.a.c.a(this.title, pictureGetTitle);
            android.databinding.a.c.a(this.content, pictureGetContent);
            android.databinding.a.c.a(this.author, stringFormatToolbarResourcesGetStringR2id12PictureGetAuthorObject);
            this.author.setVisibility(hiddenAsInt19);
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

/*
 * Abstract binding that exposes a toolbar and a view pager passed in by its subclass and declares
 * setters for a Picture and a hidden flag, which PictureDetailBindingImpl implements.
 */
package party.danyang.nationalgeographic.binding;

import android.databinding.i;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import party.danyang.nationalgeographic.model.album.Picture;

public abstract class PictureDetailBinding extends i {

    protected PictureDetailBinding(android.databinding.d component, View root, int localFieldCount,
                                   Toolbar toolbar, ViewPager viewPager) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Final, so set only once by the constructor.
     */
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public abstract void setPicture(Picture picture);

    public abstract void setHidden(boolean hidden);
}

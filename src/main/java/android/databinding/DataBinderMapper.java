/*
 * Creates the generated data-binding class for a layout that has been inflated or set as content.
 * The caller passes the layout resource id, and a switch on it picks which binding to build on the
 * given view. Ten layouts are listed. Nine build their binding through that class's static bind
 * method. The picture_detail layout instead constructs PictureDetailBindingImpl directly. Any
 * other id gives null, so callers must handle a layout that has no binding.
 */
package android.databinding;

import android.view.View;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.binding.ActivityAboutBinding;
import party.danyang.nationalgeographic.binding.ActivityDetailBinding;
import party.danyang.nationalgeographic.binding.ActivityHomeBinding;
import party.danyang.nationalgeographic.binding.ActivitySettingsBinding;
import party.danyang.nationalgeographic.binding.FragmentBigPicBinding;
import party.danyang.nationalgeographic.binding.ItemAlbumListBinding;
import party.danyang.nationalgeographic.binding.ItemDetailBinding;
import party.danyang.nationalgeographic.binding.LayoutAboutBinding;
import party.danyang.nationalgeographic.binding.LayoutSettingsBinding;
import party.danyang.nationalgeographic.binding.PictureDetailBindingImpl;

// Maps each layout to its binding class, as the data-binding compiler does for an app.
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 15;

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The component is cast to d before any case runs, so a component of another type throws
        // ClassCastException even when the layout id is unknown.
        d bindingComponent = (d) component;
        switch (layoutId) {
            case R.layout.activity_about:
                return ActivityAboutBinding.bind(view, bindingComponent);
            case R.layout.activity_detail:
                return ActivityDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return ActivityHomeBinding.bind(view, bindingComponent);
            case R.layout.activity_settings:
                return ActivitySettingsBinding.bind(view, bindingComponent);
            case R.layout.fragment_big_pic:
                return FragmentBigPicBinding.bind(view, bindingComponent);
            case R.layout.item_album_list:
                return ItemAlbumListBinding.bind(view, bindingComponent);
            case R.layout.item_detail:
                return ItemDetailBinding.bind(view, bindingComponent);
            case R.layout.layout_about:
                return LayoutAboutBinding.bind(view, bindingComponent);
            case R.layout.layout_settings:
                return LayoutSettingsBinding.bind(view, bindingComponent);
            case R.layout.picture_detail:
                // Unlike the other cases, this binding is constructed directly rather than through
                // a static bind method.
                return new PictureDetailBindingImpl(bindingComponent, view);
        }
        // Reached for any layout id not listed above, including layouts with no data-binding
        // markup.
        return null;
    }
}

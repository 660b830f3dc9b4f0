/*
 * Opens PictureActivity on two pictures passed in the intent, together with the position to start
 * at. The first picture has a description and a photographer, and the second has both empty. That
 * lets the tests see the author line show and hide as the pager moves between the pages. A tap on
 * the current page toggles the info panel and the toolbar together.
 */
package party.danyang.nationalgeographic.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.binding.PictureDetailBinding;
import party.danyang.nationalgeographic.model.album.Picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PictureActivityTest {

    private PictureActivity start(int position) {
        ArrayList<Picture> pictures = new ArrayList<>(Arrays.asList(
                new Picture("1", "峡谷", "落日时分的峡谷。", "赵六", "http://localhost:1/1.jpg", "http://localhost:1/1.jpg"),
                new Picture("2", "草原", "", "", "http://localhost:1/2.jpg", "http://localhost:1/2.jpg")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putExtra(PictureActivity.EXTRA_PICTURES, pictures)
                .putExtra(PictureActivity.EXTRA_POSITION, position);
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        // Runs the binding and pager work posted during setup before the test reads any views.
        Views.idle();
        return activity;
    }

    @Test
    public void showsThePictureItOpensAtAndFollowsThePages() {
        PictureActivity activity = start(1);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // The pager opened at index 1, the second picture.
        assertEquals(1, pager.getCurrentItem());
        Views.withText(activity, "草原");
        // no author: the author line hides
        assertNull(Views.find(activity, "摄影："));

        // Goes back to the first page; idling lets the pager bind that page's text.
        pager.setCurrentItem(0);
        Views.idle();
        Views.withText(activity, "峡谷");
        Views.withText(activity, "落日时分的峡谷。");
        // The author line joins a fixed prefix with the photographer's name and is visible when a
        // name is present.
        assertEquals(View.VISIBLE, Views.withText(activity, "摄影：赵六").getVisibility());
    }

    @Test
    public void aTapOnThePictureHidesAndShowsTheInfoAndToolbar() {
        PictureActivity activity = start(0);
        // The title's grandparent is the info panel that hides.
        View info = (View) Views.withText(activity, "峡谷").getParent().getParent();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // findBinding walks up from the pager to the nearest view that carries a binding, and the
        // toolbar is read from that binding.
        View toolbar = ((PictureDetailBinding) DataBindingUtil.findBinding(pager)).toolbar;

        // The first tap hides both views, and the second tap shows both again.
        tap(pager.getChildAt(0));
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(View.GONE, toolbar.getVisibility());
        tap(pager.getChildAt(0));
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    // a single tap counts once the time for a second one has passed
    private void tap(View view) {
        long time = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart on the same spot make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Each idle moves the clock 250 ms. Together they pass the platform's 300 ms double-tap
        // timeout, so the tap is confirmed as a single one and its visibility changes run.
        Views.idle();
        Views.idle();
    }
}

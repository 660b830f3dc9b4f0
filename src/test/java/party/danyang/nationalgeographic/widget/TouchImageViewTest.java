/*
 * Checks TouchImageView's image matrix through a scripted sequence of gestures. The picture is
 * fitted on layout, and a drag at the fitted size does nothing. A double tap doubles the scale, a
 * drag then pans within limits, and a second double tap goes back. Events are built by hand on one
 * shared start time, so each step's offset decides how the view's gesture handling reads it.
 */
package party.danyang.nationalgeographic.widget;

import android.graphics.Matrix;
import android.graphics.drawable.ShapeDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    /**
     * The down time for every event; each step's offset in milliseconds is added to it to give the
     * event time.
     */
    private final long time = SystemClock.uptimeMillis();

    private void touch(View view, int action, long at, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, x, y, 0));
    }

    private static float[] matrix(TouchImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void doubleTapZoomsAndRestoresAndADragPansOnlyWhenZoomed() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TouchImageView view = new TouchImageView(RuntimeEnvironment.getApplication(), null);
        parent.addView(view);
        ShapeDrawable picture = new ShapeDrawable();
        picture.setIntrinsicWidth(200);
        picture.setIntrinsicHeight(100);
        view.setImageDrawable(picture);
        // A 200 by 100 picture in a 200 by 200 view gets scale min(200/200, 200/100) = 1. The
        // spare 100 pixels of height split into 50 above and 50 below.
        view.layout(0, 0, 200, 200);
        // fitted: the whole picture, centred
        assertEquals(1f, matrix(view)[Matrix.MSCALE_X], 0.001);
        assertEquals(50f, matrix(view)[Matrix.MTRANS_Y], 0.001);

        // a drag at the fitted size moves nothing
        touch(view, MotionEvent.ACTION_DOWN, 0, 100, 100);
        // A move of 40 pixels to the left.
        touch(view, MotionEvent.ACTION_MOVE, 20, 60, 100);
        touch(view, MotionEvent.ACTION_UP, 40, 60, 100);
        assertEquals(0f, matrix(view)[Matrix.MTRANS_X], 0.001);

        doubleTap(view, 1000);
        assertEquals(2f, matrix(view)[Matrix.MSCALE_X], 0.001);
        float left = matrix(view)[Matrix.MTRANS_X];

        // zoomed, a drag pans, but not past the picture's edge
        touch(view, MotionEvent.ACTION_DOWN, 2000, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 2020, 130, 100);
        touch(view, MotionEvent.ACTION_MOVE, 2040, 160, 100);
        touch(view, MotionEvent.ACTION_UP, 2060, 160, 100);
        // At scale 2 the picture is 400 wide, and its left edge starts at left. A 60 pixel drag to
        // the right would move it to left + 60, but it may not pass 0, where the picture's edge
        // meets the view's.
        assertEquals(Math.min(0f, left + 60), matrix(view)[Matrix.MTRANS_X], 0.001);

        doubleTap(view, 3000);
        assertEquals(1f, matrix(view)[Matrix.MSCALE_X], 0.001);
        // The second double tap returns to the fitted scale with no horizontal offset.
        assertEquals(0f, matrix(view)[Matrix.MTRANS_X], 0.001);
    }

    private void doubleTap(View view, long at) {
        touch(view, MotionEvent.ACTION_DOWN, at, 100, 100);
        touch(view, MotionEvent.ACTION_UP, at + 30, 100, 100);
        // The two taps are 100 ms apart, inside the platform's double-tap timeout.
        touch(view, MotionEvent.ACTION_DOWN, at + 100, 100, 100);
        touch(view, MotionEvent.ACTION_UP, at + 130, 100, 100);
        // Runs the work the double tap posts to the main thread before the matrix is read.
        ShadowLooper.idleMainLooper();
    }
}

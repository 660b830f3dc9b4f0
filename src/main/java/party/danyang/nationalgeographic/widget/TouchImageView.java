/*
 * Keeps a Matrix as the displayed transform and a scale between 1 and 4 relative to the fitted
 * picture. Pinch and double tap go through zoom, which clamps the scale and scales the matrix
 * about the touch point. At scale 1 it refits; otherwise apply recentres or snaps the edges. Drags
 * pan only while zoomed. fit resets everything whenever the drawable or the view size changes,
 * since it needs both. A single tap is forwarded as a click.
 */
package party.danyang.nationalgeographic.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

// An ImageView that the user zooms by pinching or double-tapping, and pans when zoomed.
public class TouchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Changed in place, then handed to setImageMatrix after each change.
     */
    private final Matrix matrix = new Matrix();
    // the zoom over the fitted picture
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the MATRIX scale type, setImageMatrix would have no effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the last pinch event, so zoom multiplies it onto the
                // current scale.
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The factor reaches an absolute target. From scale 3 it is 1/3, back to 1 and a
                // refit. From scale 1 it is 2, doubling about the tap point.
                zoom((scale > 1f ? 1f : DOUBLE_TAP_SCALE) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Waits until no double tap is possible, so a double tap never also counts as a
                // click.
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // distanceX and distanceY are the previous position minus the current one, so
                    // the picture moves by their negation.
                    matrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pinch detector sees every event. The gesture detector is skipped during a pinch so a
        // pinch is not also read as a scroll.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // while zoomed, the pager must not take the drag
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        // Every event is consumed, including the ones neither detector used.
        return true;
    }

    private void zoom(float factor, float focusX, float focusY) {
        // Clamped to 1..4. From scale 3 with a factor of 2, the target is 4, so postScale uses
        // 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        // At full fit, the matrix is rebuilt rather than corrected, so any leftover pan is
        // dropped.
        if (scale == 1f) {
            fit();
        } else {
            apply();
        }
    }

    // the whole picture, centred
    private void fit() {
        Drawable drawable = getDrawable();
        // Reset even when fitting cannot run yet, so panning stays off until a real zoom happens.
        scale = 1f;
        // Before layout the width is 0; onSizeChanged calls fit again once the size is known.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio and fits the whole picture inside the view.
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    // keeps the picture on the screen: centred where it is smaller than the view, edge to edge elsewhere
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the drawable's bounds into view coordinates to see where the picture now lies.
        matrix.mapRect(rect);
        matrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * For a view 1000 wide, a picture at 100..700 moves by 100 to sit centred at 200..800. One at
     * 50..2050 moves by -50 so its left edge meets 0. One at -1500..900 moves by 100 so its right
     * edge meets 1000.
     */
    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - start - end) / 2;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}

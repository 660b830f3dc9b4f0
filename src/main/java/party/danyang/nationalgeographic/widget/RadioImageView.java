/*
 * onMeasure takes the width given by the parent and sets the height from the drawable's intrinsic
 * ratio. It ignores the height spec.
 */
package party.danyang.nationalgeographic.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

// An ImageView whose height follows its drawable's width-to-height ratio at the width it is given.
public class RadioImageView extends ImageView {

    public RadioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Uses normal measuring when there is no drawable or its width is unknown; intrinsic width
        // is -1 for drawables without a size.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Multiplying before dividing keeps integer precision. A width of 1080 with an 800 by 600
        // drawable gives 1080 * 600 / 800 = 810.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}

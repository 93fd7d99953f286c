/*
 * Sizes the view from the width it is offered. Unless the parent fixes the height exactly, the
 * height is that width times the drawable's height-to-width ratio. With no drawable, or one
 * without an intrinsic size, CARD_RATIO is used instead.
 */
package com.jalvibex.passenger.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView whose height follows its width: the image's aspect ratio, or a card's before one loads. */
public class RatioImageView extends ImageView {
    private static final float CARD_RATIO = 54f / 85.6f;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent wins, and the view measures as a plain ImageView.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Drawable d = getDrawable();
        // Drawables such as colors report -1 as their intrinsic size, hence the > 0 checks. For
        // example, a 400×300 image in a 200 px wide view gives a height of 200 × 0.75 = 150 px.
        float ratio = d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                ? (float) d.getIntrinsicHeight() / d.getIntrinsicWidth() : CARD_RATIO;
        setMeasuredDimension(width, (int) (width * ratio));
    }
}

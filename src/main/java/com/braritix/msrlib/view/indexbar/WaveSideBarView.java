/*
 * Draws 27 index letters in equal-height cells and tracks which cell the finger is over:
 * onTouchEvent stores that cell in touched and invalidates, and onDraw reads it to colour one
 * letter.
 */
package com.braritix.msrlib.view.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Vertical A-Z index bar; the letter under the finger is highlighted. */
public class WaveSideBarView extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the highlighted cell, or -1 while no finger is down.
     */
    private int touched = -1;

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal slice of the height; text size is 80% of the smaller of slice
        // and width, e.g. height 540 gives 20 px cells and 16 px text when the width is at least
        // 20 px.
        float cell = (float) getHeight() / LETTERS.length();
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == touched ? Color.parseColor("#1BB079") : Color.DKGRAY);
            // The baseline sits 80% of the way down each cell, so with 20 px cells letter i is
            // drawn at y = 20 * (i + 0.8).
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Maps y to a cell and clamps to 0..26, so drags above or below the bar pick the end
        // letters; e.g. height 540 and y 100 give 100 * 27 / 540 = 5, the letter F.
        touched = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? -1
                : Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() * LETTERS.length() / getHeight())));
        invalidate();
        // Consuming every event, the down included, keeps the following move events coming to this
        // view.
        return true;
    }
}

/*
 * Draws the data list as a wheel centred on the selected index and shifted by a drag offset, and
 * turns touch drags into index steps. selected and offset are the shared state: onTouchEvent
 * changes them, onDraw renders them, and setDataList and setSelected reset offset to zero. In loop
 * mode, indices wrap around the list; otherwise the wheel stops at both ends.
 */
package com.jalvibex.passenger.ui.view.timeselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text items: five rows visible, the middle one selected. Dragging moves the selection
 * row by row; on release the selected text goes to the OnSelectListener.
 */
public class MyPickerView extends View {

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The view's own list; setDataList copies the caller's items into it.
     */
    private final List<String> dataList = new ArrayList<>();
    private int selected;
    /**
     * offset is the drag distance in pixels from the rows' resting place, kept within about half a
     * row by the stepping loops. lastY is the previous touch Y.
     */
    private float offset, lastY;
    private boolean canScroll = true, canScrollLoop = true;
    private OnSelectListener onSelectListener;

    public MyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // Keeps the old index if it is still in range, otherwise clamps it. With an empty list,
        // size - 1 is -1, so min gives -1 and max brings it back to 0.
        selected = Math.max(0, Math.min(selected, dataList.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < dataList.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
        invalidate();
    }

    /** Fades the wheel in after its data changed. */
    public void startAnim() {
        animate().cancel();
        setAlpha(0.3f);
        animate().alpha(1f).setDuration(200).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = dataList.size();
        if (size == 0) {
            return;
        }
        // Each row is a fifth of the height; e.g. a view 250 px tall has 50 px rows.
        float row = (float) getHeight() / VISIBLE_ROWS;
        float centerY = getHeight() / 2f + offset;
        // i runs from -3 to 3: the five visible rows plus one extra on each side, so rows sliding
        // in during a drag are already drawn.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = selected + i;
            if (canScrollLoop) {
                // The double modulo wraps negative indices too, e.g. -1 in a list of 10 becomes 9.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * row;
            // distance is 0 on the centre line and 1 at the top or bottom edge or beyond. It
            // shrinks the text from 0.55 to 0.35 of a row and fades alpha down to about 30%.
            float distance = Math.min(1f, Math.abs(y - getHeight() / 2f) / (getHeight() / 2f));
            paint.setTextSize(row * (0.55f - 0.2f * distance));
            // Only the middle row gets the first color, and only while the drag has not moved it
            // half a row off centre.
            paint.setColor(i == 0 && Math.abs(offset) < row / 2 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setAlpha((int) (255 * (1 - 0.7f * distance)));
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyphs
            // vertically on y.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With fewer than two items there is nothing to scroll, and returning false leaves the
        // gesture to the parent.
        if (!canScroll || dataList.size() < 2) {
            return false;
        }
        float row = (float) getHeight() / VISIBLE_ROWS;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps the parent from taking over the drag as its own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down past half a row steps to the previous item and pulls offset back
                // by one row. The loop covers fast moves across several rows: with 50 px rows, an
                // offset of 60 steps once and leaves 10. Without looping, it stops at index 0.
                while (offset > row / 2 && (canScrollLoop || selected > 0)) {
                    selected = (selected - 1 + dataList.size()) % dataList.size();
                    offset -= row;
                }
                while (offset < -row / 2 && (canScrollLoop || selected < dataList.size() - 1)) {
                    selected = (selected + 1) % dataList.size();
                    offset += row;
                }
                // At a non-looping end, a further drag outward is cancelled so the end item stays
                // centred.
                if (!canScrollLoop && (selected == 0 && offset > 0 || selected == dataList.size() - 1 && offset < 0)) {
                    offset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel snaps straight to the selected row and reports its text.
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(this, dataList.get(selected));
                }
                break;
        }
        return true;
    }
}

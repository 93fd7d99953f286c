/*
 * Draws a circular countdown behind the TextView's text and advances it with a main-looper
 * Handler. start posts the tick Runnable, and each tick adds one percent, notifies the listener
 * with the stored what value, redraws, and reposts itself until 100. A run therefore takes about
 * timeMillis in 100 steps. stop removes the pending tick, and detaching from the window calls it;
 * onDraw sweeps the arc from progress.
 */
package com.braritix.msrlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Round countdown button: a filled circle with an outline and a progress arc that fills over
 * setTimeMillis, reporting progress 0..100 to the listener on the main looper.
 */
public class CircleProgressbar extends TextView {

    public enum ProgressType { COUNT }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int outLineColor = Color.BLACK, inCircleColor = Color.TRANSPARENT, progressColor = Color.BLUE;
    private int outLineWidth = 2, progressLineWidth = 8;
    private long timeMillis = 3000;
    private int progress;
    private int listenerWhat;
    private OnCountdownProgressListener countdownProgressListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The cap keeps progress within 0..100 for the listener and the sweep.
            progress = Math.min(100, progress + 1);
            if (countdownProgressListener != null) {
                countdownProgressListener.onProgress(listenerWhat, progress);
            }
            invalidate();
            if (progress < 100) {
                // With the default 3000 ms each step waits 30 ms; under 100 ms, integer division
                // gives a 0 ms delay.
                handler.postDelayed(this, timeMillis / 100);
            }
        }
    };

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOutLineColor(int color) { outLineColor = color; invalidate(); }

    public void setInCircleColor(int color) { inCircleColor = color; invalidate(); }

    public void setProgressColor(int color) { progressColor = color; invalidate(); }

    public void setProgressLineWidth(int width) { progressLineWidth = width; invalidate(); }

    /** COUNT, the only type: the arc fills as the time runs. */
    public void setProgressType(ProgressType type) { }

    /**
     * Read at each post, so a change also affects a running countdown from its next step.
     */
    public void setTimeMillis(int millis) { timeMillis = millis; }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        listenerWhat = what;
        countdownProgressListener = listener;
    }

    /** Starts again from 0. */
    public void reStart() {
        progress = 0;
        start();
    }

    /** Continues from the current progress. */
    public void start() {
        // Removing any pending tick first keeps at most one tick chain running when start is
        // called twice.
        stop();
        if (progress < 100) {
            handler.postDelayed(tick, timeMillis / 100);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Insets the fill by the wider stroke so both rings fit: in a 100 px view with widths 2
        // and 8, radius is 42, the outline is centered at 43 and the arc at 46, reaching the edge
        // at 50.
        float radius = size / 2f - Math.max(outLineWidth, progressLineWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outLineWidth);
        paint.setColor(outLineColor);
        canvas.drawCircle(cx, cy, radius + outLineWidth / 2f, paint);
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(progressColor);
        float r = radius + progressLineWidth / 2f;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives 90 degrees.
        canvas.drawArc(arcRect, -90, 360f * progress / 100, false, paint);
        // Called last so the text is drawn over the circle.
        super.onDraw(canvas);
    }
}

// Stand-in for jaygoo RangeSeekBar 2.x (com.jaygoo.widget) in this project.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A track with two thumbs for a [left, right] range of floats. A touch moves the nearer thumb to
 * the finger and drags it; each move reports onRangeChanged(this, left, right, true). XML
 * attributes are ignored; the default range is 0..100.
 */
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_RANGE = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius, trackHeight;
    private float min = 0, max = 100, minInterval = 0, left = 0, right = 100;
    private boolean rangeMode = true, draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Thumb radius and track height are fixed at 12 dp and 3 dp in this stub, unlike the
        // library, which takes its thumb and progress sizes from XML attributes such as
        // rsb_thumb_width and rsb_progress_height.
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackHeight = 3 * density;
    }

    /** SEEKBAR_MODE_RANGE shows both thumbs; any other mode only the right one (left stays at min). */
    public void setSeekBarMode(int mode) {
        rangeMode = mode == SEEKBAR_MODE_RANGE;
        setProgress(left, right);
    }

    /** The values run from min to max; the thumbs stay at least minInterval apart. */
    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        setProgress(left, right);
    }

    /** Moves both thumbs (clamped to the range) and reports it with isFromUser false. */
    public void setProgress(float leftValue, float rightValue) {
        right = clamp(rightValue, min, max);
        left = rangeMode ? clamp(leftValue, min, Math.max(min, right - minInterval)) : min;
        changed(false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private void changed(boolean fromUser) {
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, fromUser);
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        return max == min ? trackStart() : trackStart() + (value - min) / (max - min) * (trackEnd() - trackStart());
    }

    private float valueAt(float x) {
        float width = trackEnd() - trackStart();
        return width <= 0 ? min : min + clamp((x - trackStart()) / width, 0, 1) * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (thumbRadius * 2 + 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float xl = xOf(left), xr = xOf(right);
        paint.setStyle(Paint.Style.FILL);
        // The track and thumb colours are hard-coded in this stub, while the library lets XML
        // attributes such as rsb_progress_color and rsb_progress_default_color set them.
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawRect(trackStart(), cy - trackHeight / 2, trackEnd(), cy + trackHeight / 2, paint);
        paint.setColor(Color.parseColor("#519FFF"));
        canvas.drawRect(xl, cy - trackHeight / 2, xr, cy + trackHeight / 2, paint);
        if (rangeMode) drawThumb(canvas, xl, cy);
        drawThumb(canvas, xr, cy);
    }

    private void drawThumb(Canvas canvas, float x, float cy) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, thumbRadius - 1, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawCircle(x, cy, thumbRadius - 1, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!rangeMode) draggingLeft = false;
                else if (left == right) draggingLeft = value < left || right >= max;
                else draggingLeft = Math.abs(value - left) < Math.abs(value - right);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(float value) {
        if (draggingLeft) left = clamp(value, min, Math.max(min, right - minInterval));
        else right = clamp(value, Math.min(max, left + minInterval), max);
        changed(true);
    }
}

/*
 * Makes a stock SeekBar vertical. It measures with the width and height specs swapped and swaps
 * the resulting sizes, then rotates the canvas by -90° so the superclass's horizontal drawing runs
 * from bottom to top. The superclass touch handling is replaced: the finger's Y position maps to
 * progress, with the bottom padding edge at 0 and the top edge at max. When inScrollingContainer
 * is set, a press only records its Y position, and tracking starts once the finger moves past the
 * touch slop, which leaves early scrolling to the parent. Progress changes and touch steps call
 * onSizeChanged, so the superclass recomputes thumb and track placement for the rotated layout.
 */
package volume.booster.bass.equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.SeekBar;

public class MySeekbar extends SeekBar {
    /**
     * Must be set before a touch begins; it decides on ACTION_DOWN whether tracking starts at once
     * or waits for the slop.
     */
    private boolean inScrollingContainer = false;

    public boolean isInScrollingContainer() {
        return inScrollingContainer;
    }

    public void setInScrollingContainer(boolean inScrollingContainer) {
        this.inScrollingContainer = inScrollingContainer;
    }

    private boolean tracking;
    private float touchStartY;
    private int touchSlop;
    private TextPaint textPaint;
    /**
     * Added to the computed progress only while the touch lies inside the padded area; it is 0
     * unless something assigns it.
     */
    float progressOffset;

    public MySeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The scaled slop is in pixels for this device's density, so the drag threshold matches
        // the platform's own scroll threshold.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);// 设置文字颜色
        textPaint.setTextSize(36f);// 设置文字大小
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);// 该方法即为设置基线上那个点究竟是left,center,还是right
    }

    public MySeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);// 设置文字颜色
        textPaint.setTextSize(36f);// 设置文字大小
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);// 该方法即为设置基线上那个点究竟是left,center,还是right
    }

    public MySeekbar(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);// 设置文字颜色
        textPaint.setTextSize(36f);// 设置文字大小
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);// 该方法即为设置基线上那个点究竟是left,center,还是right
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passing the sizes swapped lets the superclass lay out its drawables as if the view were
        // horizontal. Example: a 40×300 view is laid out as 300×40.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures against swapped specs, and the result is swapped back. Example:
        // a natural horizontal size of 300×40 becomes a measured 40×300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        canvas.rotate(-90);
        // After the rotation and translation, superclass x = 0 lands at the view's bottom edge and
        // x = height lands at the top, while superclass y becomes view x.
        canvas.translate(-getHeight(), 0);

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false while disabled lets the event fall through to views underneath
            // instead of being consumed.
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isInScrollingContainer()) {
                    touchStartY = event.getY();
                } else {
                    setPressed(true);
                    invalidate();
                    startTracking();
                    // Outside a scrolling container, the bar jumps to the touched point as soon as
                    // the finger goes down.
                    updateProgressFromTouch(event);

                    // Stops a scrolling parent from stealing the rest of the gesture once tracking
                    // has begun.
                    disallowParentIntercept();
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    updateProgressFromTouch(event);
                } else {
                    float y = event.getY();
                    // Tracking starts only once the finger has moved past the touch slop.
                    if (Math.abs(y - touchStartY) > touchSlop) {
                        setPressed(true);
                        invalidate();
                        startTracking();
                        updateProgressFromTouch(event);
                        disallowParentIntercept();
                    }
                }
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    updateProgressFromTouch(event);
                    stopTracking();
                    setPressed(false);
                } else {
                    // A tap that never crossed the slop still sets progress at the lifted point by
                    // briefly tracking for a single update.
                    startTracking();
                    updateProgressFromTouch(event);
                    stopTracking();
                }
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                invalidate();
                break;
        }

        return true;
    }

    /**
     * Example: height 300 with paddings of 10 gives available 280; y = 150 gives scale (280 − 150
     * + 10) / 280 = 0.5, so progress is 50 + progressOffset when max is 100. Any y above 290 gives
     * 0, and any y below 10 gives max.
     */
    private void updateProgressFromTouch(MotionEvent event) {
        final int height = getHeight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        final int available = height - paddingTop - paddingBottom;
        final int y = (int) event.getY();

        float scale;
        float newProgress = 0;
        if (y > height - paddingBottom) {
            scale = 0.0f;
        } else if (y < paddingTop) {
            scale = 1.0f;
        } else {
            newProgress = progressOffset;
            scale = (float) (available - y + paddingTop) / available;
        }

        final int max = getMax();
        newProgress += scale * max;

        // The cast truncates the value, so a scale just under 1.0 gives max − 1, not max.
        setProgress((int) newProgress);

    }

    void startTracking() {
        tracking = true;
    }

    void stopTracking() {
        tracking = false;
    }

    private void disallowParentIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Runs on every progress change, including those from updateProgressFromTouch and outside
        // callers, so the rotated thumb position follows the value.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}

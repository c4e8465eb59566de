/*
 * Drives a looping 0-to-1 animation and supplies pixel sizes, center and padding to subclasses
 * that draw a loading indicator. setup must run first, because it converts the dp sizes to pixels
 * and builds the animator that start, stop and isRunning use. Each frame passes through
 * onAnimationUpdate to the subclass's updateFraction and then asks the registered
 * Drawable.Callback to redraw. draw hands the canvas to onDraw.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public abstract class BaseIndicator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private float padding;
    private float width;
    private float height;
    private long duration;

    private ValueAnimator animator;
    private Drawable.Callback callback;

    /* package */ void setup(Context context) {
        // Sizes are in device pixels: at density 3.0, the 18dp padding becomes 54 and each 56dp
        // side becomes 168.
        padding = dpToPx(context, 18.0f);
        width = dpToPx(context, 56.0f);
        height = dpToPx(context, 56.0f);
        duration = 1333;
        createAnimator();
    }

    private void createAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(duration);
        // start never resets this delay, so every start waits 333 ms before its first frame unless
        // a subclass changes it in configureAnimator.
        animator.setStartDelay(333);
        animator.setInterpolator(new LinearInterpolator());
    }

    /* package */ void setCallback(Drawable.Callback callback) {
        this.callback = callback;
    }

    /* package */ void draw(Canvas canvas) {
        onDraw(canvas);
    }

    /* package */ void start() {

        // The isStarted guard keeps a second start from adding the listeners twice. Repeat count
        // and duration are set again because stop zeroes both.
        if (!animator.isStarted()) {
            animator.addUpdateListener(this);
            animator.addListener(this);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(duration);
            // This runs after the defaults, so a subclass's duration, interpolator or repeat count
            // wins.
            configureAnimator(animator);
            animator.start();
        }
    }

    /* package */ void stop() {
        // The listeners are removed first so that end() below reaches neither onAnimationEnd nor
        // onAnimationUpdate, and no redraw is requested for the final value.
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.setRepeatCount(0);
        animator.setDuration(0);
        onStop();
        animator.end();
    }

    /* package */ boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        updateFraction(animation, fraction);
        invalidateSelf();
    }

    private void invalidateSelf() {
        if (callback != null) {
            // The Drawable argument is null. IndicatorDrawable's callback ignores it and
            // invalidates itself.
            callback.invalidateDrawable(null);
        }
    }

    protected float getHeight() {
        return height;
    }

    protected float getWidth() {
        return width;
    }

    protected final float getCenterX() {
        // This is half the full width, not half the padded area: a 168 px width gives 84.
        return getWidth() * 0.5f;
    }

    protected final float getCenterY() {
        return getHeight() * 0.5f;
    }

    protected final float getPadding() {
        return padding;
    }

    protected static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    protected abstract void onDraw(Canvas canvas);

    protected abstract void onStop();

    protected abstract void setAlpha(int alpha);

    protected abstract void setColorFilter(ColorFilter cf);

    protected abstract void init(Context context);

    protected abstract void configureAnimator(ValueAnimator animator);

    protected abstract void updateFraction(ValueAnimator animator, float fraction);
}

/*
 * Adapts a BaseIndicator to the Drawable and Animatable interfaces so a view can host and animate
 * it. The constructor routes the indicator's redraw requests to this drawable. Drawing, alpha,
 * color filter, start and stop are forwarded to the indicator. initialize must run before start or
 * draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class IndicatorDrawable extends Drawable implements Animatable {

    private final BaseIndicator indicator;

    public IndicatorDrawable(final BaseIndicator indicator) {
        this.indicator = indicator;
        this.indicator.setCallback(new Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                IndicatorDrawable.this.invalidateSelf();
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                IndicatorDrawable.this.scheduleSelf(what, when);
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
                IndicatorDrawable.this.unscheduleSelf(what);
            }
        });
    }

    public void initialize(Context context) {
        if (indicator != null) {
            // setup comes first so the sizes and the animator exist when the subclass's init runs.
            indicator.setup(context);
            indicator.init(context);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn while the bounds are empty, as they are before any bounds are set.
        if (!getBounds().isEmpty()) {
            indicator.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        indicator.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        indicator.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        indicator.start();
    }

    @Override
    public void stop() {
        indicator.stop();
    }

    @Override
    public boolean isRunning() {
        return indicator.isRunning();
    }

    @Override
    public int getIntrinsicHeight() {
        // The pixel size is truncated, so 84.7 becomes 84.
        return (int) indicator.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) indicator.getWidth();
    }
}

/*
 * Paints one ARGB color, either into its bounds or across the whole canvas when no bounds are set.
 * setColor is the one place that derives alpha and opacity from the color, and setAlpha goes back
 * through it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class SolidColorDrawable extends Drawable {

    private int color;
    private int opacity;
    private int alpha;
    private boolean hasBounds;

    public SolidColorDrawable(int argb) {
        setColor(argb);
    }

    public void setColor(int argb) {
        color = argb;
        // The unsigned shift and the mask take the top byte: 0x80FF0000 gives 128, so opacity is
        // TRANSLUCENT.
        alpha = argb >>> 24 & 0xFF;
        opacity = alpha == 0xFF ? PixelFormat.OPAQUE : alpha == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
        invalidateSelf();
    }


    @Override
    public void setBounds(Rect bounds) {
        if (bounds != null) {
            hasBounds = true;
            super.setBounds(bounds);
        } else {
            // A null Rect clears the flag, so draw goes back to filling the whole canvas.
            hasBounds = false;
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        hasBounds = true;
        super.setBounds(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        if (hasBounds) {
            Rect bounds = getBounds();
            // The fill paint is shared, so its color is set on every draw before it is used.
            SharedPaints.fillPaint.setColor(color);
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, SharedPaints.fillPaint);
        } else {
            canvas.drawColor(color);
        }
    }

    @Override
    public int getOpacity() {
        return opacity;
    }

    @Override
    public void setAlpha(int a) {
        // Only the top byte changes: a = 0x40 on 0xFF00FF00 gives 0x4000FF00.
        setColor((a << 24) | (color & 0xFFFFFF));
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getMinimumHeight() {
        return 0;
    }

    @Override
    public int getMinimumWidth() {
        return 0;
    }

    @Override
    public boolean isAutoMirrored() {
        return true;
    }

    @Override
    public boolean isStateful() {
        return false;
    }
}

/*
 * Drawable that paints its text in the theme's normal text colour, at three quarters of a 48-pixel
 * box, centred both ways in whatever bounds it is given.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a one-character icon code centred in its bounds. The icon font is not in the app, so the
 * code is drawn as plain text.
 */
public class TextIconDrawable extends Drawable {

    private static final int SIZE = 48;
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextIconDrawable(String text) {
        this.text = text;
        // The colour is read once at construction, so a later theme change does not recolour
        // existing drawables.
        paint.setColor(SharedPaints.textColorNormal);
        paint.setTextAlign(Paint.Align.CENTER);
        // 48 * 0.75 gives a 36-pixel text size, leaving a margin inside the 48-pixel intrinsic
        // box.
        paint.setTextSize(SIZE * 0.75f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // down to centre the glyphs. With ascent -33 and descent 9, the baseline sits 12 pixels
        // below the centre.
        canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return SIZE;
    }

    @Override
    public int getIntrinsicHeight() {
        return SIZE;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Translucent because only the glyph pixels are painted.
        return PixelFormat.TRANSLUCENT;
    }
}

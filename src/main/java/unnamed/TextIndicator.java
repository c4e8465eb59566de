/*
 * Draws a word, "Loading" by default, as faded text with a solid prefix that grows by one
 * character each animation cycle while the prefix fades in. init must run before setText or
 * drawing, since both use the paint.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;

public class TextIndicator extends BaseIndicator {

    private Paint paint;
    private String text;
    private int visibleChars = 0;

    @Override
    protected void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.BLACK);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // The text size is 56 raw pixels, not converted from dp like the base sizes.
        paint.setTextSize(56);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        text = "Loading";
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (hasText()) {
            int len = text.length();

            float width = paint.measureText(text, 0, len);
            // The copy keeps the color filter but draws at alpha 100. The prefix is drawn over it
            // from the same left edge, so with visibleChars 3 the "Loa" of "Loading" looks solid.
            Paint ghostPaint = new Paint(paint);
            ghostPaint.setAlpha(100);
            canvas.drawText(text, 0, len, getCenterX() - width / 2, getCenterY(), ghostPaint);
            canvas.drawText(text, 0, Math.min(visibleChars, len), getCenterX() - width / 2, getCenterY(), paint);
        }
    }

    @Override
    protected void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    protected void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {

            float width = paint.measureText(text);

            // Text is only ever shrunk. Text measuring 300 px at size 56 has a ratio of about
            // 5.36, so with a 168 px width the new size is about 31.4 and the text then spans the
            // width.
            if (width >= getWidth()) {
                float ratio = (width / paint.getTextSize());
                paint.setTextSize(getWidth() / ratio);
            }

            this.text = text;
        }
    }

    @Override
    protected void configureAnimator(ValueAnimator animator) {
        animator.setDuration(333);
        animator.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    protected void updateFraction(ValueAnimator animator, float fraction) {
        // Alpha climbs from 100 to 255, so fraction 0.5 gives 177. It overrides any alpha passed
        // to setAlpha while the animation runs.
        paint.setAlpha(100 + ((int) (155.0f * fraction)));
    }

    @Override
    protected void onStop() {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (hasText()) {
            visibleChars += 1;
            // visibleChars runs from 0 up to the text length and then wraps, so "Loading" gives
            // eight steps.
            if (visibleChars > text.length()) {
                visibleChars = 0;
            }
        }
    }

    private boolean hasText() {
        return text != null && !text.isEmpty();
    }
}

/*
 * Draws an FFT spectrum as vertical bars, one line segment per sampled bin, into the point arrays
 * that Renderer sizes before it calls drawSpectrum. Each bin reads the byte pair at step*i and
 * step*i+1, turns the squared magnitude into a logarithmic height, and writes both endpoints of
 * the segment. In mirrored mode a second set of bars grows downward into glowPoints. When animated
 * is set, both paints change color each frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class BarRenderer extends Renderer {

    private int step;
    private boolean animated;

    private Paint glowPaint;
    private Paint linePaint;
    private boolean mirrored;
    private float phase = 0f;

    /**
     * div is the byte stride between sampled bins. The glow paint starts as a faint translucent
     * blue with alpha 28.
     */
    public BarRenderer(int div, Paint paint, boolean mirror, boolean animated) {
        this.step = div;

        this.linePaint = paint;
        this.mirrored = mirror;
        this.glowPaint = new Paint();
        this.glowPaint.setStrokeWidth(3f);
        this.glowPaint.setAntiAlias(true);
        this.glowPaint.setColor(Color.argb(28, 0, 184, 254));
        this.animated = animated;
    }

    @Override
    public void drawSpectrum(Canvas canvas, FftData fftData, Rect dimens) {

        if (animated) {
            updateColors();
        }

        for (int i = 0; i < fftData.data.length / step; i++) {
            byte rfk, ifk;
            rfk = fftData.data[step * i];
            ifk = fftData.data[step * i + 1];

            // Ten times log10 of the squared magnitude: rfk 3 and ifk 4 give 25, then 1.398, then
            // 13, which becomes a bar 26 pixels tall.
            int fft = (int) (Math.log10(rfk * rfk + ifk * ifk) * 10.0);
            // The x position is i*4*step, so with step 2, bin 3 lands at x = 24.
            int xi = i * 4;

            points[i * 4] = xi * step;
            points[i * 4 + 2] = xi * step;
            glowPoints[i * 4] = xi * step;
            glowPoints[i * 4 + 2] = xi * step;

            // Both bars start 2 px from the middle: the main bar grows up and the glow bar grows
            // down, each fft*2 long.
            if (mirrored) {
                this.points[i * 4 + 1] = dimens.height() / 2 - 2;
                this.points[i * 4 + 3] = dimens.height() / 2 - fft * 2 - 2;
                this.glowPoints[i * 4 + 1] = dimens.height() / 2 + 2;
                this.glowPoints[i * 4 + 3] = dimens.height() / 2 + fft * 2 + 2;
            } else {
                this.points[i * 4 + 1] = dimens.height();
                this.points[i * 4 + 3] = dimens.height() - fft * 2;
            }
        }

        canvas.drawLines(this.points, this.linePaint);
        canvas.drawLines(this.glowPoints, this.glowPaint);
    }

    private void updateColors() {
        // Sine offsets of 0, 2 and 4 radians keep the three channels out of step as phase advances
        // 0.03 per frame.
        int r = (int) Math.floor((Math.sin(this.phase) + 1) * 128);
        int g = (int) Math.floor((Math.sin(this.phase + 2) + 1) * 128);
        int b = (int) Math.floor((Math.sin(this.phase + 4) + 1) * 128);

        this.linePaint.setColor(Color.rgb(r, g, b));
        this.glowPaint.setColor(Color.argb(28, r, g, b));

        this.phase += 0.03;
    }

    @Override
    public void drawWave(Canvas canvas, WaveformData data, Rect dimens) {
    }
}

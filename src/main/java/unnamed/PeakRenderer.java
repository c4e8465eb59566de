/*
 * Draws a waveform as a polyline across the full width. On frames whose mean amplitude beats a
 * slowly decaying peak, it uses peakPaint. Renderer sizes wavePoints before it calls drawWave, and
 * each sample i becomes the segment from sample i to sample i+1. peak persists between frames, so
 * a frame is highlighted only when it is louder than recent ones.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class PeakRenderer extends Renderer {

    private boolean animated;

    private Paint paint;
    private Paint peakPaint;
    private float peak = 0;

    public PeakRenderer(Paint paint, Paint peakPaint, boolean animated) {
        this.paint = paint;
        this.peakPaint = peakPaint;
        this.animated = animated;
    }

    @Override
    public void drawWave(Canvas canvas, WaveformData data, Rect dimens) {
        if (animated) {
            updateColor();
        }

        for (int i = 0; i < data.data.length - 1; i++) {
            this.wavePoints[i * 4] = dimens.width() * i / (data.data.length - 1);
            // Adding 128 and casting back to byte reads each sample as unsigned with 128 at the
            // centre. Byte -1 gives 127, so with height 300 y = 150 + 127*100/128 = 249.
            this.wavePoints[i * 4 + 1] = dimens.height() / 2 + ((byte) (data.data[i] + 128)) * (dimens.height() / 3)/ 128;

            this.wavePoints[i * 4 + 2] = dimens.width() * (i+1) / (data.data.length - 1);
            this.wavePoints[i * 4 + 3] = dimens.height() / 2 + ((byte) (data.data[i + 1] + 128)) * (dimens.height() / 3) / 128;
        }

        float avg = 0f;

        for (int i = 0; i < data.data.length - 1; i++) {
            avg += Math.abs((byte) (data.data[i] + 128));
        }
        // Divides the sum of absolute sample values by length*128, giving roughly 0..1; samples
        // all at ±64 give about 0.5.
        avg /= data.data.length * 128;
        if (avg > peak) {
            peak = avg;
            canvas.drawLines(this.wavePoints, this.peakPaint);
        } else {
            // Decays 1% on each quieter frame, so peak halves after about 69 frames.
            peak *= 0.99;
            canvas.drawLines(this.wavePoints, this.paint);
        }

    }

    private float hue = 0;
    private void updateColor() {
        this.paint.setColor(Color.argb(128, (int)Math.floor((Math.sin(hue)+1)*128),
                (int)Math.floor((Math.sin(hue+1)+1)*128),(int)Math.floor((Math.sin(hue+7)+1)*128)));
        hue += 0.03;
    }

    @Override
    public void drawSpectrum(Canvas canvas, FftData fftData, Rect dimens) {
    }
}

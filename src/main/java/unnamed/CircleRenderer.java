/*
 * Draws an FFT spectrum as radial strokes around a circle. project turns each sampled bin into two
 * endpoints, given as a fraction of the way around and a value. project reads pulsePhase and
 * rotation, which advance after each frame, so the figure turns and pulses over time. Renderer
 * sizes points before it calls drawSpectrum. When animated is set, updateColor changes the paint
 * color at half alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class CircleRenderer extends Renderer {

	private int step;
	private boolean animated;

	private Paint paint;

	float pulsePhase = 0;
	float pulseDepth = 0.4f;
	float rotation = 0f;
	float innerRatio = 0.4f;

	public CircleRenderer(Paint paint, int div, boolean animated) {
		this.paint = paint;
		this.step = div;
		this.animated = animated;
	}

	@Override
	public void drawSpectrum(Canvas canvas, FftData fftData, Rect dimens) {
		if(animated) {
			updateColor();
		}

		for (int i = 0; i < fftData.data.length / step; i++) {
			byte rfk, ifk;
			rfk = fftData.data[step * i];
			ifk = fftData.data[step * i + 1];
			// Same magnitude logarithm as the bars, scaled by 75: rfk 3 and ifk 4 give log10(25) ≈
			// 1.398, about 104.8.
			float fft = (float) Math.log10(rfk * rfk + ifk * ifk) * 75;
			// The inner endpoint uses height/2 - fft/4 and the outer one height/2 + fft, so louder
			// bins lengthen the stroke mostly outward.
			float[] pa = project(new float[] { (float) (step * i) / (fftData.data.length - 1),
					dimens.height() / 2 - fft / 4 }, dimens);
			points[i * 4] = pa[0];
			points[i * 4 + 1] = pa[1];
			float[] pb = project(new float[] { (float) (step * i) / (fftData.data.length - 1),
					dimens.height() / 2 + fft}, dimens);
			points[i * 4 + 2] = pb[0];
			points[i * 4 + 3] = pb[1];

		}

        canvas.drawLines(points, paint);
		// pulsePhase drives the pulse, and rotation turns the whole figure by 0.28 rad per frame.
		pulsePhase += 0.13;
		rotation += 0.28;
	}

	// Maps (position, value) onto a point of a rotating, pulsing circle
	private float[] project(float[] a, Rect dimens) {

		double originx = dimens.width()/2, originy = dimens.height()/2;
		double theta = a[0] * 2 * Math.PI;
		// Mixes 0.6 of half the width with 0.4 of half the value: width 400 and value 300 give 120
		// + 60 = 180.
		double radius = (1 - innerRatio) * (dimens.width()/2) + a[1] / 2 * innerRatio;
		// The pulse factor swings between 1 - pulseDepth = 0.6 and 1.
		radius *= 1 - pulseDepth + pulseDepth * (Math.sin(pulsePhase) + 1) / 2;
		return new float[] { (float) (originx + Math.sin(rotation + theta) * radius),
				(float) (originy + Math.cos(rotation + theta) * radius) };
	}

	private float hue = 0;
	private void updateColor() {
        this.paint.setColor(Color.argb(128, (int)Math.floor((Math.sin(hue)+1)*128),
                (int)Math.floor((Math.sin(hue+2)+1)*128),(int)Math.floor((Math.sin(hue+4)+1)*128)));
        hue += 0.03;
    }

	@Override
	public void drawWave(Canvas canvas, WaveformData data, Rect dimens) {
	}

}

/*
 * Draws the waveform as a closed loop around the centre: each sample's position becomes an angle
 * and its value shifts the radius, so the loop bulges with the signal. project maps samples i and
 * i+1 to the two ends of each segment in the wavePoints buffer that Renderer sizes. pulsePhase
 * advances each frame, so the loop shrinks and grows. When animated is set, updateColor changes
 * the paint color at half alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class SpiralRenderer extends Renderer {
	private boolean animated;

	private Paint paint;

	float pulsePhase = 0;
	float spread = 0.33f;

	public SpiralRenderer(Paint paint, boolean animated) {
		this.paint = paint;
		this.animated = animated;
	}

	@Override
	public void drawWave(Canvas canvas, WaveformData data, Rect dimens) {
		if(animated) {
			updateColor();
		}

		for (int i = 0; i < data.data.length - 1; i++) {
			// The angle fraction runs from 0 at the first sample to 1 at the last, so the final
			// segment ends where the first began and closes the loop.
			float[] pa = project(new float[] { (float) (i) / (data.data.length - 1),
					dimens.height() / 2 + ((byte)(data.data[i] + 128)) * (dimens.height()/2) / 128 }, dimens);
			wavePoints[i * 4] = pa[0];
			wavePoints[i * 4 + 1] = pa[1];
			pa = project(new float[] { (float) (i+1) / (data.data.length - 1),
					dimens.height() / 2 + ((byte)(data.data[i+1] + 128)) * (dimens.height()/2) / 128 }, dimens);
            wavePoints[i * 4 + 2] = pa[0];
            wavePoints[i * 4 + 3] = pa[1];

		}

        canvas.drawLines(wavePoints, paint);
		pulsePhase += 0.04;
	}

	// Maps (position, value) onto a point of a pulsing circle
	private float[] project(float[] a, Rect dimens) {

		double originx = dimens.width() / 2, originy = dimens.height() / 2;
		double theta = a[0] * 2 * Math.PI;
		// Mixes 0.67 of half the width with 0.33 of half the value: width 400 and value 300 give
		// 134 + 49.5 = 183.5.
		double radius = (1 - spread) * (dimens.width() / 2) + a[1] / 2 * spread;
		// Scales the radius between 0.2 / 2.2 (about 0.09) and 1 as pulsePhase advances 0.04 per
		// frame.
		radius = radius * (Math.sin(pulsePhase) + 1.2) / 2.2;
		return new float[] { (float) (originx + Math.sin(theta) * radius),
				(float) (originy + Math.cos(theta) * radius) };
	}

	private float hue = 0;

	private void updateColor() {
        this.paint.setColor(Color.argb(128, (int)Math.floor((Math.sin(hue)+1)*128),
                (int)Math.floor((Math.sin(hue+2)+1)*128),(int)Math.floor((Math.sin(hue+4)+1)*128)));
        hue += 0.03;
    }

	@Override
	public void drawSpectrum(Canvas canvas, FftData data, Rect dimens) {
	}

}

/*
 * Base class for visualizer renderers. drawWaveform and drawSpectrumFrame grow the shared point
 * buffers to four floats per data byte, then delegate to drawWave or drawSpectrum. The buffers
 * only grow and are reused across frames, so subclasses fill them without allocating.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class Renderer {
    protected float[] points;
    protected float[] glowPoints;
    protected float[] wavePoints;

    public final void drawWaveform(Canvas canvas, WaveformData data, Rect dimens) {
        // Four floats per byte is one segment (x0, y0, x1, y1) per sample, which covers the length
        // - 1 segments the wave renderers write.
        if (wavePoints == null || wavePoints.length < data.data.length * 4) {
            wavePoints = new float[data.data.length * 4];
        }

        drawWave(canvas, data, dimens);
    }

    public final void drawSpectrumFrame(Canvas canvas, FftData fftData, Rect dimens) {
        if (points == null || points.length < fftData.data.length * 4) {
            points = new float[fftData.data.length * 4];
            glowPoints = new float[fftData.data.length * 4];
        }

        drawSpectrum(canvas, fftData, dimens);
    }

    public abstract void drawWave(Canvas canvas, WaveformData data, Rect dimens);
    public abstract void drawSpectrum(Canvas canvas, FftData data, Rect dimens);

}

/*
 * Feeds audio capture frames from a platform Visualizer to a list of renderers. link attaches to a
 * session and registers a listener. Its callbacks store the latest waveform or FFT bytes and call
 * invalidate. onDraw then hands each renderer a fresh wrapper of whichever arrays have arrived,
 * with a rect covering the whole view. release must be called when the view is done, because the
 * Visualizer holds a native audio effect.
 */
package net.fenvaro.tool.visualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogger;
import unnamed.FftData;
import unnamed.Renderer;
import unnamed.WaveformData;

/**
 * Canvas view that captures the waveform and FFT of an audio session through an
 * android.media.audiofx.Visualizer and hands each frame to its renderers.
 */
public class VisualizerView extends View {

    /**
     * Drawn in insertion order. addRenderer never adds a null entry.
     */
    private final List<Renderer> renderers = new ArrayList<Renderer>();
    /**
     * Reused for every frame and reset to the view's full size on each draw.
     */
    private final Rect rect = new Rect();
    private Visualizer visualizer;
    /**
     * Latest capture, null until the first callback. Each frame replaces the reference, so no
     * older frame is kept.
     */
    private byte[] waveBytes;
    private byte[] fftBytes;

    public VisualizerView(Context context) {
        super(context);
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Attaches a new Visualizer to the session; a previous one is released first.
     */
    public void link(int audioSession) {
        // Releases any earlier Visualizer first, so this view never runs two captures at once.
        release();
        try {
            visualizer = new Visualizer(audioSession);
            // Sets 1024 bytes per capture. The platform rejects this call once the Visualizer is
            // enabled, so it must come before setEnabled.
            visualizer.setCaptureSize(1024);
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                    waveBytes = bytes;
                    invalidate();
                }

                @Override
                public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                    fftBytes = bytes;
                    invalidate();
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, true);
            visualizer.setEnabled(true);
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
            release();
        }
    }

    public void addRenderer(Renderer renderer) {
        if (renderer != null) {
            renderers.add(renderer);
        }
    }

    public void clearRenderers() {
        renderers.clear();
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        for (Renderer renderer : renderers) {
            // Each renderer gets both frames. A frame that has not been captured yet is skipped.
            if (waveBytes != null) {
                renderer.drawWaveform(canvas, new WaveformData(waveBytes), rect);
            }
            if (fftBytes != null) {
                renderer.drawSpectrumFrame(canvas, new FftData(fftBytes), rect);
            }
        }
    }
}

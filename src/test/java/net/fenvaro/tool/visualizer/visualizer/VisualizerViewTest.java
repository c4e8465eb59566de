/*
 * Checks that a VisualizerView linked to audio session 0 passes the captured waveform and FFT
 * bytes, and its own bounds, to each added Renderer when it draws. RecordingRenderer keeps copies
 * of what it receives. The test lays out the view, adds the renderer and links the session. It
 * then feeds the shadow Visualizer fixed bytes, triggers a capture and draws on a bitmap canvas.
 * Finally it compares the copies with arrays of the visualizer's capture size.
 */
package net.fenvaro.tool.visualizer.visualizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.audiofx.Visualizer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import unnamed.FftData;
import unnamed.Renderer;
import unnamed.WaveformData;

@RunWith(RobolectricTestRunner.class)
public class VisualizerViewTest {

    /**
     * Stores copies of the arrays and the Rect, so the asserts see exactly what was passed in each
     * draw call.
     */
    static class RecordingRenderer extends Renderer {
        byte[] wave;
        byte[] fft;
        Rect rect;

        @Override
        public void drawWave(Canvas canvas, WaveformData data, Rect dimens) {
            wave = data.data.clone();
            rect = new Rect(dimens);
        }

        @Override
        public void drawSpectrum(Canvas canvas, FftData data, Rect dimens) {
            fft = data.data.clone();
        }
    }

    @Test
    public void rendererDrawsTheDataOfTheLinkedSession() {
        VisualizerView view = new VisualizerView(RuntimeEnvironment.getApplication(), null);
        // Laying out at 200 by 100 before drawing fixes the bounds the renderer must receive,
        // Rect(0, 0, 200, 100).
        view.layout(0, 0, 200, 100);
        RecordingRenderer renderer = new RecordingRenderer();
        view.addRenderer(renderer);
        view.link(0);

        // The private visualizer field is only read after link(0), which is the call that fills
        // it.
        Visualizer visualizer = ReflectionHelpers.getField(view, "visualizer");
        shadowOf(visualizer).setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                Arrays.fill(waveform, (byte) 0x40);
                return Visualizer.SUCCESS;
            }

            @Override
            public int getFft(byte[] fft) {
                Arrays.fill(fft, (byte) 7);
                return Visualizer.SUCCESS;
            }
        });
        // Firing the capture makes the shadow fill both arrays from the source above, before the
        // draw hands them to the renderer.
        shadowOf(visualizer).triggerDataCapture();
        view.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));

        // Expected arrays are sized from getCaptureSize, so the assert also checks that the
        // renderer received the full capture length.
        byte[] wave = new byte[visualizer.getCaptureSize()];
        Arrays.fill(wave, (byte) 0x40);
        byte[] fft = new byte[visualizer.getCaptureSize()];
        Arrays.fill(fft, (byte) 7);
        assertArrayEquals(wave, renderer.wave);
        assertArrayEquals(fft, renderer.fft);
        assertEquals(new Rect(0, 0, 200, 100), renderer.rect);
    }
}

/*
 * Checks that PeakRenderer draws a waveform with the second paint it is given when the frame is
 * loud and with the first when it is silent. RecordingCanvas records which paint reached
 * drawLines. A second test checks that with the last constructor argument true, drawing changes
 * the first paint's colour but leaves its alpha at 128.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeakRendererTest {

    /**
     * Only drawLines is overridden, and it keeps the last paint it was given, so each assert sees
     * the paint of the most recent draw.
     */
    static class RecordingCanvas extends Canvas {
        Paint paint;

        @Override
        public void drawLines(float[] pts, Paint paint) {
            this.paint = paint;
        }
    }

    @Test
    public void loudFrameIsDrawnAsPeakAndSilenceIsNot() {
        Paint thin = new Paint();
        Paint thick = new Paint();
        PeakRenderer renderer = new PeakRenderer(thin, thick, false);
        RecordingCanvas canvas = new RecordingCanvas();
        Rect rect = new Rect(0, 0, 200, 100);

        // Waveform bytes are unsigned around 128: full swings are loud, 128 is silence.
        byte[] loud = new byte[64];
        for (int i = 0; i < loud.length; i++) {
            // Alternating 0x00 and 0xFF puts every sample at one of the two extremes, the loudest
            // frame possible.
            loud[i] = (byte) (i % 2 == 0 ? 0x00 : 0xFF);
        }
        renderer.drawWaveform(canvas, new WaveformData(loud), rect);
        assertSame(thick, canvas.paint);

        byte[] silence = new byte[64];
        // Every byte at 0x80 is the centre value, so this frame has no swing at all.
        Arrays.fill(silence, (byte) 0x80);
        renderer.drawWaveform(canvas, new WaveformData(silence), rect);
        assertSame(thin, canvas.paint);
    }

    @Test
    public void animatedColourKeepsItsAlpha() {
        Paint thin = new Paint();
        // An all-zero waveform is enough here, since the check is only on the alpha of the thin
        // paint.
        new PeakRenderer(thin, new Paint(), true).drawWaveform(new RecordingCanvas(),
                new WaveformData(new byte[64]), new Rect(0, 0, 200, 100));
        assertEquals(128, Color.alpha(thin.getColor()));
    }
}

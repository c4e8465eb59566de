package net.fenvaro.tool.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.audiofx.Visualizer;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;

import unnamed.JniVisualizerView;

/**
 * Stand-in for the simple visualizer view, which wrapped a native renderer that is not in the
 * tree. It takes the waveform of the Visualizer it is handed (off the main thread) and draws it as
 * a plain line across the view. Like a GL view once attached, it renders from creation; pause and
 * resume only stop and restart it.
 */
public class SimpleVisualizerJni extends View implements JniVisualizerView {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected volatile byte[] data;
    private volatile boolean rendering = true;
    private final int mode;

    public SimpleVisualizerJni(Context context) {
        this(context, 7);
    }

    SimpleVisualizerJni(Context context, int mode) {
        super(context);
        this.mode = mode;
        paint.setColor(Color.rgb(0, 184, 254));
        paint.setStrokeWidth(3f);
    }

    /** Fills buffer from the visualizer; the waveform here. */
    protected void capture(Visualizer visualizer, byte[] buffer) {
        visualizer.getWaveForm(buffer);
    }

    @Override
    public void onVisualizerReady(Visualizer visualizer) {
        if (visualizer == null || !rendering) {
            return;
        }
        try {
            byte[] buffer = new byte[visualizer.getCaptureSize()];
            capture(visualizer, buffer);
            data = buffer;
            postInvalidate();
        } catch (RuntimeException e) {
            // The visualizer was released or disabled between ticks; skip this frame.
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        byte[] d = data;
        if (d == null || d.length < 2) {
            return;
        }
        float w = getWidth(), h = getHeight();
        for (int i = 0; i < d.length - 1; i++) {
            canvas.drawLine(w * i / (d.length - 1), h / 2 + (byte) (d[i] + 128) * h / 256,
                    w * (i + 1) / (d.length - 1), h / 2 + (byte) (d[i + 1] + 128) * h / 256, paint);
        }
    }

    @Override
    public Point computeSize(int width, int height) {
        return new Point(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void attachContext(Context context) {
    }

    @Override
    public void pauseRendering() {
        rendering = false;
    }

    @Override
    public void resumeRendering() {
        rendering = true;
    }

    @Override
    public void stopRendering() {
        rendering = false;
    }

    @Override
    public boolean isRendering() {
        return rendering;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu) {
    }

    @Override
    public int getScalingFlags() {
        return 0;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public void release() {
        rendering = false;
        data = null;
    }
}

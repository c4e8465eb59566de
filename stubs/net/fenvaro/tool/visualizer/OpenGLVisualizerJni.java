/*
 * Draws each FFT bin of the given Visualizer as a bar whose height is its magnitude over 128 of
 * the view's height, in a hue of 36 degrees times type.
 */
package net.fenvaro.tool.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.audiofx.Visualizer;

/**
 * Stand-in for the OpenGL visualizer view, which wrapped a native renderer that is not in the
 * tree. It takes the FFT of the Visualizer it is handed (off the main thread) and draws it as
 * plain bars on a canvas, in a colour chosen by the type.
 */
public class OpenGLVisualizerJni extends SimpleVisualizerJni {

    public OpenGLVisualizerJni(Context context, boolean translucent, int type) {
        super(context, type);
        paint.setColor(Color.HSVToColor(new float[]{type * 36f % 360f, 1f, 1f}));
    }

    @Override
    protected void capture(Visualizer visualizer, byte[] buffer) {
        visualizer.getFft(buffer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        byte[] d = data;
        if (d == null || d.length < 4) {
            return;
        }
        int bars = d.length / 2;
        float w = getWidth(), h = getHeight();
        for (int i = 1; i < bars; i++) {
            float magnitude = (float) Math.hypot(d[2 * i], d[2 * i + 1]);
            float x = w * i / bars;
            canvas.drawLine(x, h, x, h - Math.min(h, magnitude * h / 128), paint);
        }
    }
}

package volume.booster.bass.equalizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

/**
 * Draws a pie-slice part of a bitmap, centered in the view, as a circular progress indicator.
 */
public class ArcProgressView extends View {

    Context mContext;
    // the bitmap as shader
    private Bitmap bitmap;
    // paint for drawing custom view
    private Paint paint;
    // rect for arc with bitmap
    private RectF arcRect;
    // degree for arc will be draw
    private float degree = 0;
    // width and height for origin view
    private float viewWidth, viewHeight;

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.k_);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcRect = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        updateShader();
    }

    private void updateShader() {
        // matrix to control the bitmap shader
        Matrix matrix = new Matrix();
        // The destination rect is the bitmap's own size, centered in the view, so the CENTER
        // mapping only translates and never scales. Example: a 400x300 view with a 200x200 bitmap
        // gives a dest of (100,50)-(300,250).
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        RectF source = new RectF(0, 0, bw, bh);
        float dx = bw / 2;
        float dy = bh / 2;
        RectF dest = new RectF(viewWidth / 2 - dx, viewHeight / 2 - dy,
                viewWidth / 2 + dx, viewHeight / 2 + dy);

        // center the bitmap in the view
        matrix.setRectToRect(source, dest, Matrix.ScaleToFit.CENTER);
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        // set shader on paint
        paint.setShader(shader);

        // make sure draw on specific position
        matrix.mapRect(arcRect, source);
    }

    /**
     * If this is called before the first layout, the view size is still 0 and the bitmap is
     * centered on the origin until onSizeChanged runs.
     */
    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        updateShader();
        postInvalidate();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // The sweep starts at 90 degrees, which is 6 o'clock, and runs clockwise. useCenter makes
        // the slice a wedge, and arcRect limits it to the bitmap bounds.
        canvas.drawArc(arcRect, 90, degree, true, paint);
    }

    /**
     * degree is the sweep in degrees. Values of 360 or more draw the full circle. Unlike
     * setImageResource, this uses invalidate, so call it on the UI thread.
     */
    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

}

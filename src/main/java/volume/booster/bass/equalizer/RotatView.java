/*
 * Draws a knob bitmap rotated about its own centre, inside a square view whose side equals the
 * bitmap's diagonal, so the corners never clip. A drag turns the knob by the change in the
 * finger's angle around the centre. The result is clamped to minDegree..maxDegree and reported to
 * the listener. The pressed, normal and disabled bitmaps swap with touch and enabled state, and
 * the disabled image also stands for sitting at the minimum angle. getProgress maps the angle onto
 * 0..1 across arcSpan. A bitmap must be set before any touch arrives.
 */
package volume.booster.bass.equalizer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class RotatView extends View {
    public int maxDegree, minDegree, arcSpan;
    private PaintFlagsDrawFilter drawFilter;
    RotationHistory history;
    Bitmap bitmap;
    /**
     * The current rotation in degrees; rotateBy clamps it, while setDegree stores it unchecked.
     */
    float degree;
    int normalResId, pressedResId, disabledResId;
    boolean rotatable;
    float damping;
    float moveX, moveY, touchX, touchY;
    float centerX, centerY;
    float lastAngle;
    Paint paint;
    private OnDegreeChangeListener changeListener;
    /**
     * diagonal is both the view's side length and the basis for the centre; it stays 0 until a
     * bitmap is set.
     */
    double diagonal, lastTime;
    double anchorTime;
    int width, height;

    public RotatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // minDegree is still 0 here, so these first give 360; setArc(46) below sets all three.
        maxDegree = 360 - minDegree;
        degree = 0;
        arcSpan = 360 - minDegree - minDegree;
        // The limits become 46..314 with arcSpan 268, as setArc(46) gives. degree stays at
        // 0, below minDegree, until the first rotateBy clamps it.
        setArc(46);
        damping = 0.01f;
        lastTime = 0;
        rotatable = true;
        paint = new Paint();
        anchorTime = 0;
        initialize();
        // Result indices follow this array's order: 0 is R.attr.ba, which feeds the disabled
        // image; 1 is R.attr.bb, the normal image; and 2 is R.attr.bf, the pressed image. Each
        // falls back to a built-in drawable when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.ba, R.attr.bb, R.attr.bf});
        normalResId = a.getResourceId(1, R.drawable.k9);
        pressedResId = a.getResourceId(2, R.drawable.kc);
        disabledResId = a.getResourceId(0, R.drawable.kb);
        a.recycle();
    }

    /**
     * Example: setArc(46) gives maxDegree 314 and arcSpan 268.
     */
    public void setArc(int min) {
        this.minDegree = min;
        maxDegree = 360 - minDegree;
        arcSpan = 360 - minDegree - minDegree;

    }

    private void initialize() {
        // Adds bitmap filtering and anti-aliasing to every draw, which smooths the jagged edges a
        // rotated bitmap would otherwise show.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        history = new RotationHistory();
        updateGeometry();
    }

    public void setRotatBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateGeometry();
        postInvalidate();
    }

    private void setRotatDrawableResource(int resId) {
        Drawable drawable = getContext().getResources().getDrawable(resId);
        // The cast requires each of the three resources to be a BitmapDrawable; any other drawable
        // type throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        setRotatBitmap(bitmap);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (normalResId != 0) {
            // The knob starts with the disabled image, which matches a starting angle of 0, below
            // minDegree.
            setRotatDrawableResource(disabledResId);
        }
    }

    private void updateGeometry() {
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            double sideA = width;
            double sideB = height;
            double sumAB = sideA * sideA + sideB * sideB;
            // Example: a 100×100 bitmap gives a diagonal of about 141.4 and a centre of about 70.7
            // on both axes.
            diagonal = Math.sqrt(sumAB);
            centerX = centerY = (float) (diagonal / 2);
        }
    }

    private void rotateBy(float delta) {
        // The listener is called after every step, even when clamping leaves the value unchanged.
        degree += delta;
        if (degree > maxDegree) {
            degree = maxDegree;
        }
        if (degree < minDegree) {
            degree = minDegree;
        }
        if (changeListener != null) {
            changeListener.onDegreeChanged(degree);
        }
    }



    @Override
    protected void onDraw(Canvas canvas) {
        Matrix matrix = new Matrix();
        // The matrix rotates the bitmap about its own centre, then shifts it by half the
        // diagonal's margin to centre it in the square. Example: a 100×100 bitmap is offset by
        // about 20.7 on each axis.
        matrix.setTranslate((float) width / 2, (float) height / 2);
        matrix.preRotate(degree);
        matrix.preTranslate(-(float) width / 2, -(float) height / 2);
        matrix.postTranslate((float) (diagonal - width) / 2, (float) (diagonal - height) / 2);
        canvas.setDrawFilter(drawFilter);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's constraints and always reports a square of the diagonal, truncated
        // to int.
        setMeasuredDimension((int) diagonal, (int) diagonal);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            throw new NoBitmapException("Error,No bitmap in RotatView!");
        }
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                // Sets the baseline angle, so the first move rotates only by how far the finger
                // has turned since touch-down.
                lastAngle = angleOf(centerX, centerY, touchX, touchY);
                history.reset();

                damping = 0.049999997f;
                if (rotatable) {
                    setRotatDrawableResource(pressedResId);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                damping = 0.01f;
                // On release, a knob left at the minimum shows the disabled image even while
                // enabled, marking the "off" position.
                if (rotatable && degree > minDegree) {
                    setRotatDrawableResource(normalResId);
                } else {
                    setRotatDrawableResource(disabledResId);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rotatable) {
                    touchX = event.getX();
                    touchY = event.getY();
                    moveX = touchX;
                    moveY = touchY;

                    float angle = angleOf(centerX, centerY, moveX, moveY);
                    float delta = angle - lastAngle;
                    // Crossing the 0/360 line makes the raw delta jump by about 360, and any jump
                    // beyond arcSpan is treated as that crossing. Example: lastAngle 355 and
                    // a at 5 give -350, which becomes +10.
                    if (delta < -arcSpan) {
                        delta += 360f;
                    } else if (delta > arcSpan) {
                        delta -= 360f;
                    }

                    lastTime = System.currentTimeMillis();

                    // Deltas are stored after the wrap correction, so the history never holds a
                    // ±360 jump.
                    history.record(delta, lastTime);

                    rotateBy(delta);

                    lastAngle = angle;
                    postInvalidate();
                }
                break;
        }

        return true;
    }

    /**
     * Returns the clockwise angle from the +x axis in degrees, with screen y pointing down.
     * Example: (1, 1) gives 45 and (−1, −1) gives 225. When the point lies straight above or
     * exactly on the centre, it returns −90 rather than 270; the wrap correction in onTouchEvent
     * absorbs that, so moving from 271 to −90 becomes a delta of −1.
     */
    float angleOf(float centerX, float centerY, float otherX, float otherY) {
        float x = otherX - centerX;
        float y = otherY - centerY;

        double angle = 0;
        if (x != 0) {
            float slope = Math.abs(y / x);
            double atan = Math.atan(slope);
            if (x > 0) {

                if (y >= 0) {

                    angle = atan;
                } else {

                    angle = 2 * Math.PI - atan;
                }
            } else {

                if (y >= 0) {

                    angle = Math.PI - atan;
                } else {

                    angle = Math.PI + atan;
                }
            }
        } else {
            angle = y > 0 ? 0.5 * Math.PI : -0.5 * Math.PI;
        }

        return (float) (angle * 180 / Math.PI);
    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
    }

    public void setOnChangeListener(OnDegreeChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Keeps the 15 most recent (delta, time) pairs with the newest in row 0, shifting older rows
     * down on each record; count keeps growing past 15.
     */
    static class RotationHistory {
        double[][] samples = new double[15][2];
        int count;

        public void record(double delta, double time) {
            for (int i = samples.length - 1; i > 0; i--) {
                samples[i][0] = samples[i - 1][0];
                samples[i][1] = samples[i - 1][1];
            }
            samples[0][0] = delta;
            samples[0][1] = time;
            count += 1;
        }

        public void reset() {
            count = 0;
            for (int i = samples.length - 1; i > 0; i--) {
                samples[i][0] = 0d;
                samples[i][1] = 0d;
            }
        }
    }


    public interface OnDegreeChangeListener {
        void onDegreeChanged(float degrees);
    }

    static class NoBitmapException extends RuntimeException {

        public NoBitmapException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Disabling also blocks drags through rotatable. The image choice matches the release logic,
     * so a knob at or below the minimum shows the disabled image even when enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        rotatable = enabled;
        if (enabled) {
            if (degree <= minDegree) {
                setRotatDrawableResource(disabledResId);
            } else {
                setRotatDrawableResource(normalResId);
            }

        } else {
            setRotatDrawableResource(disabledResId);

        }
    }

    public float getProgress() {
        // Example: degree 180 with minDegree 46 and arcSpan 268 gives 134 / 268 = 0.5. Before the
        // first drag, degree 0 gives about −0.17.
        return (degree - minDegree) / arcSpan;
    }

    public float getDegree() {
        return degree;

    }

    /**
     * Stores the value without clamping, notifying the listener or invalidating, so the caller
     * must redraw and keep the value in range.
     */
    public void setDegree(float degree) {

        this.degree = degree;
    }
}

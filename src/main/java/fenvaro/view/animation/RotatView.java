/*
 * Renders a bitmap knob that turns as the user drags around its centre. The turn is kept in a
 * degree value clamped to 45–315 and is reported with a derived progress through an optional
 * listener. Touch moves feed computeAngle, and the change between moves is wrapped into a small
 * delta that adjustDegree applies. onDraw then rotates the bitmap by that degree inside a square
 * sized to the bitmap diagonal. Three XML-supplied drawables give the idle, active and pressed
 * images, swapped on press, release and enable changes.
 */
package fenvaro.view.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class RotatView extends View {
    private OnDegreeChangeListener listener;
    private PaintFlagsDrawFilter drawFilter;
    private Paint paint = new Paint();

    // transform matrix used to draw the rotated bitmap
    Matrix matrix;

    // bitmap that is drawn rotated
    Bitmap bitmap;
    // 默认图旋转角度
    float degree = 45;

    private Vibrator vibrator;
    boolean enabled = true;


    private boolean pressed = false;
    int activeBitmapRes,pressedBitmapRes,initialBitmapRes;
    float touchX, touchY;
    /**
     * centerX and centerY both equal half the diagonal, the centre of the square view; lastAngle
     * keeps the previous touch angle so each move adds only the change since then.
     */
    float centerX,centerY,lastAngle,currentX,currentY;
    boolean vibration = true;
    /**
     * lastStep holds the last int(12 * progress); with progress = degree / 270 it changes every
     * 22.5 degrees, e.g. 135 gives 6 and 157.5 gives 7.
     */
    int lastStep = 0;
    int lastWholeDegree = -1;
    float dragSpeed = 0.01f;
    int width,height;
    /**
     * diagonal is the side of the measured square; a 30 by 40 bitmap gives 50, so it fits at any
     * rotation.
     */
    double diagonal;

    public RotatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawing();
        matrix = new Matrix();
        vibrator=(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // TypedArray indices follow this array's order: index 0 is the idle image, 1 the active
        // image and 2 the pressed image, each with a fallback drawable.
        TypedArray attributes=context.obtainStyledAttributes(attrs, new int[]{R.attr.ba,R.attr.bb,R.attr.bf});
        activeBitmapRes=attributes.getResourceId(1,R.drawable.k9);
        pressedBitmapRes=attributes.getResourceId(2,R.drawable.kc);
        initialBitmapRes=attributes.getResourceId(0,R.drawable.kb);
        attributes.recycle();
    }

    private void initDrawing() {
        /**
         * 开启抗锯齿和位图过滤
         */
        drawFilter = new PaintFlagsDrawFilter(
                0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        paint.setAntiAlias(true);
    }

    public void setOnChangeListener(OnDegreeChangeListener listener) {
        this.listener = listener;
    }

    public void setRotatBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateBitmapSize();
        postInvalidate();
    }

    public void setRotatDrawableResource(int id) {
        // The resource must be a BitmapDrawable, or this cast throws ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable)getContext().getResources().getDrawable(id);
        setRotatBitmap(drawable.getBitmap());
    }

    private void updateBitmapSize() {
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            diagonal=Math.sqrt(width*width+height*height);
            centerX=centerY= (float) (diagonal/2);
        }
    }

    /**
     * 调整旋转角度的大小
     *
     * @param delta
     */
    private void adjustDegree(float delta) {

        // A delta that would pass either end stops at that end, keeping a 270-degree sweep; the
        // listener still hears every call.
        degree += delta;

        if (degree > 270 + 45) {
            degree = 270 + 45;
        }
        if (degree < 45) {
            degree = 45;
        }
        if (listener != null) {
            listener.onDegreeChanged(degree, degree / 270f);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Loads the idle image at inflation so diagonal is set before the first measure; without a
        // bitmap the view measures as 0 by 0.
        if (activeBitmapRes!=0)setRotatDrawableResource(initialBitmapRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * rotate around the bitmap center, then move it into the middle of the view
         */
        matrix.setTranslate(width / 2f, height / 2f);
        // Read bottom-up: move the bitmap centre to the origin, rotate, move back, then offset by
        // half the spare room to centre it in the square.
        matrix.preRotate(degree);
        matrix.preTranslate(-(float) width / 2f, -(float) height / 2f);
        matrix.postTranslate((float) (diagonal - width) / 2f, (float) (diagonal - height) / 2f);

        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.setDrawFilter(null);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the parent allowed with a fixed diagonal-sized square.
        setMeasuredDimension((int) diagonal, (int) diagonal);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        // Keeps scrolling parents from intercepting the drag; returning true claims every gesture
        // for this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled&&bitmap!=null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!enabled) return false;
                    pressed=true;
                    touchX=event.getX();
                    touchY=event.getY();
                    lastAngle=computeAngle(centerX, centerY, touchX, touchY);
                    dragSpeed=0.049999997f;
                    setRotatDrawableResource(pressedBitmapRes);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!enabled) return true;
                    // The pattern {0, 10} with repeat -1 vibrates once for 10 ms, with no delay.
                    int step= (int) (12.0f*this.getProgress());
                    if (lastStep!=step){
                        if (vibration)
                            vibrator.vibrate(new long[]{0l,10l},-1);
                        lastStep=step;
                    }
                    // A second tick fires when the whole degree first lands on a multiple of 22,
                    // e.g. 66 reached from 65.
                    if ((int)getDegree()% 22==0&&(int)getDegree()!=lastWholeDegree){
                        if (vibration)
                            vibrator.vibrate(new long[]{0l,10l},-1);
                    }
                    lastWholeDegree=(int)getDegree();
                    currentX=touchX=event.getX();
                    currentY=touchY=event.getY();
                    float angle = computeAngle(centerX, centerY, currentX, currentY);
                    // 得到旋转的角度
                    float dif = angle - lastAngle;
                    // Wraps crossings of the 0/360 seam: moving from 350 to 10 gives -340, which
                    // becomes +20, so the knob turns slightly instead of spinning back.
                    if (dif < -2 * 135) {
                        dif += 360;
                    } else if (dif > 2 * 135) {
                        dif -= 360;
                    }
                    adjustDegree(dif);
                    lastAngle = angle;
                    postInvalidate();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    pressed=false;
                    dragSpeed=0.01f;
                    // Release shows the active image only when the knob is off its 45-degree
                    // minimum.
                    if (degree>45)
                    setRotatDrawableResource(activeBitmapRes);
                else setRotatDrawableResource(initialBitmapRes);

                    break;
            }
        }
    return true;
    }


    /**
     * Returns degrees measured clockwise from the positive x axis, since screen y grows downward;
     * a touch 10 right and 10 below centre gives 45, and 10 left and 10 above gives 225.
     */
    float computeAngle(float centerX, float centerY, float xTouch, float yTouch) {
        float scaledX = xTouch - centerX;
        float scaledY = yTouch - centerY;
        double angle;
        // 判断触摸点是否在圆心的竖直线上
        if (scaledX != 0) {
            float slope = Math.abs(scaledY / scaledX);
            if (scaledX > 0) {
                if (scaledY >= 0) {
                    // 第四象限
                    angle = Math.atan(slope);
                } else {
                    // 第一象限
                    angle = Math.PI * 2 - Math.atan(slope);
                }
            } else {
                if (scaledY >= 0) {
                    // 第三象限
                    angle = Math.PI - Math.atan(slope);
                } else {
                    // 第二象限
                    angle = Math.PI + Math.atan(slope);
                }
            }
        } else {
            // The vertical line yields 90 below centre and -90 above it or at it; the seam wrap
            // then turns a move from 271 to -90 (-361) into -1.
            if (scaledY > 0) {
                angle = Math.PI / 2;
            } else {
                angle = -(Math.PI / 2);
            }
        }
        return (float) (angle * 180 / Math.PI);
    }

    public void setVibration(boolean vibration) {
        this.vibration=vibration;
    }


    public interface OnDegreeChangeListener {
        public void onDegreeChanged(float degree, float progress);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // recycle() dropped the bitmap at the last detach; load the image for the current state.
        if (bitmap == null) setRotatDrawableResource(enabled && degree > 45 ? activeBitmapRes : initialBitmapRes);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycle();
    }

    public void recycle() {

        if (bitmap != null) {
            bitmap = null;
        }
    }
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled=enabled;
        // Besides gating touch handling, this shows the active image when enabled and the idle one
        // when disabled, whatever the degree.
        if (enabled)setRotatDrawableResource(activeBitmapRes);
        else setRotatDrawableResource(initialBitmapRes);
    }
    public float getProgress() {
        return degree / (270f);
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        // Stores the value without the 45–315 clamp and requests no redraw.
        this.degree = degree;
        if (listener != null) {
            listener.onDegreeChanged(degree, degree / 270f);
        }
    }
}

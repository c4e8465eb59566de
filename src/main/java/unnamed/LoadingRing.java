package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

public class LoadingRing extends BaseIndicator {
    private int angle;
    private Paint paint;
    private RectF mRect;
    private RectF mRect1;

    @Override
    protected void init(Context context) {
        float max = (this.getPadding());
        float v = max * 0.6f;
        float v1 = 0.4f * v;
        this.initPaint(v1);
        this.angle = 0;
        this.mRect = new RectF();
        this.mRect.set(this.getCenterX() - max, this.getCenterY() - max, this.getCenterX() + max, this.getCenterY() + max);
        this.mRect1 = new RectF();
        this.mRect1.set(this.getCenterX() - v, this.getCenterY() - v, this.getCenterX() + v, this.getCenterY() + v);
    }

    private void initPaint(float width) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(width);
        this.paint.setColor(Color.WHITE);
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void setAlpha(int v) {
        this.paint.setAlpha(v);
    }

    @Override
    protected void setColorFilter(ColorFilter filter) {
        this.paint.setColorFilter(filter);
    }

    @Override
    protected void onStop()   {

    }

    @Override
    protected void configureAnimator(ValueAnimator animator)  {

    }

    @Override
    protected void updateFraction(ValueAnimator animator, float ratio) {
        this.angle = (int) ((float) 360 * ratio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.drawArc(this.mRect, (float) (this.angle % 360), (float) 270, false, this.paint);
        canvas.drawArc(this.mRect1, (float) (270 - this.angle % 360), (float) 90, false, this.paint);
        canvas.restore();
    }
}

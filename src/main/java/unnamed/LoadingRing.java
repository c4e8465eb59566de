/*
 * Spinner that draws two white arcs with round caps around the indicator center. A 270-degree arc
 * sits on the outer circle and a 90-degree arc on an inner circle at 60 percent of the radius, and
 * the two turn in opposite directions. The animator fraction sets angle, and onDraw uses it for
 * both start angles.
 */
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
    private RectF outerRect;
    private RectF innerRect;

    @Override
    protected void init(Context context) {
        // The padding is used as the outer radius, and the stroke is 0.4 times the inner radius;
        // for example, padding 50 gives radii 50 and 30 and a 12 px stroke.
        float outerRadius = this.getPadding();
        float innerRadius = outerRadius * 0.6f;
        float strokeWidth = 0.4f * innerRadius;
        this.initPaint(strokeWidth);
        this.angle = 0;
        this.outerRect = new RectF();
        this.outerRect.set(this.getCenterX() - outerRadius, this.getCenterY() - outerRadius, this.getCenterX() + outerRadius, this.getCenterY() + outerRadius);
        this.innerRect = new RectF();
        this.innerRect.set(this.getCenterX() - innerRadius, this.getCenterY() - innerRadius, this.getCenterX() + innerRadius, this.getCenterY() + innerRadius);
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
    protected void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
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
        // A fraction from 0 to 1 maps to 0 to 360 degrees.
        this.angle = (int) (360 * ratio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.drawArc(this.outerRect, this.angle % 360, 270, false, this.paint);
        // The inner start of 270 minus the angle moves against the outer arc's direction; at angle
        // 90, the outer arc starts at 90 and the inner at 180.
        canvas.drawArc(this.innerRect, 270 - this.angle % 360, 90, false, this.paint);
        canvas.restore();
    }
}

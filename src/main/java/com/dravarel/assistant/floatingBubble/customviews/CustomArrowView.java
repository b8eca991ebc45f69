/*
 * Draws a stroked three-point line across the view whose middle point moves with a percentage
 * value. It is flat at 0.5, bends into a downward V as the value nears 1 and into an upward one as
 * it nears 0. setPercentage stores the value and schedules a redraw, and onDraw rebuilds the one
 * path from the current size on every pass.
 */
package com.dravarel.assistant.floatingBubble.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dravarel.assistant.R;

public class CustomArrowView extends View {

    private Paint paint;
    private Path path;
    private float percentage = 0;

    public CustomArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.charcoal_grey));
        paint.setPathEffect(new CornerPathEffect(2f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (path != null) {

            path.reset();
            // The ends move only 6px per unit while the middle moves by (height - 6) / 2 in
            // integer math. For height 40 and percentage 1, the ends sit at y 17 and the middle at
            // 28.5.
            path.moveTo(0, (height / 2) - ((percentage - 0.5f) * 6));
            path.lineTo(width / 2, (height - 6) / 2 * (percentage - 0.5f) + (height / 2));
            path.lineTo(width, (height / 2) - ((percentage - 0.5f) * 6));

            canvas.drawPath(path, paint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        postInvalidate();
    }

    public void setPercentage(float percentage) {

        // Changes of 0.05 or less are dropped, which skips near-identical redraws.
        if (Math.abs(this.percentage - percentage) > 0.05f) {
            this.percentage = percentage;
            postInvalidate();
        }
    }


}

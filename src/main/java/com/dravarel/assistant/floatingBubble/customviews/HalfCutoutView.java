/*
 * Paints a filled band with quarter-ellipse scoops cut from the two corners of one long side, plus
 * a dashed line along that side that is inset from both ends. topView chooses the side: false cuts
 * the top corners and dashes along y = 0, and true cuts the bottom corners and dashes along the
 * bottom edge. Both paths depend on the view size, so they are rebuilt in onSizeChanged and
 * whenever topView flips; onDraw only paints them.
 */
package com.dravarel.assistant.floatingBubble.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class HalfCutoutView extends View {

    private Paint fillPaint;
    /**
     * Dash stroke drawn on bottomPath, with its alpha held at 90 of 255.
     */
    private Paint strokePaint;
    private Path topPath;
    private Path bottomPath;
    private boolean topView = false;

    /**
     * Constructor called from Code
     */
    public HalfCutoutView(Context context) {
        this(context, null);
    }

    /**
     * Constructor called from XML
     */
    public HalfCutoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor with a custom default style
     */
    public HalfCutoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        topPath = new Path();
        bottomPath = new Path();

        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(3f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAlpha(90);
        strokePaint.setPathEffect(new DashPathEffect(new float[]{12, 6}, 0));
    }

    /**
     * Each builder resets bottomPath itself. If this runs before layout it builds from a zero
     * size, and onSizeChanged later replaces the result.
     */
    private void updatePaths() {
        topPath.reset();
        if (topView) {
            buildTopCutout();
        } else {
            buildBottomCutout();
        }
    }

    private void buildBottomCutout() {
        float width = getWidth();
        float height = getHeight();
        // edge is each scoop's horizontal radius and the full height is its vertical radius, so in
        // a 300x40 view each scoop spans 40px across and the whole height.
        float edge = Math.min(width, height);

        RectF oval1 = new RectF(width - edge, (-1 * height), width + edge, height);
        RectF oval2 = new RectF((-1 * edge), (-1 * height), edge, height);

        topPath.moveTo(width, height);
        topPath.arcTo(oval1, 90, 90);
        topPath.lineTo(edge + 0, 0);
        topPath.arcTo(oval2, 360, 90);
        topPath.close();

        bottomPath.reset();
        // The dash runs from 1.5 * edge to width - 1.5 * edge, for example 60 to 240 in a 300x40
        // view, which keeps it clear of the scoops.
        float pattern = edge * 1.5f;
        bottomPath.moveTo(pattern, 0);
        bottomPath.lineTo(width - pattern, 0);
    }

    private void buildTopCutout() {
        float width = getWidth();
        float height = getHeight();
        float edge = Math.min(width, height);

        RectF oval1 = new RectF(width - edge, 0, width + edge, height * 2);
        RectF oval2 = new RectF((-1 * edge), 0, edge, height * 2);

        topPath.moveTo(width - edge, height);
        topPath.arcTo(oval1, 180, 90);
        topPath.lineTo(edge + 0, 0);
        topPath.arcTo(oval2, 270, 90);
        topPath.close();

        float pattern = edge * 1.5f;
        bottomPath.reset();
        bottomPath.moveTo(pattern, height);
        bottomPath.lineTo(width - pattern, height);
    }

    public void setStrokeStyle(int color, float strokeWidth) {
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(strokeWidth);
        // setColor also overwrites the alpha, so the alpha of 90 is applied again after it.
        strokePaint.setAlpha(90);
        // Dash and gap both scale with the stroke width: a width of 2 gives 16px dashes and 8px
        // gaps.
        float pattern = 8f * strokeWidth;
        strokePaint.setPathEffect(new DashPathEffect(new float[]{pattern, strokeWidth * 4}, 0));
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(topPath, fillPaint);
        canvas.drawPath(bottomPath, strokePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        updatePaths();
    }

    /**
     * This is an int overload, so it only recolors the fill path and leaves the View's background
     * drawable as it is.
     */
    public void setBackground(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setTopView(boolean topView) {
        // Returning early when the value is unchanged skips a needless path rebuild and redraw.
        if (this.topView == topView) {
            return;
        }

        this.topView = topView;
        updatePaths();
        invalidate();
    }

}

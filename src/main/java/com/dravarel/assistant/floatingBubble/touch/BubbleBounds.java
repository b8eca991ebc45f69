package com.dravarel.assistant.floatingBubble.touch;

/**
 * Holds the bubble and parent sizes and works out where the bubble should settle after a drag.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class BubbleBounds {

    private int width;
    private int height;

    private int parentWidth;
    private int parentHeight;

    private int originX;
    private int originY;
    private int marginX;
    private int marginY;

    private int snapX;
    private int snapY;

    /**
     * Snap extremes.
     */
    private void snapToEdge() {
        final int centerX = centerX();

        // The bubble snaps to whichever side edge is nearer its centre; a centre of 100 in a 1080
        // wide parent gives 0, while 700 gives 1080 minus the width.
        snapX = (centerX < parentWidth - centerX) ? 0 : maxX();

        final int topLimit = topLimit();
        // Since centerY minus half the height is origin plus margin, snapY is that top when it
        // reaches the parent height, otherwise the parent height.
        snapY = topLimit >= parentHeight ? topLimit() : parentHeight;
    }

    /**
     * Bubble centre in the X axis.
     */
    private int centerX() {
        // Integer division drops the odd pixel, so a width of 51 adds 25.
        return originX + marginX + width / 2;
    }

    /**
     * Bubble centre in the Y axis.
     */
    private int centerY() {
        return originY + marginY + height / 2;
    }

    /**
     * Max X coordinate relative to parent.
     */
    private int maxX() {
        // Rightmost left edge that keeps the whole bubble inside the parent.
        return parentWidth - width;
    }

    /**
     * The top limit of the Y axis.
     */
    private int topLimit() {
        return centerY() - height / 2;
    }

    public int getSnapX() {
        return snapX;
    }

    public void setMarginX(int marginX) {
        this.marginX = marginX;
    }

    public int getSnapY() {
        return snapY;
    }

    public void setMarginY(int marginY) {
        this.marginY = marginY;
    }

    /**
     * Updates the snapping positions, which are dependent on an axis margin and
     * origin, parent dimensions and the bubble's dimensions.
     */
    public void update() {
        // Snap values are only recalculated here, so all setters must run before this call for the
        // getters to reflect them.
        snapToEdge();
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
    }

    public void setParentWidth(int parentWidth) {
        this.parentWidth = parentWidth;
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

    public void setOriginY(int originY) {
        this.originY = originY;
    }

}

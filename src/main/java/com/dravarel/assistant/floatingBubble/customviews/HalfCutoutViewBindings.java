/*
 * Static forwarders that set a HalfCutoutView's fill color, dash stroke style and cut side, each
 * with a single call on the view.
 */
package com.dravarel.assistant.floatingBubble.customviews;

public class HalfCutoutViewBindings {

    public static void setFillColor(HalfCutoutView view, int color) {
        view.setBackground(color);
    }

    public static void setStrokeStyle(HalfCutoutView view, int color, float lineWidth) {
        view.setStrokeStyle(color, lineWidth);
    }

    public static void setInverted(HalfCutoutView view, boolean topView) {
        view.setTopView(topView);
    }
}

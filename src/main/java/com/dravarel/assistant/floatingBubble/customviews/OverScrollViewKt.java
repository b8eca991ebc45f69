package com.dravarel.assistant.floatingBubble.customviews;

import g.p.c.h_2;

/**
 * Binding adapter for OverScrollView's firstSwipe value.
 */
public final class OverScrollViewKt {
    /**
     * apply firstSwipe value to the view
     *
     * @param view the view
     * @param value firstSwipe
     */
    public static final void applyFirstSwipe(OverScrollView view, boolean value) {
        // A null view is rejected before the setter is called.
        h_2.b(view, "view");
        view.setFirstSwipe(value);
    }
}

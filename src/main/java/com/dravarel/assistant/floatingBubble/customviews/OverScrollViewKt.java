package com.dravarel.assistant.floatingBubble.customviews;

import kotlin.jvm.internal.Intrinsics;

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
    public static final void setExpanded(OverScrollView view, boolean value) {
        // A null view is rejected before the setter is called.
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.setFirstSwipe(value);
    }
}

/*
 * Dagger factory singleton whose get builds a new BubbleTouchTracker on each call, starting in the
 * first-touch state with zero offsets and ratios.
 */
package com.dravarel.assistant.floatingBubble.touch;

public final class BubbleTouchTrackerFactory implements dagger.internal.Factory<BubbleTouchTracker> {

    private final static BubbleTouchTrackerFactory instance = new BubbleTouchTrackerFactory();

    public static BubbleTouchTrackerFactory getInstance() {
        return instance;
    }

    @Override
    public BubbleTouchTracker get() {
        return new BubbleTouchTracker();
    }

}

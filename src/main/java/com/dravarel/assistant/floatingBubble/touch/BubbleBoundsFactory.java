/*
 * Dagger factory singleton whose get builds a new BubbleBounds, with every dimension at zero until
 * its setters and update run.
 */
package com.dravarel.assistant.floatingBubble.touch;

public final class BubbleBoundsFactory implements dagger.internal.Factory<BubbleBounds> {

    private final static BubbleBoundsFactory instance = new BubbleBoundsFactory();

    public static BubbleBoundsFactory getInstance() {
        return instance;
    }

    @Override
    public BubbleBounds get() {
        return new BubbleBounds();
    }

}

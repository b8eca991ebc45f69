/*
 * Dagger factory singleton whose get builds a new BubbleState on each call; the factory itself
 * holds no state.
 */
package com.dravarel.assistant.floatingBubble.state;

public final class BubbleStateFactory implements dagger.internal.Factory<BubbleState> {

    private final static BubbleStateFactory instance = new BubbleStateFactory();

    public static BubbleStateFactory getInstance() {
        return instance;
    }

    @Override
    public BubbleState get() {
        return new BubbleState();
    }

}

package com.dravarel.assistant.floatingBubble.state;

/**
 * Availability state for the floating bubble.
 */
public enum BubbleAvailability {
    /**
     * Distinct states for the bubble being usable, switched off, or unsupported.
     */
    AVAILABLE,
    DISABLED,
    NOT_SUPPORTED
}

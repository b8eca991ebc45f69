package com.dravarel.assistant.floatingBubble.state;

import androidx.databinding.ObservableBoolean;

/**
 * State model for the floating bubble.
 */
public class BubbleState {

    public final ObservableBoolean isDragging = new ObservableBoolean(false);

    /**
     * Left null by default; unboxing it before it is assigned throws.
     */
    public Boolean isExpanded;
    public Boolean isHidden = false;
    public Boolean isPaused = false;
    public Boolean isLocked = false;

    /**
     * Checks if the hidden, paused, locked or dragging state is blocking.
     *
     * @return true if any of these states are blocking
     */
    public boolean isBlocked() {
        // Any one of the flags being true blocks the bubble; all of them must be non-null, since
        // unboxing a null Boolean throws.
        return isHidden || isHidden || isPaused || isLocked || isDragging.get();
    }

}

package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.boardingpass3.Season2019;
import com.dravarel.assistant.boardingpass3.WinterSeason;

/**
 * Picks a dimension resource id by active season; the first check wins, then the winter season,
 * then the default.
 */
public final class BubbleSizeProvider {
  public final int getBubbleSize() {
    return (Season2019.INSTANCE.isActive())
            ? 2131165479
            : WinterSeason.INSTANCE.isActive()
                    ? 2131165497
                    : 2131165313;
  }
}

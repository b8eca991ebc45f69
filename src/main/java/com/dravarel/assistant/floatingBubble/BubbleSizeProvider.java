package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass3.Season2019;
import com.dravarel.assistant.boardingpass3.WinterSeason;

/**
 * Picks a drawable resource id by active season; the first check wins, then the winter season,
 * then the default.
 */
public final class BubbleSizeProvider {
  public final int getBubbleIcon() {
    return (Season2019.INSTANCE.isActive())
            ? R.drawable.bubble_icon_2019
            : WinterSeason.INSTANCE.isActive()
                    ? R.drawable.bubble_icon_winter
                    : R.drawable.bubble_icon;
  }
}

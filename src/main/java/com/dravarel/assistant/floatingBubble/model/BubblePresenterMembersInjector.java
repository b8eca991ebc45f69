/*
 * Static setters that write each of BubblePresenter's five package-private dependency fields.
 * Sharing the package is what allows these direct writes. BubblePresenterFactory calls all five on
 * every new presenter. No value is checked, so a null argument is stored as it is.
 */
package com.dravarel.assistant.floatingBubble.model;

import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.launch.BagItemsBuilder;
import com.dravarel.assistant.launch.FilteredNameCollector;
import com.dravarel.assistant.launch.NameSetCollector;
import com.dravarel.assistant.launch.TripLoader;

public final class BubblePresenterMembersInjector {
  public static void injectItemsBuilder(
      BubblePresenter instance, BagItemsBuilder itemsBuilder) {
    instance.itemsBuilder = itemsBuilder;
  }

  public static void injectFastTrackOfferCollector(
      BubblePresenter instance, NameSetCollector fastTrackOfferCollector) {
    instance.fastTrackOfferCollector = fastTrackOfferCollector;
  }

  public static void injectPriorityOfferCollector(
      BubblePresenter instance, FilteredNameCollector priorityOfferCollector) {
    instance.priorityOfferCollector = priorityOfferCollector;
  }

  public static void injectRepository(BubblePresenter instance, TripLoader repository) {
    instance.repository = repository;
  }

  public static void injectNotifier(BubblePresenter instance, BubbleNotifier notifier) {
    instance.notifier = notifier;
  }
}

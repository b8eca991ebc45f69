package com.dravarel.assistant.floatingBubble.model;

import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.launch.BagItemsBuilder;
import com.dravarel.assistant.launch.FilteredNameCollector;
import com.dravarel.assistant.launch.NameSetCollector;
import com.dravarel.assistant.launch.TripLoader;

/**
 * Field setters used by the factory. Each one assigns directly to a package-private field of
 * BubblePresenter, so this class must stay in the same package.
 */
public final class BubblePresenterMembersInjector {
  public static void injectNfcReader(
      BubblePresenter instance, BagItemsBuilder nfcReader) {
    instance.nfcReader = nfcReader;
  }

  public static void injectCompatibilityChecker(
      BubblePresenter instance, NameSetCollector compatibilityChecker) {
    instance.compatibilityChecker = compatibilityChecker;
  }

  public static void injectUpdateChecker(
      BubblePresenter instance, FilteredNameCollector updateChecker) {
    instance.updateChecker = updateChecker;
  }

  public static void injectRepository(BubblePresenter instance, TripLoader repository) {
    instance.repository = repository;
  }

  public static void injectNavigator(BubblePresenter instance, BubbleNotifier navigator) {
    instance.navigator = navigator;
  }
}

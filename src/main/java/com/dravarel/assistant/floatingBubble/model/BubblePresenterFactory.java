package com.dravarel.assistant.floatingBubble.model;

import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.launch.BagItemsBuilder;
import com.dravarel.assistant.launch.FilteredNameCollector;
import com.dravarel.assistant.launch.NameSetCollector;
import com.dravarel.assistant.launch.TripLoader;

import f.a.a_2;

/**
 * Builds a fresh BubblePresenter on every get() call and fills its five fields from the providers.
 * Nothing is cached here.
 */
public final class BubblePresenterFactory implements d.c.b_2<BubblePresenter> {
  private final a_2<TripLoader> repositoryProvider;

  private final a_2<BagItemsBuilder> nfcReaderProvider;

  private final a_2<BubbleNotifier> navigatorProvider;

  private final a_2<NameSetCollector> compatibilityCheckerProvider;

  private final a_2<FilteredNameCollector> updateCheckerProvider;

  /**
   * Only stores the providers. Nothing is fetched from them until get() runs.
   */
  public BubblePresenterFactory(
      a_2<TripLoader> repositoryProvider,
      a_2<BagItemsBuilder> nfcReaderProvider,
      a_2<BubbleNotifier> navigatorProvider,
      a_2<NameSetCollector> compatibilityCheckerProvider,
      a_2<FilteredNameCollector> updateCheckerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.nfcReaderProvider = nfcReaderProvider;
    this.navigatorProvider = navigatorProvider;
    this.compatibilityCheckerProvider = compatibilityCheckerProvider;
    this.updateCheckerProvider = updateCheckerProvider;
  }

  /**
   * Static creation point, equivalent to calling the constructor.
   */
  public static BubblePresenterFactory create(
      a_2<TripLoader> repositoryProvider,
      a_2<BagItemsBuilder> nfcReaderProvider,
      a_2<BubbleNotifier> navigatorProvider,
      a_2<NameSetCollector> compatibilityCheckerProvider,
      a_2<FilteredNameCollector> updateCheckerProvider) {
    return new BubblePresenterFactory(
        repositoryProvider,
        nfcReaderProvider,
        navigatorProvider,
        compatibilityCheckerProvider,
        updateCheckerProvider);
  }

  @Override
  public BubblePresenter get() {
    // The presenter is built with the no-argument constructor and then filled field by field. Its
    // methods must not run until all five fields are set.
    BubblePresenter instance = new BubblePresenter();
    BubblePresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    BubblePresenterMembersInjector.injectNfcReader(instance, nfcReaderProvider.get());
    BubblePresenterMembersInjector.injectNavigator(instance, navigatorProvider.get());
    BubblePresenterMembersInjector.injectCompatibilityChecker(
        instance, compatibilityCheckerProvider.get());
    BubblePresenterMembersInjector.injectUpdateChecker(instance, updateCheckerProvider.get());
    return instance;
  }
}

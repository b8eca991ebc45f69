package com.dravarel.assistant.floatingBubble.model;

import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.launch.BagItemsBuilder;
import com.dravarel.assistant.launch.FilteredNameCollector;
import com.dravarel.assistant.launch.NameSetCollector;
import com.dravarel.assistant.launch.TripLoader;

import javax.inject.Provider;

/**
 * Builds a fresh BubblePresenter on every get() call and fills its five fields from the providers.
 * Nothing is cached here.
 */
public final class BubblePresenterFactory implements dagger.internal.Factory<BubblePresenter> {
  private final Provider<TripLoader> repositoryProvider;

  private final Provider<BagItemsBuilder> nfcReaderProvider;

  private final Provider<BubbleNotifier> navigatorProvider;

  private final Provider<NameSetCollector> compatibilityCheckerProvider;

  private final Provider<FilteredNameCollector> updateCheckerProvider;

  /**
   * Only stores the providers. Nothing is fetched from them until get() runs.
   */
  public BubblePresenterFactory(
      Provider<TripLoader> repositoryProvider,
      Provider<BagItemsBuilder> nfcReaderProvider,
      Provider<BubbleNotifier> navigatorProvider,
      Provider<NameSetCollector> compatibilityCheckerProvider,
      Provider<FilteredNameCollector> updateCheckerProvider) {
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
      Provider<TripLoader> repositoryProvider,
      Provider<BagItemsBuilder> nfcReaderProvider,
      Provider<BubbleNotifier> navigatorProvider,
      Provider<NameSetCollector> compatibilityCheckerProvider,
      Provider<FilteredNameCollector> updateCheckerProvider) {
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

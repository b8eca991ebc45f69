/*
 * Builds BubblePresenter instances for dependency injection through the dagger Factory interface.
 * get creates a presenter with its no-argument constructor and then fills all five fields through
 * BubblePresenterMembersInjector, calling each Provider once per presenter. Every get call returns
 * a new presenter. Whether dependencies are shared between presenters depends on what the
 * providers return.
 */
package com.dravarel.assistant.floatingBubble.model;

import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.launch.BagItemsBuilder;
import com.dravarel.assistant.launch.FilteredNameCollector;
import com.dravarel.assistant.launch.NameSetCollector;
import com.dravarel.assistant.launch.TripLoader;

import javax.inject.Provider;

public final class BubblePresenterFactory implements dagger.internal.Factory<BubblePresenter> {
  /**
   * One Provider per presenter field, held so that each get can request an instance at that
   * moment.
   */
  private final Provider<TripLoader> repositoryProvider;

  private final Provider<BagItemsBuilder> itemsBuilderProvider;

  private final Provider<BubbleNotifier> notifierProvider;

  private final Provider<NameSetCollector> fastTrackOfferCollectorProvider;

  private final Provider<FilteredNameCollector> priorityOfferCollectorProvider;

  public BubblePresenterFactory(
      Provider<TripLoader> repositoryProvider,
      Provider<BagItemsBuilder> itemsBuilderProvider,
      Provider<BubbleNotifier> notifierProvider,
      Provider<NameSetCollector> fastTrackOfferCollectorProvider,
      Provider<FilteredNameCollector> priorityOfferCollectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.itemsBuilderProvider = itemsBuilderProvider;
    this.notifierProvider = notifierProvider;
    this.fastTrackOfferCollectorProvider = fastTrackOfferCollectorProvider;
    this.priorityOfferCollectorProvider = priorityOfferCollectorProvider;
  }

  /**
   * Does the same as the constructor and gives callers a static entry point.
   */
  public static BubblePresenterFactory create(
      Provider<TripLoader> repositoryProvider,
      Provider<BagItemsBuilder> itemsBuilderProvider,
      Provider<BubbleNotifier> notifierProvider,
      Provider<NameSetCollector> fastTrackOfferCollectorProvider,
      Provider<FilteredNameCollector> priorityOfferCollectorProvider) {
    return new BubblePresenterFactory(
        repositoryProvider,
        itemsBuilderProvider,
        notifierProvider,
        fastTrackOfferCollectorProvider,
        priorityOfferCollectorProvider);
  }

  @Override
  public BubblePresenter get() {
    // Fields are filled right after construction, so a presenter from this factory has every
    // dependency set before it is returned.
    BubblePresenter instance = new BubblePresenter();
    BubblePresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    BubblePresenterMembersInjector.injectItemsBuilder(instance, itemsBuilderProvider.get());
    BubblePresenterMembersInjector.injectNotifier(instance, notifierProvider.get());
    BubblePresenterMembersInjector.injectFastTrackOfferCollector(
        instance, fastTrackOfferCollectorProvider.get());
    BubblePresenterMembersInjector.injectPriorityOfferCollector(instance, priorityOfferCollectorProvider.get());
    return instance;
  }
}

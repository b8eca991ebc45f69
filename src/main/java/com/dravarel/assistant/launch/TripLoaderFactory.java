/*
 * Produces a TripLoader on each get() and sets its repository from the provider through
 * TripLoaderInjector, because TripLoader is constructed without arguments.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.BoardingPassRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripLoaderFactory implements Factory<TripLoader> {
  private final Provider<BoardingPassRepository> repositoryProvider;

  public TripLoaderFactory(Provider<BoardingPassRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TripLoaderFactory create(Provider<BoardingPassRepository> repositoryProvider) {
    return new TripLoaderFactory(repositoryProvider);
  }

  @Override
  public TripLoader get() {
    // Until setRepository runs, repository is null, and loadTrips would fail once its callable
    // executes.
    TripLoader instance = new TripLoader();
    TripLoaderInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}

package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.BoardingPassRepository;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new loader and injects the repository. The repository is read from the
 * provider on every call, so repeated loaders get whatever instance it supplies at that moment.
 */
public final class TripLoaderFactory implements b_2<TripLoader> {
  private final a_2<BoardingPassRepository> repositoryProvider;

  public TripLoaderFactory(a_2<BoardingPassRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TripLoaderFactory create(a_2<BoardingPassRepository> repositoryProvider) {
    return new TripLoaderFactory(repositoryProvider);
  }

  @Override
  public TripLoader get() {
    TripLoader instance = new TripLoader();
    TripLoaderInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}

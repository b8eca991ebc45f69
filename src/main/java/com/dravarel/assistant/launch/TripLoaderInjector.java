package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.BoardingPassRepository;

import d.b_2;

/**
 * Sets the loader's package-private repository, since TripLoader has only a no-argument
 * constructor.
 */
public final class TripLoaderInjector implements b_2<TripLoader> {
  public static void setRepository(TripLoader instance, BoardingPassRepository repository) {
    instance.repository = repository;
  }
}

/*
 * Assigns TripLoader's package-private repository field for the factory after the loader has been
 * constructed.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.BoardingPassRepository;

public final class TripLoaderInjector {
  public static void setRepository(TripLoader instance, BoardingPassRepository repository) {
    instance.repository = repository;
  }
}

/*
 * Creates a new NfcFirstSwipeState on each get from the two Provider instances, so each result
 * reads the stored flags again in its constructor. Two results hold separate observables, and
 * marking through one does not update the other's.
 */
package com.dravarel.assistant.floatingBubble.model;

import com.dravarel.assistant.launch.FirstNfcLaunchPrefs;
import com.dravarel.assistant.launch.FirstNfcSwipePrefs;

import javax.inject.Provider;

public final class NfcFirstSwipeStateFactory implements dagger.internal.Factory<NfcFirstSwipeState> {
  private final Provider<FirstNfcLaunchPrefs> firstLaunchProvider;

  private final Provider<FirstNfcSwipePrefs> firstSwipeProvider;

  public NfcFirstSwipeStateFactory(
      Provider<FirstNfcLaunchPrefs> firstLaunchProvider,
      Provider<FirstNfcSwipePrefs> firstSwipeProvider) {
    this.firstLaunchProvider = firstLaunchProvider;
    this.firstSwipeProvider = firstSwipeProvider;
  }

  public static NfcFirstSwipeStateFactory create(
      Provider<FirstNfcLaunchPrefs> firstLaunchProvider,
      Provider<FirstNfcSwipePrefs> firstSwipeProvider) {
    return new NfcFirstSwipeStateFactory(firstLaunchProvider, firstSwipeProvider);
  }

  @Override
  public NfcFirstSwipeState get() {
    return new NfcFirstSwipeState(firstLaunchProvider.get(), firstSwipeProvider.get());
  }
}

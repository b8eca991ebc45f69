package com.dravarel.assistant.floatingBubble.model;

import com.dravarel.assistant.launch.FirstNfcLaunchPrefs;
import com.dravarel.assistant.launch.FirstNfcSwipePrefs;

import f.a.a_2;

/**
 * Builds a new NfcFirstSwipeState on each get(), so every instance reads the stored flags afresh.
 */
public final class NfcFirstSwipeStateFactory implements d.c.b_2<NfcFirstSwipeState> {
  private final a_2<FirstNfcLaunchPrefs> firstLaunchProvider;

  private final a_2<FirstNfcSwipePrefs> firstSwipeProvider;

  public NfcFirstSwipeStateFactory(
      a_2<FirstNfcLaunchPrefs> firstLaunchProvider,
      a_2<FirstNfcSwipePrefs> firstSwipeProvider) {
    this.firstLaunchProvider = firstLaunchProvider;
    this.firstSwipeProvider = firstSwipeProvider;
  }

  public static NfcFirstSwipeStateFactory create(
      a_2<FirstNfcLaunchPrefs> firstLaunchProvider,
      a_2<FirstNfcSwipePrefs> firstSwipeProvider) {
    return new NfcFirstSwipeStateFactory(firstLaunchProvider, firstSwipeProvider);
  }

  @Override
  public NfcFirstSwipeState get() {
    return new NfcFirstSwipeState(firstLaunchProvider.get(), firstSwipeProvider.get());
  }
}

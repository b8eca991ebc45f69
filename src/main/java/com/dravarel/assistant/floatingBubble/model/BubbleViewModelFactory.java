/*
 * Creates a new BubbleViewModel on each get, using the Context its Provider returns at that
 * moment. It implements the dagger Factory interface for injection.
 */
package com.dravarel.assistant.floatingBubble.model;

import android.content.Context;

import javax.inject.Provider;

public final class BubbleViewModelFactory implements dagger.internal.Factory<BubbleViewModel> {
  private final Provider<Context> contextProvider;

  public BubbleViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BubbleViewModelFactory create(Provider<Context> contextProvider) {
    return new BubbleViewModelFactory(contextProvider);
  }

  @Override
  public BubbleViewModel get() {
    return new BubbleViewModel(contextProvider.get());
  }
}

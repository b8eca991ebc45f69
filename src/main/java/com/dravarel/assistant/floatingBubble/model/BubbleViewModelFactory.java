package com.dravarel.assistant.floatingBubble.model;

import android.content.Context;

import f.a.a_2;

/**
 * Builds a new BubbleViewModel per get(), taking the context from the provider each time.
 */
public final class BubbleViewModelFactory implements d.c.b_2<BubbleViewModel> {
  private final a_2<Context> contextProvider;

  public BubbleViewModelFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BubbleViewModelFactory create(a_2<Context> contextProvider) {
    return new BubbleViewModelFactory(contextProvider);
  }

  @Override
  public BubbleViewModel get() {
    return new BubbleViewModel(contextProvider.get());
  }
}

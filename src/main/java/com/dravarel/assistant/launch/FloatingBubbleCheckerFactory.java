package com.dravarel.assistant.launch;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new bubble checker on every get(), taking the context from the provider each time.
 */
public final class FloatingBubbleCheckerFactory implements b_2<FloatingBubbleChecker> {
  private final a_2<Context> contextProvider;

  public FloatingBubbleCheckerFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FloatingBubbleCheckerFactory create(a_2<Context> contextProvider) {
    return new FloatingBubbleCheckerFactory(contextProvider);
  }

  @Override
  public FloatingBubbleChecker get() {
    return new FloatingBubbleChecker(contextProvider.get());
  }
}

/*
 * Returns a new FloatingBubbleChecker from each get(), built with the Context the provider
 * supplies; the static create() just calls the constructor.
 */
package com.dravarel.assistant.launch;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FloatingBubbleCheckerFactory implements Factory<FloatingBubbleChecker> {
  private final Provider<Context> contextProvider;

  /**
   * The provider is only stored here and is queried in get(), so no Context is fetched when the
   * factory is made.
   */
  public FloatingBubbleCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FloatingBubbleCheckerFactory create(Provider<Context> contextProvider) {
    return new FloatingBubbleCheckerFactory(contextProvider);
  }

  @Override
  public FloatingBubbleChecker get() {
    return new FloatingBubbleChecker(contextProvider.get());
  }
}

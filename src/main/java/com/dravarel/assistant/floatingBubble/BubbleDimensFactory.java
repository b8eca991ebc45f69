/*
 * Dagger factory for BubbleDimens: each get call builds a new instance from the Context the
 * provider returns at that moment, and nothing is cached here.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BubbleDimensFactory implements Factory<BubbleDimens> {
  private final Provider<Context> contextProvider;

  public BubbleDimensFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BubbleDimensFactory create(Provider<Context> contextProvider) {
    return new BubbleDimensFactory(contextProvider);
  }

  @Override
  public BubbleDimens get() {
    return new BubbleDimens(contextProvider.get());
  }
}

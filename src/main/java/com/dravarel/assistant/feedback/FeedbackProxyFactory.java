/*
 * Dagger factory held as one shared instance; each get call builds a new FeedbackProxy rather than
 * reusing one.
 */
package com.dravarel.assistant.feedback;

public final class FeedbackProxyFactory implements dagger.internal.Factory<FeedbackProxy> {
  private static final FeedbackProxyFactory INSTANCE = new FeedbackProxyFactory();

  public static FeedbackProxyFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public FeedbackProxy get() {
    return new FeedbackProxy();
  }
}

/*
 * Sets the FeedbackProxy field of a FeedbackAppReceiver, which reads it right after injection.
 */
package com.dravarel.assistant.feedback;

public final class FeedbackAppReceiverMembersInjector {
  public static void injectFeedbackProxy(FeedbackAppReceiver instance, FeedbackProxy feedbackProxy
      ) {
    instance.feedbackProxy = feedbackProxy;
  }
}

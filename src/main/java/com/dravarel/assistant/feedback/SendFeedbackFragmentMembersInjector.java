/*
 * Assigns the view model and proxy fields of SendFeedbackFragment; both must be set before
 * onCreateView, which reads them.
 */
package com.dravarel.assistant.feedback;

public final class SendFeedbackFragmentMembersInjector {
  public static void injectViewModel(SendFeedbackFragment instance, FeedbackViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectProxy(SendFeedbackFragment instance, FeedbackProxy proxy) {
    instance.proxy = proxy;
  }
}

package com.dravarel.assistant.launch;

import android.content.Context;

import d.b_2;

public final class AppNameProvider_MembersInjector implements b_2<AppNameProvider> {
  /**
   * Sets the context getAppName needs for its PackageManager lookup.
   */
  public static void injectContext(AppNameProvider instance, Context context) {
    instance.context = context;
  }
}

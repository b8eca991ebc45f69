/*
 * Assigns the context that AppNameProvider uses for package lookups and for the fallback string.
 */
package com.dravarel.assistant.launch;

import android.content.Context;


public final class AppNameProvider_MembersInjector {
  public static void injectContext(AppNameProvider instance, Context context) {
    instance.context = context;
  }
}

package com.dravarel.assistant.launch;

import d.c.b_2;

public final class AppNameProvider_Factory implements b_2<AppNameProvider> {
  @Override
  public AppNameProvider get() {
    return newInstance();
  }

  /**
   * Returns an AppNameProvider with no context set; getAppName fails until injectContext runs.
   */
  public static AppNameProvider newInstance() {
    return new AppNameProvider();
  }
}

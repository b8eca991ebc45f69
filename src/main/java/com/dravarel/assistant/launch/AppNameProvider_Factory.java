/*
 * Creates a new AppNameProvider on each get(); its context stays unset until members injection.
 */
package com.dravarel.assistant.launch;

import dagger.internal.Factory;

public final class AppNameProvider_Factory implements Factory<AppNameProvider> {
  @Override
  public AppNameProvider get() {
    return newInstance();
  }

  public static AppNameProvider newInstance() {
    return new AppNameProvider();
  }
}

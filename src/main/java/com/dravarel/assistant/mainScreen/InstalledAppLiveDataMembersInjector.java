/*
 * Assigns the AppStatusResolver field of an InstalledAppLiveData, which must happen before its
 * first reload.
 */
package com.dravarel.assistant.mainScreen;

import com.dravarel.assistant.launch.AppStatusResolver;

public final class InstalledAppLiveDataMembersInjector {
  public static void injectRepository(InstalledAppLiveData instance,
      AppStatusResolver repository) {
    instance.repository = repository;
  }
}

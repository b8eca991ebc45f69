/*
 * Dagger Factory that builds InstalledAppLiveData from a provided Context. get() and newInstance()
 * only call the constructor, so the repository field is assigned separately through
 * InstalledAppLiveDataMembersInjector.
 */
package com.dravarel.assistant.mainScreen;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstalledAppLiveDataFactory implements Factory<InstalledAppLiveData> {
  @Override
  public InstalledAppLiveData get() {
    return newInstance((Context) contextProvider.get());
  }

  private final Provider<Context> contextProvider;

  public InstalledAppLiveDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /** Proxies {@link InstalledAppLiveData#InstalledAppLiveData(Context)}. */
  public static InstalledAppLiveData newInstance(Context context) {
    return new InstalledAppLiveData(context);
  }
}

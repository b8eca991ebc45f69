package com.dravarel.assistant.mainScreen;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

public final class InstalledAppLiveDataFactory implements b_2<InstalledAppLiveData> {
  @Override
  public InstalledAppLiveData get() {
    // Each get() returns a new instance; nothing is cached here.
    return newInstance((Context) contextProvider.get());
  }

  private final a_2<Context> contextProvider;

  public InstalledAppLiveDataFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /** Proxies {@link InstalledAppLiveData#InstalledAppLiveData(Context)}. */
  public static InstalledAppLiveData newInstance(Context context) {
    return new InstalledAppLiveData(context);
  }
}

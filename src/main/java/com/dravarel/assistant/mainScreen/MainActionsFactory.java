package com.dravarel.assistant.mainScreen;

import android.content.Context;

import com.dravarel.assistant.launch.NfcStatusChecker;

import d.c.b_2;

import f.a.a_2;

public final class MainActionsFactory implements b_2<MainActions> {
  private final a_2<Context> contextProvider;

  private final a_2<NfcStatusChecker> settingsProvider;

  public MainActionsFactory(a_2<Context> contextProvider,
      a_2<NfcStatusChecker> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MainActionsFactory create(a_2<Context> contextProvider,
      a_2<NfcStatusChecker> settingsProvider) {
    return new MainActionsFactory(contextProvider, settingsProvider);
  }

  @Override
  public MainActions get() {
    MainActions instance = new MainActions(contextProvider.get());
    // The field is set after construction, so the constructor must not use settings.
    MainActionsMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }
}

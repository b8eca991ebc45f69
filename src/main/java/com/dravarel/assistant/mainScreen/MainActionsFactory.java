/*
 * Dagger Factory for MainActions. get() builds a new instance from the context provider, then
 * assigns its settings field through MainActionsMembersInjector. Each instance it returns is
 * therefore ready for startBubbleService().
 */
package com.dravarel.assistant.mainScreen;

import android.content.Context;

import com.dravarel.assistant.launch.NfcStatusChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActionsFactory implements Factory<MainActions> {
  private final Provider<Context> contextProvider;

  private final Provider<NfcStatusChecker> settingsProvider;

  public MainActionsFactory(Provider<Context> contextProvider,
      Provider<NfcStatusChecker> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MainActionsFactory create(Provider<Context> contextProvider,
      Provider<NfcStatusChecker> settingsProvider) {
    return new MainActionsFactory(contextProvider, settingsProvider);
  }

  @Override
  public MainActions get() {
    MainActions instance = new MainActions(contextProvider.get());
    // Injection must follow construction because settings is a field, not a constructor argument.
    MainActionsMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }
}

package com.dravarel.assistant.mainScreen;

import com.dravarel.assistant.launch.NfcStatusChecker;

import d.b_2;

public final class MainActionsMembersInjector implements b_2<MainActions> {
  /**
   * Sets the package-visible settings field, which must not become private.
   */
  public static void injectSettings(MainActions instance, NfcStatusChecker settings) {
    instance.settings = settings;
  }
}

/*
 * Assigns the NfcStatusChecker field that MainActions.startBubbleService() reads.
 */
package com.dravarel.assistant.mainScreen;

import com.dravarel.assistant.launch.NfcStatusChecker;

public final class MainActionsMembersInjector {
  public static void injectSettings(MainActions instance, NfcStatusChecker settings) {
    instance.settings = settings;
  }
}

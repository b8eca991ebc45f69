package com.dravarel.assistant.launch;

import d.b_2;

/**
 * Sets the resolver's package-private fields from outside, which allows construction without
 * constructor arguments.
 */
public final class AppStatusResolverInjector implements b_2<AppStatusResolver> {
  public static void setInstallChecker(AppStatusResolver instance,
      BoardingPassProvider installChecker) {
    instance.installChecker = installChecker;
  }

  public static void setCheapFlightsChecker(AppStatusResolver instance,
      CheapFlightsChecker cheapFlightsChecker) {
    instance.cheapFlightsChecker = cheapFlightsChecker;
  }
}

/*
 * Writes AppStatusResolver's package-private checker fields directly, so the factory can fill a
 * resolver that was built without arguments.
 */
package com.dravarel.assistant.launch;

public final class AppStatusResolverInjector {
  public static void setInstallChecker(AppStatusResolver instance,
      BoardingPassProvider installChecker) {
    instance.installChecker = installChecker;
  }

  public static void setCheapFlightsChecker(AppStatusResolver instance,
      CheapFlightsChecker cheapFlightsChecker) {
    instance.cheapFlightsChecker = cheapFlightsChecker;
  }
}

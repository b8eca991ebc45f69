/*
 * Supplies AppStatusResolver instances through dagger's Factory interface. Each get() creates a
 * new resolver with the no-argument constructor, then fills both checker fields from their
 * providers through AppStatusResolverInjector.
 */
package com.dravarel.assistant.launch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStatusResolverFactory implements Factory<AppStatusResolver> {
  private final Provider<CheapFlightsChecker> cheapFlightsCheckerProvider;

  private final Provider<BoardingPassProvider> installCheckerProvider;

  public AppStatusResolverFactory(Provider<CheapFlightsChecker> cheapFlightsCheckerProvider,
      Provider<BoardingPassProvider> installCheckerProvider) {
    this.cheapFlightsCheckerProvider = cheapFlightsCheckerProvider;
    this.installCheckerProvider = installCheckerProvider;
  }

  /**
   * Static shortcut that gives the same factory as calling the constructor with the two providers.
   */
  public static AppStatusResolverFactory create(
      Provider<CheapFlightsChecker> cheapFlightsCheckerProvider,
      Provider<BoardingPassProvider> installCheckerProvider) {
    return new AppStatusResolverFactory(cheapFlightsCheckerProvider, installCheckerProvider);
  }

  @Override
  public AppStatusResolver get() {
    // The constructor leaves both checkers null, so both injector calls below must run before the
    // instance is returned, or resolve() would throw on its first field access.
    AppStatusResolver instance = new AppStatusResolver();
    AppStatusResolverInjector.setCheapFlightsChecker(instance, cheapFlightsCheckerProvider.get());
    AppStatusResolverInjector.setInstallChecker(instance, installCheckerProvider.get());
    return instance;
  }
}

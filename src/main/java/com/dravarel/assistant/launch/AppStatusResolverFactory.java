package com.dravarel.assistant.launch;

import d.c.b_2;

import f.a.a_2;

/**
 * Creates the resolver with its no-argument constructor, then fills both fields through the
 * injector. Each get() asks both providers again, so the resolver receives whatever instances they
 * return at that moment.
 */
public final class AppStatusResolverFactory implements b_2<AppStatusResolver> {
  private final a_2<CheapFlightsChecker> cheapFlightsCheckerProvider;

  private final a_2<BoardingPassProvider> installCheckerProvider;

  public AppStatusResolverFactory(a_2<CheapFlightsChecker> cheapFlightsCheckerProvider,
      a_2<BoardingPassProvider> installCheckerProvider) {
    this.cheapFlightsCheckerProvider = cheapFlightsCheckerProvider;
    this.installCheckerProvider = installCheckerProvider;
  }

  public static AppStatusResolverFactory create(
      a_2<CheapFlightsChecker> cheapFlightsCheckerProvider,
      a_2<BoardingPassProvider> installCheckerProvider) {
    return new AppStatusResolverFactory(cheapFlightsCheckerProvider, installCheckerProvider);
  }

  @Override
  public AppStatusResolver get() {
    // The resolver is unusable until both setters below have run, because resolve() reads both
    // fields.
    AppStatusResolver instance = new AppStatusResolver();
    AppStatusResolverInjector.setCheapFlightsChecker(instance, cheapFlightsCheckerProvider.get());
    AppStatusResolverInjector.setInstallChecker(instance, installCheckerProvider.get());
    return instance;
  }
}

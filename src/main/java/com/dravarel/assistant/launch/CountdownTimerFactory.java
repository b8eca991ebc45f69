/*
 * One shared, stateless factory is reached through getInstance(), and each get() still returns a
 * new CountdownTimer.
 */
package com.dravarel.assistant.launch;

import dagger.internal.Factory;

public final class CountdownTimerFactory implements Factory<CountdownTimer> {
  private static final CountdownTimerFactory instance = new CountdownTimerFactory();

  public static CountdownTimerFactory getInstance() {
    return instance;
  }

  @Override
  public CountdownTimer get() {
    return new CountdownTimer();
  }
}

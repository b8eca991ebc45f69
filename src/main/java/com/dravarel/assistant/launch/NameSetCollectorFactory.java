/*
 * A single shared factory is reached through getInstance(), and every get() makes a new
 * NameSetCollector, which has no dependencies.
 */
package com.dravarel.assistant.launch;

import dagger.internal.Factory;

public final class NameSetCollectorFactory implements Factory<NameSetCollector> {
  private static final NameSetCollectorFactory instance = new NameSetCollectorFactory();

  public static NameSetCollectorFactory getInstance() {
    return instance;
  }

  @Override
  public NameSetCollector get() {
    return new NameSetCollector();
  }
}

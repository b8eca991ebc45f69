/*
 * A single shared factory is reached through getInstance(), and each get() builds a fresh
 * FilteredNameCollector, which needs no dependencies.
 */
package com.dravarel.assistant.launch;

import dagger.internal.Factory;

public final class FilteredNameCollectorFactory implements Factory<FilteredNameCollector> {
  private static final FilteredNameCollectorFactory instance = new FilteredNameCollectorFactory();

  public static FilteredNameCollectorFactory getInstance() {
    return instance;
  }

  @Override
  public FilteredNameCollector get() {
    return new FilteredNameCollector();
  }
}

package com.dravarel.assistant.launch;

import d.c.b_2;

/**
 * Stateless factory kept as one shared instance; each get() still returns a new collector.
 */
public final class FilteredNameCollectorFactory implements b_2<FilteredNameCollector> {
  private static final FilteredNameCollectorFactory instance = new FilteredNameCollectorFactory();

  public static FilteredNameCollectorFactory getInstance() {
    return instance;
  }

  @Override
  public FilteredNameCollector get() {
    return new FilteredNameCollector();
  }
}

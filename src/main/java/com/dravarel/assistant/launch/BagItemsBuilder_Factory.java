package com.dravarel.assistant.launch;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new builder with whatever context the provider returns.
 */
public final class BagItemsBuilder_Factory implements b_2<BagItemsBuilder> {
  private final a_2<Context> contextProvider;

  public BagItemsBuilder_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BagItemsBuilder get() {
    return new BagItemsBuilder(contextProvider.get());
  }

  public static BagItemsBuilder_Factory create(a_2<Context> contextProvider) {
    return new BagItemsBuilder_Factory(contextProvider);
  }
}

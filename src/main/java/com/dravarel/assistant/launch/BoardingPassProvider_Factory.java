package com.dravarel.assistant.launch;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

public final class BoardingPassProvider_Factory implements b_2<BoardingPassProvider> {
  private final a_2<Context> contextProvider;

  public BoardingPassProvider_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BoardingPassProvider get() {
    // Each get() builds a new provider around the context the provider supplies.
    return new BoardingPassProvider(contextProvider.get());
  }

  public static BoardingPassProvider_Factory create(a_2<Context> contextProvider) {
    return new BoardingPassProvider_Factory(contextProvider);
  }
}

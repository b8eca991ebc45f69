package com.dravarel.assistant.launch;

import d.c.b_2;

/**
 * The instance built in the static block is discarded; create() and get() each return a new
 * builder.
 */
public final class DeepLinkBuilderFactory implements b_2<DeepLinkBuilder> {
  static {new DeepLinkBuilderFactory();}

  public static DeepLinkBuilder create() {
    return new DeepLinkBuilder();
  }

  @Override
  public DeepLinkBuilder get() {
    return new DeepLinkBuilder();
  }
}

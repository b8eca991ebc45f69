package com.dravarel.assistant.launch;

import dagger.internal.Factory;

/**
 * The instance built in the static block is discarded; create() and get() each return a new
 * builder.
 */
public final class DeepLinkBuilderFactory implements Factory<DeepLinkBuilder> {
  static {new DeepLinkBuilderFactory();}

  public static DeepLinkBuilder create() {
    return new DeepLinkBuilder();
  }

  @Override
  public DeepLinkBuilder get() {
    return new DeepLinkBuilder();
  }
}

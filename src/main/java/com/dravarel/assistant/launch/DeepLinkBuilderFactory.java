package com.dravarel.assistant.launch;

import dagger.internal.Factory;

/**
 * create() and get() each return a new builder.
 */
public final class DeepLinkBuilderFactory implements Factory<DeepLinkBuilder> {

  public static DeepLinkBuilder create() {
    return new DeepLinkBuilder();
  }

  @Override
  public DeepLinkBuilder get() {
    return new DeepLinkBuilder();
  }
}

package com.dravarel.assistant.deepLink;

import d.c.b_2;

public final class DeepLinkDispatcher_Factory implements b_2<DeepLinkDispatcher> {
  @Override
  public DeepLinkDispatcher get() {
    return newInstance();
  }

  /**
   * Returns a fresh instance each call, with no fields set; the members injector fills them
   * afterwards.
   */
  public static DeepLinkDispatcher newInstance() {
    return new DeepLinkDispatcher();
  }
}

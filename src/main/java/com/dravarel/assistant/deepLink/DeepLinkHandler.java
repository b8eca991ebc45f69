/*
 * Interface with no methods; DeepLinkDispatcher implements it.
 */
package com.dravarel.assistant.deepLink;

public interface DeepLinkHandler {
}

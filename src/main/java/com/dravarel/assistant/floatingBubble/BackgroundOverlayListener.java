/*
 * Callback that sets the background overlay alpha, or moves it over a duration.
 */
package com.dravarel.assistant.floatingBubble;

public interface BackgroundOverlayListener {

    void setBackgroundOverlayAlpha(float alpha);

    void onProgress(float alpha, long duration);
}

/*
 * Builds WindowManager.LayoutParams for overlay windows through a fluent API: start from
 * matchParent or wrapContent, chain setters, then call build. The window type is fixed at
 * construction. The flag setters differ: setNotFocusable, notTouchable and setNotTouchModal
 * replace the base flags, setTranslucent and setFullScreenLayout replace the extra flags, and only
 * addFlag ORs into the current set. Call order therefore decides which flags survive.
 */
package com.dravarel.assistant.floatingBubble;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

public class LayoutParamsBuilder {
    private static float fullBrightness = 1f;
    /**
     * Left at the default 0f and used as the marker for "no brightness chosen". build copies
     * screenBrightness only when it differs from this value.
     */
    private static float unsetBrightness;
    private int width;
    private int x = 0;
    private int type;
    private int height;
    private int y = 0;
    /**
     * Base flags start as not-touch-modal, and each of the three flag-replacing setters overwrites
     * this value.
     */
    private int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    private int extraFlags = 0;
    private int format = PixelFormat.TRANSLUCENT;
    private float screenBrightness = unsetBrightness;
    private int gravity = Gravity.TOP | Gravity.START;

    private LayoutParamsBuilder(int width, int height) {
        this.width = width;
        this.height = height;
        initType();
    }

    public static LayoutParamsBuilder matchParent() {
        return new LayoutParamsBuilder(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public static LayoutParamsBuilder wrapContent() {
        return new LayoutParamsBuilder(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Chooses TYPE_APPLICATION_OVERLAY on Android O and later, and TYPE_PHONE on earlier versions.
     */
    private void initType() {
        this.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    public LayoutParamsBuilder addFlag() {
        flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        return this;
    }

    public LayoutParamsBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public WindowManager.LayoutParams build() {
        // Base and extra flags are ORed here. For example, setNotFocusable followed by
        // setFullScreenLayout gives FLAG_NOT_FOCUSABLE | FLAG_TRANSLUCENT_STATUS.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(width, height, x, y,
                type, flags | extraFlags, format);
        layoutParams.gravity = this.gravity;
        if (screenBrightness != unsetBrightness)
            layoutParams.screenBrightness = screenBrightness;
        return layoutParams;
    }

    public LayoutParamsBuilder setX(int x) {
        this.x = x;
        return this;
    }

    public LayoutParamsBuilder setTranslucent() {
        // The flags apply only on KitKat and later. Earlier versions leave extraFlags unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            extraFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        return this;
    }

    public LayoutParamsBuilder setY(int y) {
        this.y = y;
        return this;
    }

    public LayoutParamsBuilder setNotFocusable() {
        this.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        return this;
    }

    public LayoutParamsBuilder notTouchable() {
        this.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        return this;
    }

    public LayoutParamsBuilder setNotTouchModal() {
        this.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        return this;
    }

    public LayoutParamsBuilder setFullBrightness() {
        this.screenBrightness = fullBrightness;
        return this;
    }

    public LayoutParamsBuilder setFullScreenLayout() {
        this.extraFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        return this;
    }
}

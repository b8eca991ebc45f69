/*
 * Derives the bubble's screen limits from the current resources each time one is asked for, with
 * nothing cached. The largest X and Y are the screen width and height minus the image size. Width
 * and height both read the image_size dimension, so the image is square.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;

import com.dravarel.assistant.R;

public class BubbleDimens {
    public Context context;

    BubbleDimens(Context context) {
        this.context = context;
    }

    int getMaxY() {
        // E.g. a 1920 px height and 120 px image give 1800.
        return getScreenHeight() - getImageHeight();
    }

    int getMaxX() {
        return getScreenWidth() - getImageWidth();
    }

    int getImageWidth() {
        return (int) context.getResources().getDimension(R.dimen.image_size);
    }

    int getImageHeight() {
        return (int) context.getResources().getDimension(R.dimen.image_size);
    }

    int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Looks up the platform's status_bar_height dimen by name. getIdentifier returns 0 when the
     * name is not found, so the result then stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }
}

/*
 * Root frame for the floating bubble layout. While the bubble is expanded, it turns a Back key
 * release into the controller's onHomeKey.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dravarel.assistant.R;

public class FloatingBubbleView extends FrameLayout {

    private BubbleController controller;

    public FloatingBubbleView(Context context, BubbleController listener) {
        super(context);
        this.controller = listener;
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        FrameLayout.inflate(context, R.layout.floating_bubble_layout, this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_UP of Back is consumed while expanded. The matching ACTION_DOWN, and
        // every key while collapsed, still go to the default dispatch.
        if (controller.isExpanded() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (controller.isExpanded()) {
                    controller.onHomeKey();
                    return true;
                }
            }
        }
        //Allow the view to process all other keys
        return super.dispatchKeyEvent(event);
    }
}

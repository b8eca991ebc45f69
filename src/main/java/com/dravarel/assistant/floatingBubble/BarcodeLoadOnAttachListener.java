package com.dravarel.assistant.floatingBubble;

import android.view.View;

import com.dravarel.assistant.boardingpass3.BoardingPassItem;

import e.b.l.b_2;

import j.a.a_2;

/**
 * Listens to generate the barcode bitmap when the view is attached.
 */
public class BarcodeLoadOnAttachListener implements View.OnAttachStateChangeListener {
    private BoardingPassItem bubbleModel;
    private b_2 subscription;

    public BarcodeLoadOnAttachListener(BoardingPassItem bubbleModel) {
        this.bubbleModel = bubbleModel;
    }

    private void loadBarcode() {

        boolean shouldNotLoadBarcode = bubbleModel.getPass().isBarcodeHidden() || bubbleModel.getPass().isBarcodeDisabled();
        if (!shouldNotLoadBarcode) {
            // The flag stays true while the bitmap loads and is reset when the stream ends.
            bubbleModel.expanded.set(true);
        }
        // Hidden or disabled barcodes never subscribe, so detach has nothing to dispose.
        subscription = shouldNotLoadBarcode ? null : bubbleModel.getQrBitmapAsync()
                .b(e.b.r.b_2.b())
                .a(e.b.k.c.a_2.a())
                .a(() -> bubbleModel.expanded.set(false))
                .a(bubbleModel.qrBitmap::set, error -> a_2.a(error, "DBG - showBarCode"));
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        loadBarcode();
    }


    @Override
    public void onViewDetachedFromWindow(View v) {
        if (subscription != null) {
            subscription.dispose();
        }
    }

}

/*
 * Starts an asynchronous Aztec barcode render for one boarding pass item when its view attaches,
 * and disposes that work when the view detaches. While a load runs, the item's expanded flag is
 * true. The finished bitmap is stored in the item's aztecBitmap on the main thread.
 */
package com.dravarel.assistant.floatingBubble;

import android.view.View;

import com.dravarel.assistant.boardingpass3.BoardingPassItem;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Listens to generate the barcode bitmap when the view is attached.
 */
public class BarcodeLoadOnAttachListener implements View.OnAttachStateChangeListener {
    private BoardingPassItem bubbleModel;
    private Disposable subscription;

    public BarcodeLoadOnAttachListener(BoardingPassItem bubbleModel) {
        this.bubbleModel = bubbleModel;
    }

    private void loadBarcode() {

        // Passes that need a manual check, and infant passes, get no barcode: expanded is left
        // untouched and subscription stays null.
        boolean shouldNotLoadBarcode = bubbleModel.getPass().requiresManualCheck() || bubbleModel.getPass().isInfant();
        if (!shouldNotLoadBarcode) {
            bubbleModel.expanded.set(true);
        }
        // doFinally clears expanded after success, after error or on disposal, so detaching
        // mid-load also resets it.
        subscription = shouldNotLoadBarcode ? null : bubbleModel.getAztecBitmapAsync()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> bubbleModel.expanded.set(false))
                .subscribe(bubbleModel.aztecBitmap::set, error -> Timber.e(error, "DBG - showBarCode"));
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

/*
 * Wires per-page behaviour for a boarding pass card while its root view is attached, and unwires
 * it on detach. On attach it adds a layout listener that equalizes the two station label text
 * sizes, and a scroll arrow listener when the pass has segments. When the NFC message is shown, it
 * also adds an over-scroll handler that launches the NFC flow, plus a touch listener kept only
 * until the first swipe is recorded. On detach it removes these registrations and both attach
 * listeners, so a later reattach of the same view does not rebuild them.
 */
package com.dravarel.assistant.floatingBubble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.Observable;

import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.databinding.BubbleMenuBinding;
import com.dravarel.assistant.floatingBubble.customviews.OverScrollView;
import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeState;

/**
 * Listens to view attachment event and then initializes listeners and resources
 */
public class BubbleViewAttachListener implements View.OnAttachStateChangeListener {


    private BubbleMenuBinding cardBinding;
    private BoardingPassItem boardingPassModel;
    private BarcodeLoadOnAttachListener attachListener;
    /**
     * Created once in the constructor so the same instance can be added on attach and removed on
     * detach.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ScrollArrowListener scrollListener;
    private NfcOverScrollHandler overScrollHandler;
    private Context context;
    private boolean showNfcMessage;
    private int passIndex = 0;
    private int passCount = 0;
    private boolean sameLastName;
    private NfcFirstSwipeState nfcFirstUsageModel;
    /**
     * Set only by bindNfcTouch. Null means there is no callback to remove on detach.
     */
    private Observable.OnPropertyChangedCallback usageListener;

    BubbleViewAttachListener(Context context, BubbleMenuBinding cardBinding, BoardingPassItem boardingPassModel, BarcodeLoadOnAttachListener attachListener, boolean showNfcMessage, int passIndex, int passCount, boolean sameLastName, NfcFirstSwipeState nfcFirstUsageModel) {
        this.cardBinding = cardBinding;
        this.boardingPassModel = boardingPassModel;
        this.attachListener = attachListener;
        this.layoutListener = createLayoutListener();
        this.context = context;
        this.showNfcMessage = showNfcMessage;
        this.passIndex = passIndex;
        this.passCount = passCount;
        this.sameLastName = sameLastName;
        this.nfcFirstUsageModel = nfcFirstUsageModel;
    }


    @SuppressLint("ClickableViewAccessibility")
    private void bindNfcTouch(final AppCompatTextView textView) {

        textView.setOnTouchListener(new NfcTextTouchListener(textView, this.nfcFirstUsageModel));
        this.usageListener = new Observable.OnPropertyChangedCallback() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Once the first swipe is no longer pending, the text's touch listener is dropped.
                if (!nfcFirstUsageModel.isFirstSwipe()) {
                    textView.setOnTouchListener(null);
                }

            }
        };
        this.nfcFirstUsageModel.getFirstSwipeObservable().addOnPropertyChangedCallback(this.usageListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
        return () -> {

            float textSize = cardBinding.stationsPart.primaryLabel.getTextSize();
            float textSize2 = cardBinding.stationsPart.secondaryLabel.getTextSize();
            // Equal sizes mean the labels already match, which also stops later layout passes from
            // resizing them again.
            if (textSize == textSize2) {
                return;
            }

            int minSize = (int) Math.min(textSize, textSize2);

            // Both labels get uniform autosizing in pixel units (unit 0) between minSize - 1 and
            // minSize. For example, 48 px and 40 px give both labels a range of 39 to 40 px.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(cardBinding.stationsPart.primaryLabel, minSize - 1, minSize, 1, 0);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(cardBinding.stationsPart.secondaryLabel, minSize - 1, minSize, 1, 0);
        };
    }


    @Override
    public void onViewAttachedToWindow(View v) {

        cardBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        OverScrollView swipeView = cardBinding.overScrollView;

        // Null skips the over-scroll handler and touch binding below, and is passed as is to
        // ScrollArrowListener.
        AppCompatTextView nfcMessageView = showNfcMessage && !boardingPassModel.requiresManualCheck() ? cardBinding.nfcMessage : null;

        if (boardingPassModel.hasSegments()) {

            scrollListener = new ScrollArrowListener(swipeView, cardBinding.iconView, cardBinding.arrowView, nfcMessageView);
            swipeView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            cardBinding.setClickListener(scrollListener.toggleScrollListener);
        }

        if (nfcMessageView != null) {
            overScrollHandler = new NfcOverScrollHandler(context, boardingPassModel, passIndex, sameLastName, passCount, nfcFirstUsageModel);
            swipeView.setOnOverScrollListener(overScrollHandler);

            // The touch listener is bound only while the first swipe is still pending. Otherwise
            // no property callback is registered either.
            if (nfcFirstUsageModel.isFirstSwipe()) {
                bindNfcTouch(nfcMessageView);
            }

            cardBinding.setObservable(nfcFirstUsageModel.getFirstSwipeObservable());
        }

    }

    @Override
    public void onViewDetachedFromWindow(View v) {

        cardBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // Removing both attach listeners means this card is wired only once. A fresh page from
        // instantiateItem gets new listeners.
        cardBinding.getRoot().removeOnAttachStateChangeListener(this);
        cardBinding.getRoot().removeOnAttachStateChangeListener(attachListener);

        OverScrollView swipeView = cardBinding.overScrollView;

        // Each removal runs only if the matching registration was made on attach.
        if (scrollListener != null) {
            swipeView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }

        if (overScrollHandler != null) {
            swipeView.setOnOverScrollListener(null);
        }

        if (usageListener != null) {
            nfcFirstUsageModel.getFirstSwipeObservable().removeOnPropertyChangedCallback(usageListener);
        }

    }


}

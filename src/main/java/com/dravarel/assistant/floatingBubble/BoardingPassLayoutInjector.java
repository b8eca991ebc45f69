/*
 * Static setters that write each dependency straight into a field of a given BoardingPassLayout,
 * one setter per field, with no null check and no return value. Each call overwrites whatever the
 * field held before, so calling a setter again replaces that dependency. Setter names do not
 * always match field names: injectPresenter fills passPresenter and injectViewModel fills
 * passModel, while the other four setters name their field directly.
 */
package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.model.BubblePresenter;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeState;
import com.dravarel.assistant.launch.DeepLinkBuilder;
import com.dravarel.assistant.launch.NfcAvailability;


/**
 * Field setters for BoardingPassLayout.
 */
public final class BoardingPassLayoutInjector {

    public static void injectNfcAvailability(BoardingPassLayout instance, NfcAvailability nfcAvailability) {
        instance.nfcAvailability = nfcAvailability;
    }

    public static void injectDeepLinkBuilder(BoardingPassLayout instance, DeepLinkBuilder deepLinkBuilder) {
        instance.deepLinkBuilder = deepLinkBuilder;
    }

    public static void injectPresenter(BoardingPassLayout instance, BubblePresenter passPresenter) {
        instance.passPresenter = passPresenter;
    }

    public static void injectNfcFirstSwipeState(BoardingPassLayout instance, NfcFirstSwipeState nfcFirstSwipeState) {
        instance.nfcFirstSwipeState = nfcFirstSwipeState;
    }

    public static void injectViewModel(BoardingPassLayout instance, BubbleViewModel passModel) {
        instance.passModel = passModel;
    }

    public static void injectGatePresenter(BoardingPassLayout instance, GatePresenter gatePresenter) {
        instance.gatePresenter = gatePresenter;
    }

}

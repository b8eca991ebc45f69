package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.model.BubblePresenter;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeState;
import com.dravarel.assistant.launch.DeepLinkBuilder;
import com.dravarel.assistant.launch.NfcAvailability;


/**
 * Field setters for BoardingPassLayout. The method names differ from the fields they set, so go by
 * the assigned field.
 */
public final class BoardingPassLayoutInjector {

    public static void injectFlightInfo(BoardingPassLayout instance, NfcAvailability passFactory) {
        instance.passFactory = passFactory;
    }

    public static void injectPassengerInfo(BoardingPassLayout instance, DeepLinkBuilder tracker) {
        instance.tracker = tracker;
    }

    public static void injectBoardingInfo(BoardingPassLayout instance, BubblePresenter passPresenter) {
        instance.passPresenter = passPresenter;
    }

    public static void injectSeatInfo(BoardingPassLayout instance, NfcFirstSwipeState bubbleStateProvider) {
        instance.bubbleStateProvider = bubbleStateProvider;
    }

    public static void injectBoardingState(BoardingPassLayout instance, BubbleViewModel passModel) {
        instance.passModel = passModel;
    }

    public static void injectGatePresenter(BoardingPassLayout instance, GatePresenter buttonController) {
        instance.buttonController = buttonController;
    }

}

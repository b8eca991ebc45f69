package com.dravarel.assistant.floatingBubble;

import android.content.Context;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.floatingBubble.notification.NotificationType;
import com.dravarel.assistant.launch.CountdownTimer;
import com.dravarel.assistant.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

import timber.log.Timber;

public class GatePresenter {

    BubbleViewModel store;

    CountdownTimer timerProvider;

    BubbleNotifier gateNotifier;

    private Context context;

    private Disposable countdownDisposable;

    private BoardingPassItem gate;

    private int boardingOpenSeconds;
    private int boardingCloseSeconds;

    public GatePresenter(Context context1) {
        context = context1;
    }

    /**
     * Counts down the whole seconds from now until the pass expiry date.
     */
    private Observable<Long> countdownTo(BoardingPassItem item) {
        int currentTime = Seconds.secondsBetween(DateTime.now(), item.getExpiryDate()).getSeconds();
        return timerProvider.countdown(currentTime);
    }

    private void onTick(long seconds) {
        store.gateNumber.set(TimeUtils.formatTime(seconds));
        updateGateStatus(seconds);
        updateGateOpenFlag(seconds);
        updateBoardingFlag(seconds);
    }

    /**
     * Each flag only turns on once its threshold is crossed; it is never turned off here.
     */
    private void updateBoardingFlag(long seconds) {
        if (seconds <= boardingOpenSeconds && !store.getTopVisible().get()) {
            store.setTopVisible(true);
        }
    }

    private void startCountdown() {
        // countdownTo is called twice, and each call builds a new countdown. A null result shows
        // the gate as closed right away.
        if (countdownTo(gate) != null) {
            stopCountdown();
            // The previous subscription is disposed first, so ticks from two countdowns never
            // interleave.
            countdownDisposable = countdownTo(gate)
                    .subscribe(t -> onTick(t), // onNext
                            t -> Timber.e(t, "addTimeCounterDisposable error"), // onError
                            () -> showGateClosed()); // onComplete
        } else {
            showGateClosed();
        }
    }

    /**
     * Below thirty minutes, the notifier is refreshed on each tick until it shows the gate-closes
     * notification.
     */
    private void updateGateStatus(long l) {
        if (l < TimeUtils.THIRTY_MINUTES_IN_SECONDS
                && !NotificationType.GATE_CLOSES_NOTIFICATION.equals(gateNotifier.currentType())) { // TODO create timed queue
            gateNotifier.refresh(gate);
        }
    }

    private void showGateClosed() {
        store.gateNumber.set(context.getString(R.string.gate_closed));
        gateNotifier.refresh(gate);
    }

    private void updateGateOpenFlag(long seconds) {
        if (seconds <= boardingCloseSeconds && !store.getNfcVisible().get()) {
            store.setNfcVisible(true);
        }
    }

    public void stopCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Both thresholds are the seconds before expiry, so they compare directly with the countdown
     * value. A null gate stops the countdown.
     */
    public void setGate(BoardingPassItem gate1, boolean start) {
        gate = gate1;
        if (gate1 != null) {
            boardingOpenSeconds = Seconds.secondsBetween(gate1.getFastTrackOfferEndTime(), gate1.getExpiryDate()).getSeconds();
            boardingCloseSeconds = Seconds.secondsBetween(gate1.getPriorityBoardingOfferEndTime(), gate1.getExpiryDate()).getSeconds();
            if (start) {
                startCountdown();
            }
        } else {
            stopCountdown();
        }
    }

    /**
     * Without a gate this does nothing; otherwise it restarts the countdown from now.
     */
    public void refresh() {
        if (gate == null) {
            return;
        }
        store.setGateNumber(Seconds.secondsBetween(DateTime.now(), gate.getExpiryDate()).getSeconds());
        startCountdown();
    }


}

/*
 * Counts down to a boarding pass's expiry and pushes each tick into the shared BubbleViewModel.
 * The formatted remaining time goes into gateNumber, and the two offer-ended flags flip once their
 * thresholds are reached. The gate notifier is refreshed in the last thirty minutes and again when
 * the countdown completes. setPass with a non-null pass must come before refresh or any countdown,
 * and viewModel, countdownTimer and gateNotifier must be set before a countdown starts. Only one
 * subscription is kept: each start first disposes the previous one.
 */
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

    BubbleViewModel viewModel;

    CountdownTimer countdownTimer;

    BubbleNotifier gateNotifier;

    private Context context;

    private Disposable countdownDisposable;

    private BoardingPassItem pass;

    private int fastTrackOfferEndSeconds;
    private int priorityBoardingOfferEndSeconds;

    public GatePresenter(Context context) {
        this.context = context;
    }

    private Observable<Long> countdownTo(BoardingPassItem item) {
        // Seconds from now until expiry, which Joda returns as negative once the expiry has
        // passed. This count is what the countdown timer starts from.
        int currentTime = Seconds.secondsBetween(DateTime.now(), item.getExpiryDate()).getSeconds();
        return countdownTimer.countdown(currentTime);
    }

    private void onTick(long seconds) {
        viewModel.gateNumber.set(TimeUtils.formatTime(seconds));
        updateGateStatus(seconds);
        updatePriorityBoardingOfferEnded(seconds);
        updateFastTrackOfferEnded(seconds);
    }

    private void updateFastTrackOfferEnded(long seconds) {
        // The flag check makes the setter run once at the crossing rather than on every later
        // tick.
        if (seconds <= fastTrackOfferEndSeconds && !viewModel.getFastTrackOfferEnded().get()) {
            viewModel.setFastTrackOfferEnded(true);
        }
    }

    private void startCountdown() {
        // A null stream means nothing to count, so the gate is shown as closed. Otherwise the old
        // subscription is disposed and a fresh stream is subscribed, and errors are only logged.
        if (countdownTo(pass) != null) {
            stopCountdown();
            countdownDisposable = countdownTo(pass)
                    .subscribe(t -> onTick(t), // onNext
                            t -> Timber.e(t, "addTimeCounterDisposable error"), // onError
                            () -> showGateClosed()); // onComplete
        } else {
            showGateClosed();
        }
    }

    private void updateGateStatus(long l) {
        if (l < TimeUtils.THIRTY_MINUTES_IN_SECONDS
                && !NotificationType.GATE_CLOSES_NOTIFICATION.equals(gateNotifier.currentType())) { // TODO create timed queue
            gateNotifier.refresh(pass);
        }
    }

    private void showGateClosed() {
        viewModel.gateNumber.set(context.getString(R.string.gate_closed));
        gateNotifier.refresh(pass);
    }

    private void updatePriorityBoardingOfferEnded(long seconds) {
        if (seconds <= priorityBoardingOfferEndSeconds && !viewModel.getPriorityBoardingOfferEnded().get()) {
            viewModel.setPriorityBoardingOfferEnded(true);
        }
    }

    public void stopCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Both thresholds are the seconds before expiry, so they compare directly with the countdown
     * value. A null pass stops the countdown.
     */
    public void setPass(BoardingPassItem pass, boolean start) {
        this.pass = pass;
        if (pass != null) {
            // Each threshold counts the seconds from the offer's end to expiry. For example, an
            // offer ending 45 minutes before expiry gives 2700, and the flag is set on the first
            // tick at or below 2700.
            fastTrackOfferEndSeconds = Seconds.secondsBetween(pass.getFastTrackOfferEndTime(), pass.getExpiryDate()).getSeconds();
            priorityBoardingOfferEndSeconds = Seconds.secondsBetween(pass.getPriorityBoardingOfferEndTime(), pass.getExpiryDate()).getSeconds();
            if (start) {
                startCountdown();
            }
        } else {
            stopCountdown();
        }
    }

    /**
     * Without a pass this does nothing; otherwise it restarts the countdown from now.
     */
    public void refresh() {
        if (pass == null) {
            return;
        }
        // The gate number is set from a fresh count, so the view updates before the restarted
        // countdown's first tick.
        viewModel.setGateNumber(Seconds.secondsBetween(DateTime.now(), pass.getExpiryDate()).getSeconds());
        startCountdown();
    }


}

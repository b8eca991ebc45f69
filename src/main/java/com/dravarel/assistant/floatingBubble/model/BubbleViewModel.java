/*
 * Exposes countdown text and two offer-ended flags as observable fields for data binding, filled
 * from one boarding pass item. bindFlight reads the clock once and derives all three values from
 * that same instant. Until it runs with a non-null item, the fields hold null.
 */
package com.dravarel.assistant.floatingBubble.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.util.TimeUtils;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

public class BubbleViewModel {


    public final ObservableField<String> gateNumber = new ObservableField<>();
    public final ObservableField<Boolean> priorityBoardingOfferEnded = new ObservableField<>();
    public final ObservableField<Boolean> fastTrackOfferEnded = new ObservableField<>();

    private Context context;

    public BubbleViewModel(Context context) {
        this.context = context;
    }

    public ObservableField<Boolean> getFastTrackOfferEnded() {
        return fastTrackOfferEnded;
    }

    /**
     * Non-negative seconds are formatted by TimeUtils, and 0 still formats. A negative value,
     * meaning the expiry has passed, shows the gate_closed string.
     */
    public void setGateNumber(int secondsToExpiry) {
        this.gateNumber.set(secondsToExpiry >= 0 ? TimeUtils.formatTime(secondsToExpiry) : context.getString(R.string.gate_closed));
    }

    public void bindFlight(BoardingPassItem flight) {
        if (flight == null) {
            return;
        }

        DateTime now = DateTime.now();
        // secondsBetween counts whole seconds from now to the expiry. An expiry 90.5s ahead passes
        // 90, and a past expiry passes a negative value.
        setGateNumber(Seconds.secondsBetween(now, flight.getExpiryDate()).getSeconds());
        setFastTrackOfferEnded(flight.getFastTrackOfferEndTime().isBefore(now));
        setPriorityBoardingOfferEnded(flight.getPriorityBoardingOfferEndTime().isBefore(now));
    }

    public void setFastTrackOfferEnded(boolean fastTrackOfferEnded) {
        this.fastTrackOfferEnded.set(fastTrackOfferEnded);
    }

    public ObservableField<Boolean> getPriorityBoardingOfferEnded() {
        return priorityBoardingOfferEnded;
    }

    public void setPriorityBoardingOfferEnded(boolean priorityBoardingOfferEnded) {
        this.priorityBoardingOfferEnded.set(priorityBoardingOfferEnded);
    }
}

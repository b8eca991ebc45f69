package com.dravarel.assistant.floatingBubble.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.util.TimeUtils;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

/**
 * Bindable state for the bubble. Fields stay null until bindFlight or a setter runs.
 */
public class BubbleViewModel {


    public final ObservableField<String> gateNumber = new ObservableField<>();
    public final ObservableField<Boolean> nfcVisible = new ObservableField<>();
    public final ObservableField<Boolean> topVisible = new ObservableField<>();

    private Context context;

    public BubbleViewModel(Context context) {
        this.context = context;
    }

    public ObservableField<Boolean> getTopVisible() {
        return topVisible;
    }

    public void setGateNumber(int gateNumber) {
        // A negative value means closed and shows the gate_closed string. Zero or more is
        // formatted by TimeUtils.formatTime.
        this.gateNumber.set(gateNumber >= 0 ? TimeUtils.formatTime(gateNumber) : context.getString(R.string.gate_closed));
    }

    public void bindFlight(BoardingPassItem flight) {
        // A null flight leaves every field at its previous value.
        if (flight == null) {
            return;
        }

        // One timestamp is reused for all three checks, so they agree on the same instant.
        DateTime now = DateTime.now();
        setGateNumber(Seconds.secondsBetween(now, flight.getExpiryDate()).getSeconds());
        setTopVisible(flight.getFastTrackOfferEndTime().isBefore(now));
        setNfcVisible(flight.getPriorityBoardingOfferEndTime().isBefore(now));
    }

    public void setTopVisible(boolean topVisible) {
        this.topVisible.set(topVisible);
    }

    public ObservableField<Boolean> getNfcVisible() {
        return nfcVisible;
    }

    public void setNfcVisible(boolean nfcVisible) {
        this.nfcVisible.set(nfcVisible);
    }
}

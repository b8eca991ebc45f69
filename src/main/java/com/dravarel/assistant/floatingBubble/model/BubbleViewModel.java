package com.dravarel.assistant.floatingBubble.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.util.TimeUtils;

import i.b.a.b_2;
import i.b.a.c0;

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
        b_2 now = b_2.f();
        setGateNumber(c0.a(now, flight.getExpiryDate()).g());
        setTopVisible(flight.getBoardingTime().c(now));
        setNfcVisible(flight.getValidUntil().c(now));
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

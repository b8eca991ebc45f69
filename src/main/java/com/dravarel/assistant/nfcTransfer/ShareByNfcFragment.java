/*
 * Shows a boarding pass before it is shared over NFC. The pass arrives as a JSON string in the
 * fragment arguments, is parsed with Gson in onCreateView, and is bound to the layout together
 * with a seat header and a priority flag. An NfcAnimator plays the entrance on creation and the
 * exit from disableExitButton. Clicks on the departure text report back through the
 * ShareByNfcCallback held in a field, and the exit animation is handed that same callback. The
 * click subscription lives in a CompositeDisposable that is cleared in onDestroy.
 */
package com.dravarel.assistant.nfcTransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.databinding.AbstractFlightBinding;
import com.dravarel.assistant.util.AnalyticsEvents;
import com.dravarel.assistant.util.TimeFormatter;
import com.dravarel.assistant.util.TouchScaleHelper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;

public final class ShareByNfcFragment extends androidx.fragment.app.Fragment {

    private AbstractFlightBinding binding;
    private BoardingPassDto boardingPassDto;
    private NfcAnimator animations;
    /**
     * Assigned only in Companion.create; unlike the pass string, it is not stored in the arguments
     * Bundle.
     */
    private ShareByNfcCallback shareByNfcFragmentInterface;
    /**
     * Holds the click subscription from bindExitButton until onDestroy clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts the pass JSON under the "boarding_pass_nfc" key that onCreateView reads back, and
         * attaches the callback directly to the new instance.
         */
        public final ShareByNfcFragment create(String boardingPassString, ShareByNfcCallback shareByNfcFragmentInterface) {
            Bundle bundle = new Bundle();
            bundle.putString("boarding_pass_nfc", boardingPassString);
            ShareByNfcFragment fragment = new ShareByNfcFragment();
            fragment.setArguments(bundle);
            fragment.shareByNfcFragmentInterface = shareByNfcFragmentInterface;
            return fragment;
        }
    }

    /**
     * Static shortcut that delegates to Companion.create.
     */
    public static final ShareByNfcFragment create(String boardingPassString, ShareByNfcCallback shareByNfcFragmentInterface) {
        return Companion.create(boardingPassString, shareByNfcFragmentInterface);
    }

    /**
     * Text views handed to NfcAnimator; binding must already be inflated when this is called.
     */
    private final List<TextView> collectTextViews() {
        return Arrays.asList(binding.mStatusText, binding.mArrivalText, binding.mDepartureText);
    }

    private final List<View> collectAnimatedViews() {
        return Arrays.<View>asList(binding.boardingCardMockUp, binding.nfcOnboardingExitButton);
    }

    /**
     * Yields "00" when either the seat row or the seat column is null, otherwise the padAndJoin
     * result of the two.
     */
    private final String formatSeatText() {
        return (boardingPassDto.getSeatRow() == null || boardingPassDto.getSeatColumn() == null) ?
                "00" : TimeFormatter.padAndJoin(boardingPassDto.getSeatRow(), boardingPassDto.getSeatColumn());
    }

    /**
     * True only when the seat text is non-empty and is not the "00" placeholder; for example, a
     * null row gives "00" and so false.
     */
    private final boolean hasSeatAssignment() {
        CharSequence seatAssignment = formatSeatText();
        return seatAssignment.length() != 0 && !"00".equals(seatAssignment);
    }

    private final void bindExitButton() {
        // Listens on mDepartureText, not on the exit button. throttleFirst passes the first click
        // and drops any others within 500 ms, so a double tap fires onShareByNfcReady once.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(binding.mDepartureText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public final void accept(Object event) {
                        shareByNfcFragmentInterface.onShareByNfcReady();
                    }
                })
        );
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractFlightBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_share_by_nfc, container, false);
        Bundle arguments = getArguments();
        // Falls back to an empty string both when there are no arguments and when the key is
        // missing.
        String boardingPassString = arguments != null ? arguments.getString("boarding_pass_nfc", "") : "";
        // Must be parsed before formatSeatText, hasSeatAssignment and the analytics call below,
        // since all of them read boardingPassDto.
        boardingPassDto = new Gson().fromJson(boardingPassString, BoardingPassDto.class);
        binding.setFlightDetails(boardingPassDto);

        binding.setHeaderText(formatSeatText());
        binding.setPriority(hasSeatAssignment());
        binding.setViewModel(this);
        AnalyticsEvents.trackSwipeToShare(boardingPassDto.getDepartureDateTimeUtc(), boardingPassDto.getPaxType());
        // Created after the binding so that the view lists hold real views. disableExitButton uses
        // this field, so it must not run before onCreateView.
        animations = new NfcAnimator(collectAnimatedViews(), collectTextViews());
        animations.playEntrance();
        bindExitButton();
        TouchScaleHelper.applyTouchScale(50, binding.mDepartureText, binding.nfcOnboardingExitButton);
        return binding.getRoot();
    }

    public final void disableExitButton() {
        // Disables the button first so it cannot be pressed while the exit animation, which
        // receives the callback, is running.
        binding.nfcOnboardingExitButton.setEnabled(false);
        animations.playExit(shareByNfcFragmentInterface);
    }
}

/*
 * Checks that the app's layouts inflate into their generated binding classes and that bound values
 * reach the views. Every layout is inflated through one helper with a themed context and a
 * throwaway parent. One test maps each layout to its exact binding class. Others set values and
 * force executePendingBindings, then read the views directly. The last one shows a change on an
 * ObservableBoolean marking the binding pending without any setter being called.
 */
package com.dravarel.assistant.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest extends TestHost {

    /**
     * AppCompat widgets need an AppCompat theme, so inflating with the bare application context
     * would fail.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    private <T extends ViewDataBinding> T inflate(int layout) {
        // The parent supplies layout parameters, but the view is not attached to it; T is inferred
        // at each call site.
        return DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
    }

    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        // A LinkedHashMap keeps the listed order, so a failing loop reports the first mismatch in
        // that order.
        Map<Integer, Class<?>> layouts = new LinkedHashMap<>();
        layouts.put(R.layout.activity_main_buttons, SupportPanelBinding.class);
        layouts.put(R.layout.activity_main_fragment, MainScreenBinding.class);
        layouts.put(R.layout.activity_nfc_onboarding, NfcOnboardingFragmentBinding.class);
        layouts.put(R.layout.activity_nfc_receiver, SavingNfcFailBinding.class);
        layouts.put(R.layout.activity_onboarding, OnboardingBinding.class);
        layouts.put(R.layout.activity_share_by_nfc, OnboardingFrameBinding.class);
        layouts.put(R.layout.boarding_pass_card_pager, BoardingPassBindingImpl.class);
        layouts.put(R.layout.boarding_pass_data_label, BoardingPassDataLabelBinding.class);
        layouts.put(R.layout.boarding_pass_grey_part, BoardingPassGreyPartBinding.class);
        layouts.put(R.layout.boarding_pass_lower_part, BoardingPassBinding.class);
        layouts.put(R.layout.boarding_pass_pax_part, SeatInfoBinding.class);
        layouts.put(R.layout.boarding_pass_product_bar, PriorityBoardingBinding.class);
        layouts.put(R.layout.boarding_pass_restricted_part, RestrictedBoardingBinding.class);
        layouts.put(R.layout.boarding_pass_stations_part, FlightInfoBindingImpl.class);
        layouts.put(R.layout.boarding_pass_view, BoardingPassViewBinding.class);
        layouts.put(R.layout.fragment_nfc_off, NfcTransferBinding.class);
        layouts.put(R.layout.fragment_nfc_onboarding, NfcOnboardingItemBinding.class);
        layouts.put(R.layout.fragment_onboarding, OnboardingItemBinding.class);
        layouts.put(R.layout.fragment_onboarding_install, OnboardingDownloadBinding.class);
        layouts.put(R.layout.fragment_send_feedback, SendFeedbackBindingImpl.class);
        layouts.put(R.layout.fragment_share_by_nfc, FragmentShareByNfcBinding.class);
        layouts.put(R.layout.gray_part_mock_up, GrayPartMockUpBinding.class);
        layouts.put(R.layout.onboarding_animations_page_0, BubbleTicketBinding.class);
        layouts.put(R.layout.onboarding_animations_page_1, TicketDecorationBinding.class);
        layouts.put(R.layout.onboarding_animations_page_2, StarsBubblesBinding.class);
        layouts.put(R.layout.onboarding_animations_page_3, Onboarding3Binding.class);
        layouts.put(R.layout.pax_part_mock_up, SeatRowBinding.class);
        layouts.put(R.layout.plane_icons_layout, IconRowBinding.class);
        layouts.put(R.layout.ssr_layout, FlightSummaryBinding.class);
        layouts.put(R.layout.stations_mock_up, PlaneInfoBinding.class);
        layouts.put(R.layout.switch_layout, SwitchViewBinding.class);
        for (Map.Entry<Integer, Class<?>> layout : layouts.entrySet()) {
            ViewDataBinding binding = inflate(layout.getKey());
            // assertSame on the class demands the exact generated class, not a subclass; the
            // message is the layout's resource name.
            assertSame(context.getResources().getResourceEntryName(layout.getKey()), layout.getValue(), binding.getClass());
        }
        // A repeated key would overwrite an entry and shrink the map, so the count catches a
        // layout listed twice.
        assertEquals(31, layouts.size());
    }

    @Test
    public void setValuesReachTheirViewsAndIncludesAreBound() {
        BoardingPassDataLabelBinding label = inflate(R.layout.boarding_pass_data_label);
        label.setLabel("Gate");
        label.setValue("12");
        // Bindings normally apply on the next frame; this applies them at once so the text can be
        // read straight away.
        label.executePendingBindings();
        assertEquals("Gate", label.mTitleView.getText().toString());
        assertEquals("12", label.mSubtitleView.getText().toString());
        // Without a value the label shows the text of its resource.
        label.setValue(null);
        label.setNumber(R.string.queue);
        label.executePendingBindings();
        // The expected text is the value of R.string.queue in the default resources.
        assertEquals("Queue", label.mSubtitleView.getText().toString());

        BoardingPassBinding lower = inflate(R.layout.boarding_pass_lower_part);
        // The included label's root hangs directly under the lower part's root, which shows the
        // include was bound as a child binding.
        assertSame(lower.getRoot(), lower.referenceLabel.getRoot().getParent());
    }

    @Test
    public void anObservableChangeRebinds() {
        BoardingPassBindingImpl card = inflate(R.layout.boarding_pass_card_pager);
        // Only the departure time and reservation number are set, enough for the card to bind.
        BoardingPassDto pass = new BoardingPassDto();
        pass.setDepartureTime("2030-05-01 10:00:00");
        pass.setReservationNumber("ABC123");
        card.setItem(new BoardingPassItem(pass, Collections.emptyList()));
        ObservableBoolean expanded = new ObservableBoolean(false);
        card.setObservable(expanded);
        card.executePendingBindings();
        // Nothing is pending after the forced bind.
        assertTrue(!card.hasPendingBindings());
        expanded.set(true);
        // The binding listens to the observable, so set(true) alone marks it pending.
        assertTrue(card.hasPendingBindings());
        card.executePendingBindings();
        // The second bind ran with expanded true and gave the arrow a background.
        assertNotNull(card.arrowView.getBackground());
    }
}

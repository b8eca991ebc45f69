/*
 * Resolves the root view of an inflated layout to its typed data binding object. A static table
 * turns each of 31 layout resource ids into a case number from 1 to 31. getDataBinder looks the id
 * up, requires the root view to carry the exact tag string expected for that layout, and then
 * builds the matching binding class on the view. Ids missing from the table yield null, and the
 * multi-view overload never returns a binding. collectDependencies lists two further mappers, one
 * from the androidx base adapters library and one from the commons UI package.
 */
package com.dravarel.assistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.dravarel.assistant.databinding.BoardingPassBinding;
import com.dravarel.assistant.databinding.BoardingPassBindingImpl;
import com.dravarel.assistant.databinding.BoardingPassDataLabelBinding;
import com.dravarel.assistant.databinding.BoardingPassGreyPartBinding;
import com.dravarel.assistant.databinding.BoardingPassViewBinding;
import com.dravarel.assistant.databinding.BubbleTicketBinding;
import com.dravarel.assistant.databinding.FlightInfoBindingImpl;
import com.dravarel.assistant.databinding.FragmentShareByNfcBinding;
import com.dravarel.assistant.databinding.GrayPartMockUpBinding;
import com.dravarel.assistant.databinding.IconRowBinding;
import com.dravarel.assistant.databinding.MainScreenBinding;
import com.dravarel.assistant.databinding.NfcOnboardingFragmentBinding;
import com.dravarel.assistant.databinding.NfcOnboardingItemBinding;
import com.dravarel.assistant.databinding.NfcTransferBinding;
import com.dravarel.assistant.databinding.Onboarding3Binding;
import com.dravarel.assistant.databinding.OnboardingBinding;
import com.dravarel.assistant.databinding.OnboardingDownloadBinding;
import com.dravarel.assistant.databinding.OnboardingFrameBinding;
import com.dravarel.assistant.databinding.OnboardingItemBinding;
import com.dravarel.assistant.databinding.PlaneInfoBinding;
import com.dravarel.assistant.databinding.PriorityBoardingBinding;
import com.dravarel.assistant.databinding.RestrictedBoardingBinding;
import com.dravarel.assistant.databinding.SavingNfcFailBinding;
import com.dravarel.assistant.databinding.SeatInfoBinding;
import com.dravarel.assistant.databinding.SeatRowBinding;
import com.dravarel.assistant.databinding.SendFeedbackBindingImpl;
import com.dravarel.assistant.databinding.StarsBubblesBinding;
import com.dravarel.assistant.databinding.SupportPanelBinding;
import com.dravarel.assistant.databinding.SwitchViewBinding;
import com.dravarel.assistant.databinding.FlightSummaryBinding;
import com.dravarel.assistant.databinding.TicketDecorationBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the case numbers used by the switch in
   * getDataBinder. The initial capacity of 31 equals the number of entries put in the static
   * block, so the array is sized once. A layout added here needs both a new number and a matching
   * case. The switch has no default, so a number with no arm falls through to the null return.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(31);

  static {
    // Numbers run from 1 to 31 with no gaps and no zero. SparseIntArray.get returns 0 for an
    // absent key, and below that 0 means the layout is not in this table, so no real entry may use
    // it.
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.activity_main_buttons, 1);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.activity_main_fragment, 2);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.activity_nfc_onboarding, 3);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.activity_nfc_receiver, 4);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.activity_onboarding, 5);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.activity_share_by_nfc, 6);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.boarding_pass_card_pager, 7);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.boarding_pass_data_label, 8);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.boarding_pass_grey_part, 9);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.boarding_pass_lower_part, 10);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.boarding_pass_pax_part, 11);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.boarding_pass_product_bar, 12);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.boarding_pass_restricted_part, 13);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.boarding_pass_stations_part, 14);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.boarding_pass_view, 15);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.fragment_nfc_off, 16);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.fragment_nfc_onboarding, 17);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.fragment_onboarding, 18);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.fragment_onboarding_install, 19);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.fragment_send_feedback, 20);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.fragment_share_by_nfc, 21);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.gray_part_mock_up, 22);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.onboarding_animations_page_0, 23);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.onboarding_animations_page_1, 24);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.onboarding_animations_page_2, 25);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.onboarding_animations_page_3, 26);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.pax_part_mock_up, 27);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.plane_icons_layout, 28);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.ssr_layout, 29);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.stations_mock_up, 30);
    LAYOUT_IDS.put(com.dravarel.assistant.R.layout.switch_layout, 31);
  }

  /**
   * Single-root lookup. It maps layoutId to a case number, requires a non-null tag on the view,
   * and compares that tag with the one string its case accepts. A known layout with a missing tag
   * throws RuntimeException. A known layout with any other tag throws IllegalArgumentException
   * quoting the received tag. So only an unknown layoutId reaches the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id never put in the static block, so such an id skips the
    // whole block and goes straight to the null return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch. A known layout whose root has no tag therefore fails
      // here, even though each case compares the tag only inside its own arm.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout's file name written as "layout/<name>_0".
      // equals is called on the literal, so a tag that is not a String fails to match instead of
      // throwing. Example: R.layout.boarding_pass_view maps to 15, the tag must be
      // "layout/boarding_pass_view_0", and the result is a BoardingPassViewBinding built on that
      // view.
      switch(localizedLayoutId) {
        // The binding class for a case does not follow the layout's name: activity_main_buttons
        // builds SupportPanelBinding. To trace a layout to its binding, read the case body rather
        // than inferring it from the name.
        case  1: {
          if("layout/activity_main_buttons_0".equals(tag)) {
            return new SupportPanelBinding(bindingComponent, view);
          }
          // The message names the layout and quotes the tag it got. For example, a root tagged
          // "layout/activity_main_fragment_0" that arrives with the activity_main_buttons id
          // reports that tag here.
          throw new IllegalArgumentException("The tag for activity_main_buttons is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_main_fragment_0".equals(tag)) {
            return new MainScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_nfc_onboarding_0".equals(tag)) {
            return new NfcOnboardingFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nfc_onboarding is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_nfc_receiver_0".equals(tag)) {
            return new SavingNfcFailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nfc_receiver is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_onboarding_0".equals(tag)) {
            return new OnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_share_by_nfc_0".equals(tag)) {
            // activity_share_by_nfc builds OnboardingFrameBinding. The similarly named
            // fragment_share_by_nfc in case 21 builds FragmentShareByNfcBinding; the two layouts
            // are separate entries with separate bindings.
            return new OnboardingFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_by_nfc is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/boarding_pass_card_pager_0".equals(tag)) {
            // Case 7 builds BoardingPassBindingImpl directly, while case 10 for
            // boarding_pass_lower_part builds BoardingPassBinding. These are two different classes
            // for two different layouts.
            return new BoardingPassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for boarding_pass_card_pager is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/boarding_pass_data_label_0".equals(tag)) {
            return new BoardingPassDataLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for boarding_pass_data_label is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/boarding_pass_grey_part_0".equals(tag)) {
            return new BoardingPassGreyPartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for boarding_pass_grey_part is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/boarding_pass_lower_part_0".equals(tag)) {
            return new BoardingPassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for boarding_pass_lower_part is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/boarding_pass_pax_part_0".equals(tag)) {
            return new SeatInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for boarding_pass_pax_part is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/boarding_pass_product_bar_0".equals(tag)) {
            return new PriorityBoardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for boarding_pass_product_bar is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/boarding_pass_restricted_part_0".equals(tag)) {
            return new RestrictedBoardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for boarding_pass_restricted_part is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/boarding_pass_stations_part_0".equals(tag)) {
            // Like cases 7 and 20, this case instantiates a class ending in Impl rather than a
            // plain binding name.
            return new FlightInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for boarding_pass_stations_part is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/boarding_pass_view_0".equals(tag)) {
            return new BoardingPassViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for boarding_pass_view is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_nfc_off_0".equals(tag)) {
            return new NfcTransferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nfc_off is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_nfc_onboarding_0".equals(tag)) {
            return new NfcOnboardingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nfc_onboarding is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_onboarding_0".equals(tag)) {
            return new OnboardingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_onboarding_install_0".equals(tag)) {
            return new OnboardingDownloadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_install is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_send_feedback_0".equals(tag)) {
            return new SendFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_feedback is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_share_by_nfc_0".equals(tag)) {
            return new FragmentShareByNfcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_by_nfc is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/gray_part_mock_up_0".equals(tag)) {
            return new GrayPartMockUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gray_part_mock_up is invalid. Received: " + tag);
        }
        case  23: {
          // For the four animation pages the page index is part of the layout name, so the tag
          // holds two numbers. Page 0 expects "layout/onboarding_animations_page_0_0" and page 3
          // expects "layout/onboarding_animations_page_3_0". The trailing _0 is the same suffix
          // every other case uses.
          if("layout/onboarding_animations_page_0_0".equals(tag)) {
            return new BubbleTicketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_animations_page_0 is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/onboarding_animations_page_1_0".equals(tag)) {
            return new TicketDecorationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_animations_page_1 is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/onboarding_animations_page_2_0".equals(tag)) {
            return new StarsBubblesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_animations_page_2 is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/onboarding_animations_page_3_0".equals(tag)) {
            return new Onboarding3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_animations_page_3 is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/pax_part_mock_up_0".equals(tag)) {
            return new SeatRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pax_part_mock_up is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/plane_icons_layout_0".equals(tag)) {
            return new IconRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for plane_icons_layout is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/ssr_layout_0".equals(tag)) {
            // ssr_layout builds FlightSummaryBinding, and in the next case stations_mock_up builds
            // PlaneInfoBinding. The mock-up layouts in cases 22, 27 and 30 each have their own
            // binding class.
            return new FlightSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ssr_layout is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/stations_mock_up_0".equals(tag)) {
            return new PlaneInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stations_mock_up is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/switch_layout_0".equals(tag)) {
            return new SwitchViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for switch_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the table (case number 0). Every case number in
    // the table has an arm that either returns or throws.
    return null;
  }

  /**
   * Multi-root overload. A null or empty array yields null at once, so views[0] below is never
   * read out of bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // A known layout still has the tag of its first view checked, and a null tag throws. No switch
    // follows, so every path that does not throw ends in null. For example, a views array for
    // R.layout.switch_layout with a tag set returns null, not a SwitchViewBinding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new list with fresh mapper instances on each call, so nothing is shared between
   * calls. The capacity of 2 matches the two adds, first the androidx base adapters mapper and
   * then the commons UI mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.dravarel.commons.ui.CommonsDataBinderMapper());
    return mappers;
  }
}

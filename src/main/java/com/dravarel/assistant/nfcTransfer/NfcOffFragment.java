/*
 * Shows the NFC-is-off screen. It inflates fragment_nfc_off through data binding, sets itself as
 * the layout's handler and plays the entrance animation. From there the user can open the system
 * NFC settings or exit. Exit disables the exit button and plays the exit animation, which calls
 * back to the NfcFragmentInterface given at creation. Time on screen is measured from onCreateView
 * to onDestroyView and sent to analytics.
 */
package com.dravarel.assistant.nfcTransfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dravarel.assistant.R;
import com.dravarel.assistant.databinding.NfcTransferBindingBase;
import com.dravarel.assistant.util.AnalyticsEvents;
import com.dravarel.assistant.util.TouchScaleHelper;

import org.joda.time.DateTime;

import java.util.List;

public final class NfcOffFragment extends Fragment {
   /**
    * Single static holder, so callers build the fragment with Companion.newInstance and get the
    * callback attached.
    */
   public static final NfcOffFragment.Companion Companion = new NfcOffFragment.Companion();
   private NfcTransferBindingBase binding;
   private NfcAnimator animations;
   private DateTime startDate;
   private NfcFragmentInterface nfcFragmentInterface;

   public static final NfcOffFragment newInstance(NfcFragmentInterface nfcFragmentInterface) {
      return Companion.newInstance(nfcFragmentInterface);
   }

   /**
    * The callback is kept only in this field. It is set here and read by onExitClicked.
    */
   public static final void setNfcFragmentInterface(NfcOffFragment fragment, NfcFragmentInterface nfcFragmentInterface) {
      fragment.nfcFragmentInterface = nfcFragmentInterface;
   }

   /**
    * The action button is a TextView here, so it slides with the title and message rather than
    * scaling.
    */
   private final List<TextView> getTextViews() {
      TextView[] views = new TextView[3];
      NfcTransferBindingBase binding = this.binding;
      views[0] = binding.messageText;
      views[1] = binding.titleText;
      views[2] = binding.actionButton;
      return kotlin.collections.CollectionsKt.listOf(views);
   }

   /**
    * The icon and the exit button scale together as the animator's main views.
    */
   private final List<ImageView> getMainViews() {
      ImageView[] views = new ImageView[2];
      NfcTransferBindingBase binding = this.binding;
      views[0] = binding.icon;
      views[1] = binding.nfcOnboardingExitButton;
      return kotlin.collections.CollectionsKt.listOf(views);
   }

   @Override
   public void onDestroyView() {
      // startDate is set in onCreateView, so the duration sent covers the life of this view.
      AnalyticsEvents.trackShareByNfcFragmentDuration(this.startDate);
      super.onDestroyView();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_nfc_off, container, false);
      this.binding = (NfcTransferBindingBase) inflated;
      this.binding.setHandler(this);
      // The binding must already be set, because both view lists read from it.
      this.animations = new NfcAnimator(this.getMainViews(), this.getTextViews());
      this.animations.playEntrance();
      View[] touchViews = new View[2];
      touchViews[0] = this.binding.actionButton;
      touchViews[1] = this.binding.nfcOnboardingExitButton;
      TouchScaleHelper.applyTouchScale(50, touchViews);
      AnalyticsEvents.trackOpenNfcTurnedOffListener();
      this.startDate = DateTime.now();
      return this.binding.getRoot();
   }

   public final void onExitClicked() {
      ImageView exitButton = this.binding.nfcOnboardingExitButton;
      // Disabling the button stops another tap from starting the exit animations again. The
      // animator's flags already stop repeated callbacks.
      exitButton.setEnabled(false);
      this.animations.playExit(this.nfcFragmentInterface);
   }

   public final void onSettingsClicked() {
      AnalyticsEvents.trackGoToNfcSettings();
      // No result is awaited here. ShareByNfcActivity rechecks the NFC state in onResume when the
      // user comes back.
      this.startActivity(new Intent("android.settings.NFC_SETTINGS"));
   }

   public static final class Companion {
      public final NfcOffFragment newInstance(NfcFragmentInterface nfcFragmentInterface) {
         NfcOffFragment fragment = new NfcOffFragment();
         NfcOffFragment.setNfcFragmentInterface(fragment, nfcFragmentInterface);
         return fragment;
      }

      /**
       * The private constructor leaves the static Companion field as the only instance.
       */
      private Companion() {
      }
   }
}

/*
 * Shows one onboarding page. The Factory packs the image id, title and message into the argument
 * bundle under three keys, and onCreateView reads them back into the inflated layout's image,
 * title and message views.
 */
package com.dravarel.assistant.nfcOnboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dravarel.assistant.R;
import com.dravarel.assistant.databinding.NfcOnboardingItemBaseBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NfcOnboardingFragment extends Fragment {

    /**
     * Single shared factory; the pager adapter uses it to build every page.
     */
    public static final Factory FACTORY = new Factory(null);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment host adds the returned view itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_nfc_onboarding, viewGroup, false);
        NfcOnboardingItemBaseBinding nfcOnboardingItemBaseBinding = (NfcOnboardingItemBaseBinding) inflated;

        Bundle arguments = getArguments();
        // Without arguments the image falls back to general_safe and both texts are null. If
        // arguments exist but lack the key, Bundle.getInt returns 0.
        nfcOnboardingItemBaseBinding.image.setImageResource(arguments != null ? arguments.getInt("NfcOnboarding.ImageKey") : R.drawable.general_safe);

        TextView titleView = nfcOnboardingItemBaseBinding.title;
        titleView.setText(arguments != null ? arguments.getString("NfcOnboarding.TitleKey") : null);

        TextView messageView = nfcOnboardingItemBaseBinding.message;
        messageView.setText(arguments != null ? arguments.getString("NfcOnboarding.MessageKey") : null);

        View root = nfcOnboardingItemBaseBinding.getRoot();
        return root;
    }

    public static final class Factory {

        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The keys written here must match the ones read in onCreateView, or the page shows the
         * defaults.
         */
        public final NfcOnboardingFragment create(NfcOnboardingPage nfcOnboardingPage) {
            Bundle bundle = new Bundle();
            bundle.putInt("NfcOnboarding.ImageKey", nfcOnboardingPage.getImageId());
            bundle.putString("NfcOnboarding.TitleKey", nfcOnboardingPage.getTitle());
            bundle.putString("NfcOnboarding.MessageKey", nfcOnboardingPage.getMessage());
            NfcOnboardingFragment nfcOnboardingFragment = new NfcOnboardingFragment();
            nfcOnboardingFragment.setArguments(bundle);
            return nfcOnboardingFragment;
        }
    }
}

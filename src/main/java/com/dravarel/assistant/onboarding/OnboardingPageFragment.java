/*
 * A fragment that shows one onboarding page's title and message. newInstance stores them and the
 * page position in the argument bundle, and onCreateView reads them back into the inflated
 * data-binding layout, passing the position on as a page index. Creating the view also recolours
 * the host activity's status bar and resets its system UI flags.
 */
package com.dravarel.assistant.onboarding;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dravarel.assistant.R;
import com.dravarel.assistant.databinding.OnboardingBaseBinding;

public class OnboardingPageFragment extends Fragment {
    /**
     * The values travel through setArguments so the framework can restore them when it recreates
     * the fragment; these keys must match the ones read in onCreateView.
     */
    public static OnboardingPageFragment newInstance(OnboardingPage model, int position) {
        Bundle args = new Bundle();
        args.putString("Onboarding.TitleKey", model.getTitle());
        args.putString("Onboarding.MessageKey", model.getMessage());
        args.putInt("Onboarding.PageKey", position);
        OnboardingPageFragment fragment = new OnboardingPageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OnboardingBaseBinding binding =
                DataBindingUtil
                        .inflate(inflater, R.layout.fragment_onboarding, container, false);

        // getArguments is non-null only when arguments were set, as newInstance does.
        Bundle args = getArguments();
        binding.title.setText(args.getString("Onboarding.TitleKey"));
        binding.message.setText(args.getString("Onboarding.MessageKey"));
        binding.setPageIndex2(args.getInt("Onboarding.PageKey"));

        // These changes affect the whole activity window, and they are reapplied each time a
        // page's view is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Zero clears every system UI visibility flag, including the light status bar flag
            // added in API 23, so status bar icons draw light over the dark colour.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
        }

        return binding.getRoot();
    }
}

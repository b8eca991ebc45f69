/*
 * Feeds the onboarding pages to a ViewPager, creating a fresh NfcOnboardingFragment for each
 * position from the matching page.
 */
package com.dravarel.assistant.nfcOnboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class NfcOnboardingPagerAdapter extends FragmentStatePagerAdapter {
    private final List<NfcOnboardingPage> pages;

    public NfcOnboardingPagerAdapter(FragmentManager fragmentManager, List<NfcOnboardingPage> onboardings) {
        super(fragmentManager);
        this.pages = onboardings;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        NfcOnboardingFragment.Factory factory = NfcOnboardingFragment.FACTORY;
        List<NfcOnboardingPage> list = this.pages;
        // The modulo wraps the index into the list; with 3 pages, position 4 gives page 1. With
        // the count equal to the list size, positions are always in range, so this changes
        // nothing.
        return factory.create(list.get(i % list.size()));
    }
}

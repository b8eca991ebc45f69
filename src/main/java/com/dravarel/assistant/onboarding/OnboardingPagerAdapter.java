/*
 * Supplies fragments for the onboarding pager from a page list set through setPages. Whether that
 * list holds any install or update page decides both which fragment class getItem builds and which
 * existing fragments getItemPosition keeps.
 */
package com.dravarel.assistant.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Collections;
import java.util.List;

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Empty until setPages is called, so the pager starts with zero pages.
     */
    private List<OnboardingPage> pages = Collections.emptyList();

    /**
     * True if any page is of install or update type. It is rechecked on each call, so it always
     * follows the latest list.
     */
    private boolean hasInstallOrUpdatePage() {
        for (OnboardingPage page : pages) {
            final OnboardingPageType pageType = page.getPageType();
            if (OnboardingPageType.INSTALL_PAGE.equals(pageType) || OnboardingPageType.UPDATE_PAGE.equals(pageType)) {
                return true;
            }
        }
        return false;
    }

    public OnboardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    // -1 keeps the page, -2 makes the pager recreate it
    @Override
    public int getItemPosition(Object object) {
        // With install or update pages, existing OnboardingFragment instances stay and any other
        // fragment is recreated; otherwise the reverse. Switching flows therefore replaces every
        // fragment of the wrong class.
        if (hasInstallOrUpdatePage()) {
            return object instanceof OnboardingFragment ? -1 : -2;
        } else {
            return object instanceof OnboardingFragment ? -2 : -1;
        }
    }

    public void setPages(List<OnboardingPage> pages) {
        // Callers must follow this with notifyDataSetChanged for the pager to pick up the new
        // list.
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        if (hasInstallOrUpdatePage()) {
            return OnboardingFragment.newInstance(pages.get(position));
        }
        // Normal pages also receive their position.
        return OnboardingPageFragment.newInstance(pages.get(position), position);
    }
}

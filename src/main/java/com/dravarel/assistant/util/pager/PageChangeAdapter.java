package com.dravarel.assistant.util.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Empty defaults for both page callbacks, so subclasses override only the ones they need.
 */
public abstract class PageChangeAdapter implements ViewPager.j_2 {
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int currentPageIndex) {

    }
}

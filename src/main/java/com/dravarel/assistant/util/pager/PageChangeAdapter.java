/*
 * Empty defaults for two ViewPager callbacks. Subclasses only have to implement onPageSelected,
 * which this abstract class leaves unimplemented.
 */
package com.dravarel.assistant.util.pager;

import androidx.viewpager.widget.ViewPager;

public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int currentPageIndex) {

    }
}

package com.dravarel.assistant.floatingBubble;

import androidx.viewpager.widget.ViewPager;

import com.dravarel.assistant.util.pager.PageChangeAdapter;

import timber.log.Timber;

/**
 * Page change listener handling swipe between cards. Changes background overlay alpha as user
 * changes cards to reveal or fade back priority boarding passes.
 */
public class BubblePageChangeListener extends PageChangeAdapter {

    /**
     * Alpha is 1 for a priority pass and 0 otherwise; -1 means no range has been computed yet.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private boolean isDragging = false;
    private int selectedPage = 0;
    private int lastPage = 0;
    private int minPage = -1;
    private int maxPage = -1;
    private float minAlpha = -1;
    private float maxAlpha = -1;
    private BackgroundOverlayListener overlayListener;
    private BoardingPassPagerAdapter pagerData;

    public BubblePageChangeListener(BoardingPassPagerAdapter pagerAdapter) {
        this.pagerData = pagerAdapter;
    }

    private void setOverlayAlpha(float alpha) {
        if (overlayListener != null) {
            overlayListener.setBackgroundOverlayAlpha(alpha);
        }
    }


    /**
     * Update min max to include all pages between min and max both inclusive
     *
     * @param page1 anchor page
     * @param page2 other end of the range
     */
    private void updateFadeRange(int page1, int page2) {
        minPage = Math.min(page1, page2);
        maxPage = Math.max(page1, page2);
        minAlpha = isPageHighlighted(minPage) ? 1 : 0;
        maxAlpha = isPageHighlighted(maxPage) ? 1 : 0;
        // Clearing the flag makes a drag recompute the range once, on the first scroll event after
        // it starts.
        isDragging = false;
    }

    /**
     * Checks to see if page is a priority boarding pass or not
     *
     * @param page page to see if priority or not
     * @return true if priority boarding otherwise false
     */
    private boolean isPageHighlighted(int page) {
        int numPages = pagerData.getCount();
        if (numPages > 0) {
            // The page is clamped into range, so position+1 past the last page reads the last
            // pass.
            return pagerData.getPassAt(Math.min(Math.max(page, 0), numPages - 1)).isPriorityBoarding();
        }
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        //Ignore duplicate messages
        if (scrollState == state) {
            return;
        }
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            Timber.d("PAGE STATE CHANGED - DRAGGING");
            isDragging = true;
        }
        scrollState = state;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        //Reset fade range when dragging starts or the page position changes
        if (isDragging) {
            // During a drag from the selected page the range goes forward one page; otherwise it
            // spans to the selected page.
            int page = (selectedPage == position) ? position + 1 : selectedPage;
            updateFadeRange(position, page);
            lastPage = position;
        } else if (position != lastPage) {
            // Example: moving from page 2 to 3 gives range 3..4; from 3 back to 2 gives range
            // 2..3.
            int page = (lastPage < position) ? position + 1 : lastPage;
            updateFadeRange(position, page);
            lastPage = position;
        }

        // Both ends equally highlighted means the overlay stays constant.
        if (minAlpha == maxAlpha) return; //NO need to do anything

        if (position == minPage) {
            // Example: fading toward a priority page at offset 0.25 gives alpha 0.25; from a
            // priority page it gives 0.75.
            float alpha = (maxAlpha == 1) ? positionOffset : 1f - positionOffset;
            setOverlayAlpha(alpha);
        } else {
            //Set to alpha 1 or 0 based on the page at this position
            setOverlayAlpha(isPageHighlighted(position) ? 1f : 0);
        }

    }

    public void setOverlayListener(BackgroundOverlayListener listener) {
        overlayListener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        Timber.d("PAGE SELECTED: %d", position);
        selectedPage = position;
    }
}

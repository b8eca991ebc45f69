/*
 * Ties the boarding pass scroll position to an arrow indicator and a fading view, and reports a
 * full scroll to analytics once each time the bottom is reached. Progress is the scroll past the
 * header divided by the scrollable range, capped at 1. The viewport and content heights are read
 * lazily on the first scroll event and then cached, so later size changes are not picked up.
 * toggleScrollListener is a separate click handler that jumps to the bottom or back to the header.
 */
package com.dravarel.assistant.floatingBubble;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.dravarel.assistant.floatingBubble.customviews.CustomArrowView;
import com.dravarel.assistant.util.AnalyticsEvents;

public class ScrollArrowListener implements ViewTreeObserver.OnScrollChangedListener {

	private boolean atBottom = false;

	private int viewportHeight = -1;
	private int contentHeight = -1;

	private float scrollRange = -1;

	private ScrollView scrollView;
	private View fadeView;
	private CustomArrowView arrowView;
	private View headerView;

	public ScrollArrowListener(ScrollView scrollView, View fadeView, CustomArrowView arrowView, View headerView) {
		super();
		this.scrollView = scrollView;
		this.fadeView = fadeView;
		this.fadeView.setPivotY(0);
		this.arrowView = arrowView;
		this.headerView = headerView;
	}

	@Override
	public void onScrollChanged() {
		int headerViewHeight = headerView != null ? headerView.getHeight() : 0;

		// On the first event both heights are unset, so both blocks run and the second range
		// formula is the one that stays. For example, header 100, viewport 800 and content 2000
		// give a range of 1100, and scrollY 650 gives (650-100)/1100 = 0.5.
		if (viewportHeight <= 0) {
			viewportHeight = scrollView.getHeight();
			scrollRange = (contentHeight - viewportHeight);
		}
		if (contentHeight <= 0) {
			contentHeight = scrollView.getChildAt(0).getHeight();
			scrollRange = -viewportHeight + contentHeight - headerViewHeight;
		}
		float percentage = (float) Math.max(0, scrollView.getScrollY() - headerViewHeight) / scrollRange;
		percentage = Math.min(1f, percentage);
		if (percentage >= 0) {
			arrowView.setPercentage(percentage);

			// The fade view stays hidden below 1% progress, then its alpha rises five times as
			// fast as the progress.
			float qrAlpha = percentage >= 0.01 ? 5 * percentage : 0;
			fadeView.setAlpha(qrAlpha);

			// atBottom latches the event, so scrolling back up resets it and the next full scroll
			// is tracked again.
			if (percentage == 1 && !atBottom) {
				atBottom = true;
				AnalyticsEvents.trackBoardingPassFullScroll();
			} else if (percentage < 1 && atBottom) {
				atBottom = false;
			}
		}
	}

	View.OnClickListener toggleScrollListener = new View.OnClickListener() {
		public void onClick(View v) {

			int headerViewHeight = headerView != null ? headerView.getHeight() : 0;

			int viewportHeight = scrollView.getHeight();
			int contentHeight = scrollView.getChildAt(0).getHeight();

			// Heights are read fresh on each click. Below half progress, the view scrolls to the
			// bottom; otherwise it returns to the top of the content under the header.
			float percentage = (float) Math.max(0, scrollView.getScrollY() - headerViewHeight) / (contentHeight - viewportHeight - headerViewHeight);
			if (percentage < 0.5) {
				AnalyticsEvents.trackBoardingPassFullScrollDirection(true);
				scrollView.smoothScrollTo(0, contentHeight);
			} else {
				AnalyticsEvents.trackBoardingPassFullScrollDirection(false);
				scrollView.smoothScrollTo(0, headerViewHeight);
			}
		}
	};

}

/*
 * Turns a DeepLinkAction and a reference number into a deep-link string, and records an analytics
 * click event on every call before the link is built.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.boardingpass3.DeepLinkAction;
import com.dravarel.assistant.util.AnalyticsEvents;

public class DeepLinkBuilder {
	DeepLinkBuilder() {
	}

	public String buildDeepLink(DeepLinkAction action, String referenceNumber) {
		String actionName = action.toString();
		// Tracking happens before the switch, so the event also fires for actions that fall
		// through to the default link.
		AnalyticsEvents.trackDeeplinkClicked(actionName);

		final String deepLink;
		switch (action) {
			// FAST_TRACK, PRIORITY_BOARDING and MANAGE_TRIP append referenceNumber to their base
			// link, while BOARDING_PASSES and MANAGE_TRIPS return their base link alone.
			case FAST_TRACK:
				deepLink = new StringBuilder()
						.append(DeepLinkAction.FAST_TRACK.getDeepLink())
						.append(referenceNumber)
						.toString();
				break;
			case PRIORITY_BOARDING:
				deepLink = new StringBuilder()
						.append(DeepLinkAction.PRIORITY_BOARDING.getDeepLink())
						.append(referenceNumber)
						.toString();
				break;
			case BOARDING_PASSES:
				deepLink = DeepLinkAction.BOARDING_PASSES.getDeepLink();
				break;
			case MANAGE_TRIP:
				deepLink = new StringBuilder()
						.append(DeepLinkAction.MANAGE_TRIP.getDeepLink())
						.append(referenceNumber)
						.toString();
				break;
			case MANAGE_TRIPS:
				deepLink = DeepLinkAction.MANAGE_TRIPS.getDeepLink();
				break;
			// Any action without its own case falls back to the SEARCH_FLIGHTS link and ignores
			// referenceNumber.
			default:
				deepLink = DeepLinkAction.SEARCH_FLIGHTS.getDeepLink();
		}
		return deepLink;
	}
}

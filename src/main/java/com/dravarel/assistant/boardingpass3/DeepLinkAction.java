/*
 * Maps each boarding pass action to a fixed deep link string, read through getDeepLink. All six
 * carry the same cmpid parameter, and three of them end in a pnr parameter with no value after it.
 */
package com.dravarel.assistant.boardingpass3;

/**
 * Deep link actions for boarding passes.
 */
public enum DeepLinkAction {
    SEARCH_FLIGHTS("carrier-app://search?values=cmpid=bubl"),
    MANAGE_TRIP("carrier-app://trip?values=cmpid=bubl:pnr="),
    MANAGE_TRIPS("carrier-app://bookings?values=cmpid=bubl"),
    BOARDING_PASSES("carrier-app://boarding-pass?values=cmpid=bubl"),
    PRIORITY_BOARDING("carrier-app://trip/priorityboarding?values=cmpid=bubl:pnr="),
    FAST_TRACK("carrier-app://trip/fasttrack?values=cmpid=bubl:pnr=");

    private final String deepLink;

    DeepLinkAction(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

}

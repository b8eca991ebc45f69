/*
 * Sends analytics events. Each one is built as an m with an event name, gets key/value attributes
 * chained on through a, and is handed to b_2.r().a. Public methods fix a source label or branch on
 * the NFC state, then usually delegate to private helpers. Several helpers share one event name,
 * so different entry points feed the same event and are told apart only by attributes such as
 * From, Page, Status or Installation stage. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.dravarel.assistant.util;

import com.crashlytics.android.c.b_2;
import com.crashlytics.android.c.m;
import com.dravarel.assistant.floatingBubble.state.BubbleAvailability;

import org.joda.time.DateTime;

public class AnalyticsEvents {


    /**
     * Three public methods (swipe to X, off switch, notification) send the Stop Bubble Service
     * event and differ only in the Request from text they pass.
     */
    public static void trackFloatingBubbleSwipedToX() {
        trackStopBubbleService("Floating Bubble swiped to X");
    }

    public static void trackTurnOffSwitch() {
        trackStopBubbleService("Turn off Switch");
    }

    public static void trackNotification() {
        trackStopBubbleService("Notification");
    }

    public static void trackOpenSourceLicenses() {
        // Events with no attributes, like this one, are sent with only their name.
        b_2.r().a(new m("Open source licenses displayed"));
    }

    public static void trackAskNotificationPermission() {
        b_2.r().a(new m("ask for permission from notification"));
    }

    /**
     * position is reported as the page the onboarding was closed on, turned into text by
     * String.valueOf; for example, 2 becomes "2".
     */
    public static void trackExitButton(final int position) {
        trackCloseNfcOnboardingPage("Exit Button", position);
    }

    /**
     * "One family" is filled from sameLastName as passed in, so the value reported is whatever
     * the caller supplies.
     */
    public static void trackSwipeToShareByNfc(final int position, final int boardingPassesCount,
                                              final BubbleAvailability nfcAvailability,
                                              final boolean sameLastName) {
        // toString() is called on nfcAvailability, so it must not be null. Position and count are
        // sent as text: position 0 with 3 passes gives "0" and "3".
        b_2.r().a(new m("Swipe to Share by NFC")
                .a("Position", String.valueOf(position))
                .a("Boarding passes", String.valueOf(boardingPassesCount))
                .a("Nfc state", nfcAvailability.toString())
                .a("One family", String.valueOf(sameLastName)));
    }

    /**
     * Both outcomes go to the same permission granted event; only the Result text changes, and
     * delay is sent as a number.
     */
    public static void trackNotGrantedPermission(final long delay) {
        trackPermissionGranted("Not Granted", delay);
    }

    public static void trackExitButtonNfcState(final BubbleAvailability nfcState) {
        // equals is called on the constant, so a null nfcState is allowed and takes the turned-off
        // branch; only AVAILABLE counts as the Share by NFC screen.
        if (BubbleAvailability.AVAILABLE.equals(nfcState)) {
            trackCloseShareByNfcActivity("Exit Button");
        } else {
            trackCloseNfcTurnedOffFragment("Exit Button");
        }
    }

    public static void trackShareByNfcFragmentDuration(final DateTime dateTime) {
        // Duration events are shared by the fragment, boarding pass view, bubble service and
        // onboarding timers, and each passes its own label.
        trackDuration(dateTime, "Share By Nfc Fragment");
    }

    private static void trackDuration(final DateTime dateTime, final String from) {
        // The screen label is used as the attribute key and the seconds since dateTime as its
        // value, so Duration events from different screens carry differently named attributes.
        b_2.r().a(new m("Duration")
                .a(from, TimeUtils.secondsSince(dateTime)));
    }

    private static void trackCloseNfcOnboarding(final String from) {
        // This helper uses the same event name as trackCloseNfcOnboardingPage but sends no Closed
        // on page attribute; trackGotItButton calls it.
        b_2.r().a(new m("Close Nfc Onboarding")
                .a("From", from));
    }

    private static void trackCloseNfcOnboardingPage(final String from, final int page) {
        // The Exit Button, Back Button and Not Defined entry points feed this event and report the
        // page as text.
        b_2.r().a(new m("Close Nfc Onboarding")
                .a("From", from)
                .a("Closed on page", String.valueOf(page)));
    }

    private static void trackPermissionGranted(final String result, final long delay) {
        // The delay is chained as a long, not converted to text, unlike the position and count
        // attributes.
        b_2.r().a(new m("permission granted")
                .a("Result", result)
                .a("delay", delay));
    }

    private static void trackOpenShareByNfcFragment(final String from, final DateTime departure, final String paxType) {
        // trackSwipeToShare is its caller in this class; trackOpenShareByNfcFragmentFrom sends the
        // same event name with only the From attribute.
        b_2.r().a(new m("Open Share by Nfc Fragment")
                .a("From", from)
                .a("Time before Departure(min)", TimeUtils.daysUntil(departure))
                .a("Pax type", paxType));
    }

    public static void trackBoardingPassFullScrollDirection(final boolean down) {
        // This sends the same event name as trackBoardingPassFullScroll, which omits the
        // direction; true maps to "down" and false to "up".
        b_2.r().a(new m("Boarding pass full scroll")
                .a("On scroll button click, scroll direction ", down ? "down" : "up"));
    }

    public static void trackOpenBoardingPassViewWithoutPasses(final boolean landscape) {
        // Has Boarding Passes is the text "false". It pairs with the "true" that
        // trackOpenBoardingPassView sends under the same event name, so the two cases can be split
        // on one attribute.
        b_2.r().a(new m("Open Boarding Pass View")
                .a("Orientation", landscape ? "Landscape" : "Portrait")
                .a("Has Boarding Passes", String.valueOf(false)));
    }

    public static void trackOpenBoardingPassView(final boolean landscape, final String origin,
                                                 final String destination,
                                                 final DateTime departureTime) {
        // Only this variant adds stations and the departure value. departureTime is passed to
        // TimeUtils.daysUntil, and origin and destination are sent unchanged.
        b_2.r().a(new m("Open Boarding Pass View")
                .a("Orientation", landscape ? "Landscape" : "Portrait")
                .a("Has Boarding Passes", String.valueOf(true))
                .a("Departure Station", origin)
                .a("Arrival Station", destination)
                .a("Time Before Departure(min)", TimeUtils.daysUntil(departureTime)));
    }

    public static void trackBoardingPassFullScroll() {
        b_2.r().a(new m("Boarding pass full scroll"));
    }

    public static void trackBackButton(final int position) {
        trackCloseNfcOnboardingPage("Back Button", position);
    }

    public static void trackFirstSwipeToShareByNfc(final int position, final int boardingPassesCount,
                                                   final BubbleAvailability nfcState,
                                                   final boolean sameLastName) {
        // Same attributes as trackSwipeToShareByNfc under a separate event name, so the first
        // swipe can be counted apart. nfcState must not be null here either.
        b_2.r().a(new m("First Swipe to Share by NFC")
                .a("Position", String.valueOf(position))
                .a("Boarding passes", String.valueOf(boardingPassesCount))
                .a("Nfc state", nfcState.toString())
                .a("One family", String.valueOf(sameLastName)));
    }

    public static void trackGrantedPermission(final long delay) {
        trackPermissionGranted("Granted", delay);
    }

    public static void trackBackButtonNfcState(final BubbleAvailability nfcState) {
        // A null nfcState reaches the turned-off branch, as in trackExitButtonNfcState.
        if (BubbleAvailability.AVAILABLE.equals(nfcState)) {
            trackCloseShareByNfcActivity("Back button");
        } else {
            trackCloseNfcTurnedOffFragment("Back Button");
        }
    }

    public static void trackBoardingPassViewDuration(final DateTime viewCreated) {
        trackDuration(viewCreated, "Boarding Pass View");
    }

    public static void trackSwipeToShare(final DateTime departure, final String paxType) {
        // Swipe to Share is the From value of the event the private helper builds.
        trackOpenShareByNfcFragment("Swipe to Share", departure, paxType);
    }

    private static void trackCloseNfcTurnedOffFragment(final String from) {
        b_2.r().a(new m("Close Nfc Turned Off Fragment")
                .a("From", from));
    }

    private static void trackFinishOnboardingPage(final String from, final int page) {
        // page is chained as the int itself, not through String.valueOf as the Closed on page and
        // Position attributes are.
        b_2.r().a(new m("Finish Onboarding")
                .a("From", from)
                .a("Page", page));
    }

    public static void trackHowItWorksButton() {
        // The How it works button is recorded as a way of closing the Share by NFC screen; the
        // same label under Open NFC Onboarding comes from trackOpenNfcOnboardingHowItWorks.
        trackCloseShareByNfcActivity("How it works Button");
    }

    public static void trackFirstLaunch(final int position) {
        trackOpenNfcOnboardingPosition("First Launch", position);
    }

    public static void trackRestoredNfcState(final BubbleAvailability nfcState) {
        // A restore is recorded as opening a screen: Share by NFC when AVAILABLE, otherwise the
        // turned-off screen, which also covers null.
        if (BubbleAvailability.AVAILABLE.equals(nfcState)) {
            trackOpenShareByNfcFragmentFrom("Restored");
        } else {
            trackOpenNfcTurnedOffFragment("Restored");
        }
    }

    public static void trackBubbleServiceRunningDuration(final DateTime startTime) {
        trackDuration(startTime, "Bubble Service Running");
    }

    private static void trackCloseShareByNfcActivity(final String from) {
        b_2.r().a(new m("Close share by Nfc Activity")
                .a("From", from));
    }

    private static void trackOpenNfcOnboardingPosition(final String from, final int boardingPassPosition) {
        // This helper shares the Open NFC Onboarding event with trackOpenNfcOnboardingFrom; only
        // this variant adds the boarding pass position, as text.
        b_2.r().a(new m("Open NFC Onboarding")
                .a("From", from)
                .a("Boarding pass position", String.valueOf(boardingPassPosition)));
    }

    public static void trackNfcPushComplete() {
        trackCloseShareByNfcActivity("Nfc Push complete");
    }

    public static void trackSkipButton(final int page) {
        trackFinishOnboardingPage("Skip Button", page);
    }

    public static void trackStartBubbleService(final BubbleAvailability nfcState) {
        // toString() is called directly, so nfcState must not be null here. The branching methods
        // compare with AVAILABLE.equals instead.
        b_2.r().a(new m("Start Bubble Service")
                .a("Nfc state", nfcState.toString()));
    }

    public static void trackOnboardingDuration(final DateTime startTime) {
        trackDuration(startTime, "Onboarding");
    }

    public static void trackDeeplinkClicked(String value) {
        b_2.r().a(new m("Deeplink Clicked")
                .a("deepLink", value));
    }

    public static void trackRequestLaunchRcfaApp() {
        b_2.r().a(new m("Request launch RCFA app"));
    }

    public static void trackNotDefinedPosition(final int page) {
        trackCloseNfcOnboardingPage("Not Defined", page);
    }

    public static void trackNotDefinedNfcState(final BubbleAvailability nfcState) {
        // Not defined follows the same AVAILABLE versus other split as the exit and back variants.
        if (BubbleAvailability.AVAILABLE.equals(nfcState)) {
            trackCloseShareByNfcActivity("Not defined");
        } else {
            trackCloseNfcTurnedOffFragment("Not defined");
        }
    }

    private static void trackFinishOnboardingFrom(final String from) {
        // Finish Button reaches this path without a page, while Skip Button goes through
        // trackFinishOnboardingPage with one.
        b_2.r().a(new m("Finish Onboarding")
                .a("From", from));
    }

    public static void trackSendOpinionEmail() {
        b_2.r().a(new m("Send opinion email"));
    }

    private static void trackInstallationRcfaProcess(final String stage) {
        // trackBringToFront, trackButtonClicked and trackInstallPageDisplayed reach this event,
        // each passing its own stage.
        b_2.r().a(new m("Installation RCFA process")
                .a("Installation stage", stage));
    }

    public static void trackFeedbackSubmitted() {
        b_2.r().a(new m("Feedback submitted"));
    }

    private static void trackNfcBoardingPassReceived(final String status) {
        // Three public methods report statuses here: receiving app not updated, sending app not
        // updated, and JSON saved.
        b_2.r().a(new m("NFC - Boarding Pass received")
                .a("Status", status));
    }

    public static void trackGotItButton() {
        trackCloseNfcOnboarding("Got it Button");
    }

    private static void trackOnboardingType(final String type) {
        // The Normal, Update and Install types are sent from three separate public methods.
        b_2.r().a(new m("Onboarding type")
                .a("Type", type));
    }

    public static void trackFinishButton() {
        trackFinishOnboardingFrom("Finish Button");
    }

    private static void trackOpenNfcOnboardingFrom(final String from) {
        b_2.r().a(new m("Open NFC Onboarding")
                .a("From", from));
    }

    public static void trackGoToNfcSettings() {
        trackCloseNfcTurnedOffFragment("Go to NFC settings");
    }

    private static void trackOpenNfcTurnedOffFragment(final String from) {
        // The Restored and Listener sources both open the turned-off screen through this helper.
        b_2.r().a(new m("Open Nfc Turned Off Fragment")
                .a("From", from));
    }

    public static void trackBringToFront() {
        trackInstallationRcfaProcess("Bring to front");
    }

    private static void trackOpenOnboarding(final String from) {
        // First launch and the How it works button are the two sources of this event.
        b_2.r().a(new m("Open Onboarding")
                .a("From", from));
    }

    public static void trackButtonClicked() {
        trackInstallationRcfaProcess("Button clicked");
    }

    private static void trackOpenShareByNfcFragmentFrom(final String from) {
        b_2.r().a(new m("Open Share by Nfc Fragment")
                .a("From", from));
    }

    public static void trackLaunchRcfaApp() {
        b_2.r().a(new m("Launch RCFA app"));
    }

    private static void trackStopBubbleService(final String from) {
        // Request from is the only attribute, and it carries the label chosen by the public
        // caller.
        b_2.r().a(new m("Stop Bubble Service")
                .a("Request from", from));
    }

    public static void trackInstallPageDisplayed() {
        // This sends two events, in this order: the Install onboarding type, then the Page
        // displayed installation stage.
        trackOnboardingType("Install");
        trackInstallationRcfaProcess("Page displayed");
    }

    public static void trackNormalOnboardingType() {
        trackOnboardingType("Normal");
    }

    public static void trackUpdateOnboardingType() {
        trackOnboardingType("Update");
    }

    public static void trackOpenNfcOnboardingHowItWorks() {
        trackOpenNfcOnboardingFrom("How it works button");
    }

    public static void trackOpenNfcTurnedOffListener() {
        trackOpenNfcTurnedOffFragment("Listener");
    }

    public static void trackOpenOnboardingHowItWorks() {
        trackOpenOnboarding("How it works button");
    }

    public static void trackOpenOnboardingFirstLaunch() {
        trackOpenOnboarding("First Launch");
    }

    public static void trackRateApp() {
        b_2.r().a(new m("Rate app"));
    }

    public static void trackOpenNfcOnboardingRestored() {
        trackOpenNfcOnboardingFrom("Restored");
    }

    public static void trackReceivingAppNotUpdated() {
        trackNfcBoardingPassReceived("Receiving app not updated");
    }

    public static void trackSendingAppNotUpdated() {
        trackNfcBoardingPassReceived("Sending app not updated");
    }

    public static void trackBoardingPassJsonSaved() {
        trackNfcBoardingPassReceived("Boarding Pass Json saved");
    }

    public static void trackShareBubbleLink() {
        b_2.r().a(new m("Share bubble link"));
    }

}

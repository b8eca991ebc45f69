/*
 * Drives FloatingBubbleService through its window views under Robolectric. Passes are added and
 * the bubble is started with ServiceTest.startBubble. The tests then find views through the window
 * manager shadow, touch and click them, and advance the main looper to check the cards, the Aztec
 * code, the drag-to-X stop, collapsing on back, home and calls, and the NFC share flow. Helpers
 * walk the view tree by type, read texts and build touch streams, with the static downTime linking
 * each stream's events to its ACTION_DOWN. Window view 0 is taken as the bubble and view 1 as the
 * exit X.
 */
package com.dravarel.assistant.floatingBubble;

import static com.dravarel.assistant.floatingBubble.ServiceTest.inHours;
import static com.dravarel.assistant.floatingBubble.ServiceTest.posted;
import static com.dravarel.assistant.floatingBubble.ServiceTest.startBubble;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravarel.assistant.R;
import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility;
import com.dravarel.assistant.floatingBubble.customviews.OverScrollView;
import com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity;
import com.dravarel.assistant.nfcTransfer.ShareByNfcActivity;
import com.dravarel.assistant.onboarding.OnboardingActivity;
import com.dravarel.cheapflights.BoardingPassContentProvider;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.HybridBinarizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class BubbleTest extends TestHost {

    /**
     * Takes the first view added to the window manager, which these tests treat as the bubble; it
     * fails with an index error if the service hasn't added a window.
     */
    private static View bubble() {
        ShadowWindowManagerImpl windows = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews().get(0);
    }

    /**
     * Depth-first with each parent checked before its children, it adds every instance of type
     * into found and returns that same list; a match on a ViewPager comes first, followed by each
     * page's matches in child order.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Collects the text of every TextView under view in tree order, including empty strings, so
     * checks can use contains on exact texts.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : find(view, TextView.class, new ArrayList<>())) {
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /**
     * Finds the first ImageView whose drawable is a bitmap 250 pixels wide and reads a 250 by 250
     * grid from it. Exact black stays black and every other colour becomes white, and the grid is
     * decoded with ZXing's Aztec reader. Returns null when no such image exists.
     */
    private static String decodeAztec(View card) throws Exception {
        for (ImageView image : find(card, ImageView.class, new ArrayList<>())) {
            Drawable drawable = image.getDrawable();
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 250) {
                Bitmap code = ((BitmapDrawable) drawable).getBitmap();
                int[] pixels = new int[250 * 250];
                for (int i = 0; i < pixels.length; i++) {
                    // Index i maps to column i % 250 and row i / 250, so index 251 is column 1 of
                    // row 1.
                    pixels[i] = code.getPixel(i % 250, i / 250) == Color.BLACK ? Color.BLACK : Color.WHITE;
                }
                return new AztecReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(250, 250, pixels)))).getText();
            }
        }
        return null;
    }

    /**
     * Advances the main looper's clock by millis so that delayed work posted up to then runs, then
     * calls settle.
     */
    private static void run(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    @Test
    public void twoPassesShowAsTwoCardsWithTheirCountdownAztecCodeAndActions() throws Exception {
        DateTime departure = inHours(5);
        installFlightsApp("3.70");
        addPass(passJson("1234", departure));
        addPass(passJson("1234", departure).replace("\"Ann\"", "\"Bob\""));
        startBubble();
        // Sends the posted notification's content intent instead of tapping the bubble, and the
        // cards are expected to be open a second later.
        posted().contentIntent.send();
        run(1000);

        ViewPager pager = find(bubble(), ViewPager.class, new ArrayList<>()).get(0);
        // The same flight added twice with different passengers gives two pages and two indicator
        // dots.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, find(bubble(), CircleIndicator.class, new ArrayList<>()).get(0).getChildCount());
        List<String> shown = texts(pager);
        assertTrue(shown.toString(), shown.contains("Ann Doe") && shown.contains("Bob Doe") && shown.contains("DR1234"));
        // inHours(5) drops the seconds, so departure is slightly under five hours away; the
        // countdown after the gate label therefore starts with 04:, for example 4 hours 59
        // minutes.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(app().getString(R.string.gate_label_number) + " 04:")));
        // The first page's Aztec image must decode to exactly this text.
        assertEquals("M1DOE/ANN 1234", decodeAztec(pager.getChildAt(0)));
        // Without NFC the pull down isn't offered, and neither is its hint.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.nfc_message).getVisibility());

        // action_first is expected to open an ACTION_VIEW link whose whole data string, including
        // the booking reference ABC123, is checked.
        bubble().findViewById(R.id.action_first).performClick();
        run(2000);
        Intent link = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("carrier-app://trip?values=cmpid=bubl:pnr=ABC123", link.getDataString());
    }

    /**
     * Set on each ACTION_DOWN and reused as the down time of the MOVE and UP events that follow,
     * since all events of one gesture share their down time.
     */
    private static long downTime;

    /**
     * Builds a one-pointer event at x, y relative to the bubble view, dispatches it to the bubble,
     * and advances the looper 20 ms so each event gets a later timestamp.
     */
    private static void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        downTime = action == MotionEvent.ACTION_DOWN ? now : downTime;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        bubble().dispatchTouchEvent(event);
        run(20);
    }

    private static View card() {
        return bubble().findViewById(R.id.simple_boarding_pass);
    }

    private static WindowManager.LayoutParams position() {
        return (WindowManager.LayoutParams) bubble().getLayoutParams();
    }

    /**
     * A down and an up at the same point 20 ms apart, then one second for the bubble to react; 32,
     * 32 is the middle of the 64-pixel bubble the drag tests assume.
     */
    private static void tap() {
        touch(MotionEvent.ACTION_DOWN, 32, 32);
        touch(MotionEvent.ACTION_UP, 32, 32);
        run(1000);
    }

    /**
     * Drags the bubble by its middle so that its top left corner ends at x, y on the screen, and
     * answers how far below its place the X was drawn just before the release.
     */
    private static float dragTo(int x, int y) {
        // The offsets are measured from the bubble's current window position, so the finger
        // travels exactly as far as the corner has to.
        int dx = x - position().x;
        int dy = y - position().y;
        touch(MotionEvent.ACTION_DOWN, 32, 32);
        // Ten moves of a tenth each, using integer division, so the last move lands exactly on 32
        // + dx; for example, dx = 95 gives 41, 51 and so on up to 127.
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, 32 + dx * i / 10, 32 + dy * i / 10);
        }
        run(1000);
        // The X is the second window view. Its translationY is read while the finger is still
        // down, and Float.MAX_VALUE marks an X that isn't visible so that a check against 0 fails.
        View exit = ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE))).getViews().get(1);
        float drawnBelow = exit.getVisibility() == View.VISIBLE ? exit.getTranslationY() : Float.MAX_VALUE;
        // The release is sent at the last move point, then two seconds pass for the snap or the
        // stop.
        touch(MotionEvent.ACTION_UP, 32 + dx, 32 + dy);
        run(2000);
        return drawnBelow;
    }

    @Test
    public void aPlainStartRestsCollapsedAtTheEdgeAndAStartForThePassesOpensThem() {
        installFlightsApp("3.70");
        addPass(passJson("1234", inHours(5)));
        // A start without the open flag leaves the bubble at x 0 with its card hidden. The service
        // is destroyed and marked stopped before the second start, so the second startBubble
        // begins from scratch.
        ServiceController<FloatingBubbleService> plain = startBubble(false);
        run(2000);
        assertEquals(0, position().x);
        assertEquals(View.GONE, card().getVisibility());
        plain.destroy();
        markServiceRunning(false);

        startBubble(true);
        run(2000);
        assertEquals(View.VISIBLE, card().getVisibility());
    }

    /**
     * Pages are picked by passenger name because the test makes no claim about their order in the
     * pager; it fails with the name when no page shows it.
     */
    private static View cardOf(ViewPager pager, String passenger) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains(passenger)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError(passenger);
    }

    /**
     * Returns the first TextView whose full text equals text, so colour and position checks act on
     * that exact label; it fails with the text when there is none.
     */
    private static TextView shown(View card, String text) {
        for (TextView view : find(card, TextView.class, new ArrayList<>())) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void aCardShowsItsSeatTheShareScreensStationsAndThePriorityLookOnlyOnAPriorityPass() {
        // Declaring NFC as a system feature here is what makes the share screen later in the test
        // available.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        installFlightsApp("3.70");
        String pass = passJson("1234", inHours(5));
        // Flags are added by inserting extra JSON fields before the gate key, so each pass differs
        // from the base only by them: Ann gets priority and one bag, Bob gets fast track and a
        // restricted pass.
        addPass(pass.replace("\"gate\"", "\"priorityBoardingQueue\":true,\"bags\":\"1 x BAG\",\"gate\""));
        addPass(pass.replace("\"Ann\"", "\"Bob\"").replace("\"gate\"", "\"fastTrack\":true,\"restrictedBoardingPass\":true,\"gate\""));
        startBubble(true);
        run(2000);
        ViewPager pager = find(bubble(), ViewPager.class, new ArrayList<>()).get(0);
        View priority = cardOf(pager, "Ann Doe");
        View restricted = cardOf(pager, "Bob Doe");

        assertTrue(texts(priority).contains("14C") && !texts(priority).contains(app().getString(R.string.no_seat_number)));
        assertEquals(app().getColor(R.color.dark_blue), shown(priority, app().getString(R.string.priority_boarding_label)).getCurrentTextColor());
        assertEquals(app().getColor(R.color.white), shown(restricted, app().getString(R.string.boarding_pass_non_priority)).getCurrentTextColor());
        assertEquals(app().getColor(R.color.text_color_secondary), shown(restricted, app().getString(R.string.restricted_boarding_pass_message_specific)).getCurrentTextColor());
        // Both station names must appear on the priority card, with Dublin drawn above London.
        assertTrue(shown(priority, "Dublin").getTop() < shown(priority, "London").getTop());

        shadowOf(NfcAdapter.getDefaultAdapter(app())).setEnabled(true);
        // card() finds the first card layout in the tree; its first pass is serialised with Gson
        // and passed to the share screen in the same extra the pull-down flow uses.
        String shared = new Gson().toJson(((BoardingPassLayout) card()).getFirstBoardingPass());
        ShareByNfcActivity share = Robolectric.buildActivity(ShareByNfcActivity.class,
                ShareByNfcActivity.createIntent(app()).putExtra("boarding_pass_nfc", shared)).setup().get();
        settle();
        List<String> stations = texts(share.findViewById(R.id.cl_20));
        assertTrue(stations.toString(), stations.contains("DR1234"));
        // Every text in the share screen's stations block must also appear on the priority card;
        // the message prints both lists so a failure can be diagnosed.
        assertTrue(stations + " " + texts(priority), texts(priority).containsAll(stations));
    }

    @Test
    public void aPriorityPassWithoutBagsShowsItsCardWithTheTwoCabinBagsNextToOneWithBags() {
        installFlightsApp("3.70");
        // Both passes are priority, but only Ann's has a bag, so Bob's card must show two cabin
        // bags and no bag_description text, while Ann's does show bag_description.
        String pass = passJson("1234", inHours(5)).replace("\"gate\"", "\"priorityBoardingQueue\":true,\"gate\"");
        addPass(pass.replace("\"gate\"", "\"bags\":\"1 x BAG\",\"gate\""));
        addPass(pass.replace("\"Ann\"", "\"Bob\""));
        startBubble(true);
        run(2000);
        ViewPager pager = find(bubble(), ViewPager.class, new ArrayList<>()).get(0);
        List<String> noBags = texts(cardOf(pager, "Bob Doe"));
        assertTrue(noBags.toString(), noBags.contains("2 x ") && noBags.contains(app().getString(R.string.cabin_bag_description))
                && !noBags.contains(app().getString(R.string.bag_description)));
        assertTrue(texts(cardOf(pager, "Ann Doe")).contains(app().getString(R.string.bag_description)));
    }

    @Test
    public void aTapExpandsCloseBackHomeAndACallCollapseAndADropOnTheXStopsTheBubble() {
        installFlightsApp("3.70");
        addPass(passJson("1234", inHours(5)));
        startBubble();
        // Each of the four collapses starts with a fresh tap that opens the card again: the
        // primary button, back down and up, the close-system-dialogs broadcast with reason
        // homekey, and a ringing call state.
        tap();
        assertEquals(View.VISIBLE, card().getVisibility());
        bubble().findViewById(R.id.primary_button).performClick();
        run(1000);
        assertEquals(View.GONE, card().getVisibility());

        tap();
        assertEquals(View.VISIBLE, card().getVisibility());
        bubble().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        bubble().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(1000);
        assertEquals(View.GONE, card().getVisibility());

        tap();
        assertEquals(View.VISIBLE, card().getVisibility());
        app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        run(1000);
        assertEquals(View.GONE, card().getVisibility());

        tap();
        assertEquals(View.VISIBLE, card().getVisibility());
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "123");
        run(1000);
        assertEquals(View.GONE, card().getVisibility());

        DisplayMetrics screen = app().getResources().getDisplayMetrics();
        // The X sits at the bottom centre, 48dp above the edge, and springs into view for the drag.
        assertEquals(0, dragTo((screen.widthPixels - 64) / 2, screen.heightPixels - 64 - 48), 1);
        assertEquals(FloatingBubbleService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aDropAwayFromTheXSnapsToTheNearestSideAndKeepsTheBubble() {
        installFlightsApp("3.70");
        startBubble();
        // maxX is the rightmost left-edge position. A drop 20 pixels right of the middle snaps to
        // maxX and one 20 pixels left snaps to 0, while y keeps the dropped value.
        int maxX = app().getResources().getDisplayMetrics().widthPixels - 64;
        dragTo(maxX / 2 + 20, 120);
        assertEquals(maxX, position().x);
        assertEquals(120, position().y);
        dragTo(maxX / 2 - 20, 200);
        assertEquals(0, position().x);
        assertNull(shadowOf(app()).getNextStoppedService());
    }

    @Test
    public void passesOfANewerModelOpenTheUpdateOnboardingAndStopTheBubble() {
        installFlightsApp("3.70");
        addPass(passJson("1234", inHours(5)));
        // snapshotVersion is static, so it is set back to 2 in finally; this keeps a failing start
        // from leaving the newer model version in place for other tests.
        BoardingPassContentProvider.snapshotVersion = 3;
        try {
            startBubble();
            tap();
        } finally {
            BoardingPassContentProvider.snapshotVersion = 2;
        }
        Intent update = shadowOf(app()).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(ModelVersionCompatibility.RECEIVED_MODEL_VERSION_HIGHER, update.getSerializableExtra("compare_versions_response_enum"));
        assertEquals(FloatingBubbleService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * Sends one down at 100, 100, then ten moves 40 pixels apart straight down (400 pixels over
     * 200 ms), then the up at 500. It uses explicit event times instead of the looper clock and
     * returns the next started activity.
     */
    private static Intent pullDownTheCard() {
        OverScrollView card = find(bubble(), OverScrollView.class, new ArrayList<>()).get(0);
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            card.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, 100, 100 + i * 40, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 100, 500, 0));
        run(1000);
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void aHardPullDownOnACardOpensTheNfcHowToOnceThenTheShareScreen() {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        installFlightsApp("3.70");
        addPass(passJson("1234", inHours(5)));
        startBubble();
        tap();
        // With NFC declared, the card's nfc hint is visible, unlike in the two-card test, where it
        // is GONE.
        assertEquals(View.VISIBLE, card().findViewById(R.id.nfc_message).getVisibility());
        Intent first = pullDownTheCard();
        assertEquals(NfcOnboardingActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getStringExtra("boarding_pass_nfc").contains("M1DOE/ANN 1234"));

        NfcOnboardingActivity howTo = Robolectric.buildActivity(NfcOnboardingActivity.class, first).setup().get();
        Intent next = null;
        // Clicks next at most five times and stops as soon as an activity starts; that activity
        // must be the share screen carrying the same pass extra.
        for (int page = 0; page < 5 && next == null; page++) {
            howTo.findViewById(R.id.nfc_onboarding_next).performClick();
            run(600);
            // The next button takes one click in half a second, counted on the real clock.
            settle(600);
            next = shadowOf(app()).getNextStartedActivity();
        }
        assertEquals(ShareByNfcActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getStringExtra("boarding_pass_nfc"), next.getStringExtra("boarding_pass_nfc"));
        // A second pull on the same card skips the how-to and goes straight to the share screen.
        assertEquals(ShareByNfcActivity.class.getName(), pullDownTheCard().getComponent().getClassName());
    }
}

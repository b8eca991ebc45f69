/*
 * Pins down the rules for dates, times, seasons, store links and version order. setUp fixes the
 * locale to English, so month names come out as "May". now() fixes Joda's clock at noon of a given
 * day, and tearDown puts the system clock back so later tests are not affected. item() builds a
 * BoardingPassItem from a DTO with fixed local departure and boarding times and a UTC departure
 * string chosen by each test.
 */
package com.dravarel.assistant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass3.BoardingPassGroup;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.boardingpass3.Season2019;
import com.dravarel.assistant.boardingpass3.WinterSeason;
import com.dravarel.commons.utils.link.StoreLinkBuilder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest extends TestHost {

    @Before
    public void setUp() {
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static void now(int year, int month, int day) {
        // Noon keeps the fixed instant on the same calendar day under any zone offset below twelve
        // hours.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(year, month, day, 12, 0).getMillis());
    }

    private static BoardingPassItem item(String departureUtc) {
        BoardingPassDto dto = new BoardingPassDto();
        dto.setDepartureTime("2030-05-01 10:00:00");
        dto.setDepartureTimeUtcStr(departureUtc);
        dto.setBoardingTime("2030-05-01 09:30:00");
        return new BoardingPassItem(dto, Collections.emptyList());
    }

    @Test
    public void datesAndTimesAreFormattedForTheCard() {
        BoardingPassItem item = item("2030-05-01T09:00:00+0000");
        // The card date is the local departure day, zero-padded, with the short month name:
        // "2030-05-01 10:00:00" gives "01 May".
        assertEquals("01 May", item.getFormattedDate());
        // The shown time is the local departure time, 10:00, not the 09:00 UTC one.
        assertEquals("10:00", item.getFormattedTime());
        // Boarding at 09:30 airport time, one hour ahead of UTC, closes at 08:30 UTC.
        assertEquals(new DateTime(2030, 5, 1, 8, 30, DateTimeZone.UTC).getMillis(), item.getExpiryDate().getMillis());
        // The number is padded to two digits and the text is appended: 5 and "A" give "05A".
        assertEquals("05A", TimeFormatter.padAndJoin(5, "A"));
        // 3725 seconds is 1 h 2 min 5 s, shown as "01:02:05".
        assertEquals("01:02:05", TimeUtils.formatTime(3725));
        // 2 * 86400 + 60 = 172860 seconds, which is two days and a minute. Only the whole days are
        // shown.
        assertEquals("2 days", TimeUtils.formatTime(2 * 86400 + 60));
    }

    @Test
    public void countdownsCountFromNow() {
        DateTime fixed = new DateTime(2030, 5, 1, 12, 0);
        DateTimeUtils.setCurrentMillisFixed(fixed.getMillis());
        // The clock is fixed, so 90 seconds back reads exactly 90.
        assertEquals(90, TimeUtils.secondsSince(fixed.minusSeconds(90)));
        // Three days and one hour ahead counts as 3, so the partial day is dropped.
        assertEquals(3, TimeUtils.daysUntil(fixed.plusDays(3).plusHours(1)));
    }

    @Test
    public void groupStaysCurrentUntilThirtyDaysAfterDeparture() {
        BoardingPassGroup group = new BoardingPassGroup(Collections.singletonList(item("2030-05-31T12:00:00+0000")),
                new HashSet<>(), new HashSet<>(), null);
        now(2030, 4, 20);
        // April 20 comes before the May 31 departure, and the group counts as current.
        assertTrue(group.isExpiringSoon());
        now(2030, 7, 10);
        // July 10 is 40 days after May 31 (30 days of June plus 10), which is past the 30-day
        // window.
        assertFalse(group.isExpiringSoon());
        // An empty group never counts as current.
        assertFalse(new BoardingPassGroup().isExpiringSoon());
    }

    @Test
    public void seasonsWrapTheYearEnd() {
        now(2030, 12, 20);
        assertTrue(WinterSeason.INSTANCE.isActive());
        now(2030, 1, 3);
        // December 20 and January 3 both fall in winter, so the season spans the turn of the year.
        // March 1 falls outside it.
        assertTrue(WinterSeason.INSTANCE.isActive());
        now(2030, 3, 1);
        assertFalse(WinterSeason.INSTANCE.isActive());
        now(2019, 12, 19);
        assertTrue(Season2019.INSTANCE.isActive());
        now(2020, 12, 19);
        // The same date a year later is inactive, so Season2019 is tied to one year.
        assertFalse(Season2019.INSTANCE.isActive());
    }

    @Test
    public void storeLinkCarriesTheEncodedReferrerAndDropsBlanks() {
        String link = StoreLinkBuilder.buildPlayStoreLink("com.example", options -> {
            options.configure(referrer -> {
                referrer.setSource("app");
                referrer.setMedium("share");
                referrer.setCampaign(" ");
                // The Kotlin lambdas return Unit, so Java callers must hand back Unit.INSTANCE.
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        // The blank campaign " " is dropped, and the referrer is URL-encoded: '=' becomes %3D and
        // '&' becomes %26.
        assertEquals("https://play.google.com/store/apps/details?id=com.example&referrer=utm_source%3Dapp%26utm_medium%3Dshare", link);
    }

    @Test
    public void versionsCompareByNumber() {
        assertTrue(VersionUtils.compareVersions("3.70", "3.64") > 0);
        // Parts compare as numbers: 10 > 9, although "10" sorts before "9" as text.
        assertTrue(VersionUtils.compareVersions("10.0", "9.9") > 0);
        // A version with an extra part ranks above the same version without it.
        assertTrue(VersionUtils.compareVersions("3.64", "3.64.1") < 0);
        assertEquals(0, VersionUtils.compareVersions("3.64", "3.64"));
    }
}

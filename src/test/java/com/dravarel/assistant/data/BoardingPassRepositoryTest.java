/*
 * Tests the pass repository against the real provider class that Robolectric registers in setUp.
 * Passes go in either as JSON through the mapper, which returns a version verdict, or as raw
 * column values straight into the provider. The tests cover which endpoint wins, how fields are
 * parsed, the provider's snapshot version gate and the trip loader's filtering. The static
 * snapshot version outlives a test, so tearDown puts it back to 2.
 */
package com.dravarel.assistant.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.boardingpass.cursor.BoardingZones;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass2.BoardingPassNfcModel;
import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility;
import com.dravarel.assistant.boardingpass3.StaffStatus;
import com.dravarel.assistant.launch.TripLoader;
import com.dravarel.assistant.launch.TripLoaderFactory;
import com.dravarel.assistant.util.ContentValuesMapper;
import com.dravarel.cheapflights.BoardingPassContentProvider;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardingPassRepositoryTest extends TestHost {

    /**
     * Only the fields these tests read are filled; the local departure time is fixed and the UTC
     * times vary per call.
     */
    static String storedPassJson(String flight, String departureUtc, String arrivalUtc) {
        return "{\"flightNumber\":\"" + flight + "\",\"reservationNumber\":\"ABC123\",\"paxLastName\":\"Doe\","
                + "\"departureTime\":\"2030-05-01 10:00:00\",\"departureTimeUTC\":\"" + departureUtc + "\","
                + "\"arrivalTimeUTC\":\"" + arrivalUtc + "\",\"boardingZone\":\"FRONT_DOOR\","
                + "\"priorityBoardingQueue\":true,\"staffTravelType\":\"DUTY_STANDBY\",\"ssrsToDisplayList\":[\"BAG\",\"CBBG\"]}";
    }

    private ContentResolver resolver;
    private BoardingPassRepository repository;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(BoardingPassContentProvider.class, BoardingPassContentProvider.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        repository = new BoardingPassRepository(resolver);
    }

    @After
    public void tearDown() {
        // snapshotVersion is static, so a test that changes it would otherwise affect the tests
        // that run after it.
        BoardingPassContentProvider.snapshotVersion = 2;
    }

    private ModelVersionCompatibility save(String json, int version) {
        // Wraps the JSON with the given model version and returns the repository's compatibility
        // verdict for the save.
        return repository.saveBoardingPass(ContentValuesMapper.toContentValues(new BoardingPassNfcModel(json, version)));
    }

    private void insertPlain(String flightNumber) {
        // Writes columns straight into the provider's table without JSON;
        // fallsBackToThePlainEndpoint expects staff type 3 to come back as STAFF_STANDBY.
        ContentValues values = new ContentValues();
        values.put("flight_number", flightNumber);
        values.put("is_priority_boarding", 1);
        values.put("staff_travel_type", 3);
        values.put("seat_row", 12);
        resolver.insert(Uri.parse("content://com.dravarel.cheapflights.provider/boardingPasses"), values);
    }

    private List<BoardingPassDto> passes() {
        BoardingPassRepository.Result result = repository.getBoardingPassList();
        // The assertion message is the result's text, so a failure shows whether it was Empty or
        // Error.
        assertTrue(String.valueOf(result), result instanceof BoardingPassRepository.Result.Success);
        return ((BoardingPassRepository.Result.Success) result).getBoardingPasses();
    }

    @Test
    public void readsTheJsonEndpointFirst() {
        String json = storedPassJson("FR123", "2030-05-01T09:00:00.000Z", "2030-05-01T11:00:00.000Z");
        assertEquals(ModelVersionCompatibility.VERSIONS_COMPATIBLE, save(json, 2));
        // A plain row is present too, but only the JSON pass comes back, so the JSON endpoint wins
        // whenever it has passes.
        insertPlain("PLAIN1");

        List<BoardingPassDto> passes = passes();
        assertEquals(1, passes.size());
        BoardingPassDto pass = passes.get(0);
        assertEquals("FR123", pass.getFlightNumber());
        assertEquals(json, pass.getBoardingPassJson());
        assertEquals("Doe", pass.getLastName());
        // The string FRONT_DOOR is mapped to the zone code 1.
        assertEquals(Integer.valueOf(BoardingZones.FRONT_DOOR), pass.getBoardingZone());
        // The UTC string 2030-05-01T09:00:00.000Z is compared as instants, in millis, not as
        // formatted text.
        assertEquals(new DateTime(2030, 5, 1, 9, 0, DateTimeZone.UTC).getMillis(), pass.getDepartureDateTimeUtc().getMillis());
        // The SSR list ["BAG","CBBG"] is joined with "#".
        assertEquals("BAG#CBBG", pass.getSsrsToDisplay());
        assertTrue(pass.isPriorityBoarding());
        assertEquals(StaffStatus.DUTY_STANDBY, pass.getStaffTravelType());
    }

    @Test
    public void fallsBackToThePlainEndpoint() {
        // No JSON pass is stored, so the list can only come from the plain columns.
        insertPlain("FR9");

        List<BoardingPassDto> passes = passes();
        assertEquals(1, passes.size());
        assertEquals("FR9", passes.get(0).getFlightNumber());
        assertTrue(passes.get(0).isPriorityBoarding());
        assertEquals(StaffStatus.STAFF_STANDBY, passes.get(0).getStaffTravelType());
        assertEquals(Integer.valueOf(12), passes.get(0).getSeatRow());
    }

    @Test
    public void onlySnapshotVersionTwoIsRead() {
        save(storedPassJson("FR1", "2030-05-01T09:00:00.000Z", "2030-05-01T11:00:00.000Z"), 2);

        // A pass is stored, yet version 3 gives Error, while null and 1 give Empty.
        BoardingPassContentProvider.snapshotVersion = 3;
        assertSame(BoardingPassRepository.Result.Error.INSTANCE, repository.getBoardingPassList());
        BoardingPassContentProvider.snapshotVersion = null;
        assertSame(BoardingPassRepository.Result.Empty.INSTANCE, repository.getBoardingPassList());
        BoardingPassContentProvider.snapshotVersion = 1;
        assertSame(BoardingPassRepository.Result.Empty.INSTANCE, repository.getBoardingPassList());
    }

    @Test
    public void noPassesGiveAnEmptyList() {
        assertTrue(passes().isEmpty());
    }

    @Test
    public void savingAnswersTheVersionVerdictAndKeepsOnlyCompatiblePasses() {
        String json = storedPassJson("FR1", "2030-05-01T09:00:00.000Z", "2030-05-01T11:00:00.000Z");
        // Version 3 is higher than the app reads and 1 lower; each is answered with its verdict
        // and neither save leaves a readable pass.
        assertEquals(ModelVersionCompatibility.RECEIVED_MODEL_VERSION_HIGHER, save(json, 3));
        assertEquals(ModelVersionCompatibility.RECEIVED_MODEL_VERSION_LOWER, save(json, 1));
        assertTrue(passes().isEmpty());
    }

    @Test
    public void tripLoaderKeepsOnlyTheNextFlight() {
        save(storedPassJson("NEXT", "2030-05-01T09:00:00.000Z", "2030-05-01T11:00:00.000Z"), 2);
        save(storedPassJson("LATER", "2030-06-01T09:00:00.000Z", "2030-06-01T11:00:00.000Z"), 2);
        save(storedPassJson("GONE", "2001-06-01T09:00:00.000Z", "2001-06-01T11:00:00.000Z"), 2);
        // The loader takes a supplier of the repository, so the test hands it the repository that
        // holds these three passes.
        TripLoader loader = TripLoaderFactory.create(() -> repository).get();

        // blockingFirst waits for the first emission only.
        BoardingPassRepository.Result result = loader.loadTrips().blockingFirst();
        List<BoardingPassDto> passes = ((BoardingPassRepository.Result.Success) result).getBoardingPasses();
        // GONE departed in 2001 and is dropped; of the two future flights only NEXT, the earlier
        // one, is kept.
        assertEquals(1, passes.size());
        assertEquals("NEXT", passes.get(0).getFlightNumber());
    }
}

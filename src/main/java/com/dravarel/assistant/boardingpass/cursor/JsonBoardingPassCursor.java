/*
 * Builds one BoardingPassDto for each row of an Android database cursor whose rows carry a main
 * boarding-pass JSON text and an optional alternate JSON text. getBoardingPasses walks the rows in
 * order. For each row, readBoardingPass copies the version columns, parses both JSON texts into
 * the two shared object fields, and then calls fillDto. fillDto reads every DTO property through
 * findField, which lets the alternate object override the main one key by key. Text, number and
 * flag values are taken as found, absent flags become false, and the UTC times, boarding zone,
 * staff travel type and SSR lists are converted on the way; both public methods move the cursor
 * position.
 */
package com.dravarel.assistant.boardingpass.cursor;

import android.database.Cursor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.dravarel.assistant.data.BoardingPassCursor;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass3.StaffStatus;
import com.dravarel.assistant.util.DateFormats;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The cursor is handed to the BoardingPassCursor superclass, and every row read below goes through
 * the inherited cursor calls such as moveToFirst, getInt, getString and moveToNext. The two JSON
 * object fields are per-row scratch state shared between readBoardingPass and findField, so rows
 * must be read one at a time in the order getBoardingPasses drives them.
 */
public final class JsonBoardingPassCursor extends BoardingPassCursor {
    /**
     * Parsed main JSON object of the row being read. readBoardingPass overwrites it for each row
     * before fillDto runs, and findField consults it second. It stays null when the cursor has no
     * boarding_pass_json column, so every lookup then depends on the alternate object alone.
     */
    private JsonObject boardingPass;
    /**
     * Parsed alternate JSON object of the current row. findField checks it first, so any key it
     * holds wins over the main object. It stays null when the cursor has no
     * alternate_boarding_pass_json column.
     */
    private JsonObject alternateBoardingPass;
    /**
     * These four column indices are found once in the constructor. Android's getColumnIndex gives
     * -1 for a column the cursor lacks, so every use below checks for a value of zero or more
     * before reading that column.
     */
    private final int modelVersionColumn;
    private final int snapshotVersionColumn;
    private final int boardingPassJsonColumn;
    private final int alternateBoardingPassJsonColumn;

    /**
     * Names accepted for the boardingZone text. boardingZoneFor turns the text into one of these
     * through valueOf, so these two exact spellings are the only zone values that don't throw.
     */
    private enum DoorType {
        FRONT_DOOR,
        BACK_DOOR
    }

    /**
     * Looks all four columns up by name once, so a cursor lacking any of them still constructs.
     * The values of a missing column are then skipped for every row rather than failing.
     */
    public JsonBoardingPassCursor(Cursor cursor) {
        super(cursor);
        modelVersionColumn = cursor.getColumnIndex("boarding_pass_model_version");
        snapshotVersionColumn = cursor.getColumnIndex("boarding_pass_snapshot_dto_version");
        boardingPassJsonColumn = cursor.getColumnIndex("boarding_pass_json");
        alternateBoardingPassJsonColumn = cursor.getColumnIndex("alternate_boarding_pass_json");
    }

    /**
     * Reports the snapshot DTO version taken from the first row only. An empty cursor gives 2, and
     * a cursor with rows but no snapshot column gives null. Otherwise the result is the first
     * row's integer; for example, a first row holding 3 yields 3 even if later rows differ. When
     * rows exist the call leaves the cursor on the first row, which resets the position of any
     * walk in progress.
     */
    @Override
    public Integer getVersion() {
        if (!moveToFirst()) {
            return Integer.valueOf(2);
        }
        if (this.snapshotVersionColumn < 0) {
            return null;
        }
        // getInt is read from whatever row moveToFirst just selected, so later rows never
        // influence the result.
        return Integer.valueOf(getInt(this.snapshotVersionColumn));
    }

    /**
     * Reads every row, from first to last, into a list in cursor order, one DTO per row. Starting
     * with moveToFirst makes the result independent of where the cursor was left, for example by
     * getVersion. Afterwards the cursor stands past the last row. A row whose JSON fails to parse,
     * or whose boardingZone or staffTravelType text is not a known name, throws out of this
     * method, and no partial list is returned.
     */
    @Override
    public List<BoardingPassDto> getBoardingPasses() throws IOException {
        List<BoardingPassDto> boardingPasses;
        if (!moveToFirst()) {
            // An empty cursor gives Kotlin's shared empty list, which is read-only, unlike the
            // ArrayList built for a cursor with rows.
            boardingPasses = CollectionsKt.emptyList();
        } else {
            // Sized with getCount so the list never has to grow; for example, a cursor with 3 rows
            // gives a capacity of 3.
            boardingPasses = new ArrayList<>(getCount());
            // The loop ends once moveToNext has stepped beyond the last row, which isAfterLast
            // then reports. With 2 rows it reads row 0, then row 1, and exits.
            while (!isAfterLast()) {
                boardingPasses.add(readBoardingPass());
                moveToNext();
            }
        }
        return boardingPasses;
    }

    /**
     * Builds the DTO for the row the cursor is on, so it needs the cursor on a valid row. The
     * version integers are copied first, then both JSON texts are parsed into the shared fields,
     * and only then does fillDto read from them. Calling fillDto before the parsing would fill
     * this row's DTO from the previous row's JSON.
     */
    private final BoardingPassDto readBoardingPass() throws IOException {
        BoardingPassDto dto = new BoardingPassDto();
        // When a version column is missing, the setter is simply not called; the DTO receives
        // neither null nor zero from this code.
        if (this.modelVersionColumn >= 0) {
            dto.setBoardingPassModelVersion(Integer.valueOf(getInt(this.modelVersionColumn)));
        }
        if (this.snapshotVersionColumn >= 0) {
            dto.setBoardingPassSnapshotDtoVersion(Integer.valueOf(getInt(this.snapshotVersionColumn)));
        }
        // One parser instance handles both JSON texts of this row.
        JsonParser parser = new JsonParser();
        if (this.boardingPassJsonColumn >= 0) {
            String boardingPassString = getString(this.boardingPassJsonColumn);
            // The raw main text is stored on the DTO as well as parsed, while the alternate text
            // is only parsed and never stored.
            dto.setBoardingPassJson(boardingPassString);
            JsonElement element = parser.parse(boardingPassString);
            // getAsJsonObject requires a JSON object at the top level. Gson throws
            // IllegalStateException for an array or a bare value, and that ends the whole
            // getBoardingPasses call.
            this.boardingPass = element.getAsJsonObject();
        }
        // The fields are reassigned only when their column exists, and a column exists either for
        // every row or for none, so each row's lookups see that row's own JSON.
        if (this.alternateBoardingPassJsonColumn >= 0) {
            JsonElement alternateElement = parser.parse(getString(this.alternateBoardingPassJsonColumn));
            this.alternateBoardingPass = alternateElement.getAsJsonObject();
        }
        // fillDto reads only the two JSON fields set just above, never the cursor, so it adds no
        // further cursor movement.
        fillDto(dto);
        return dto;
    }

    // Looks a field up in the alternate boarding pass first, then in the main one.
    private final JsonElement findField(String name) {
        // Returns null only when neither object has the key. Gson gives Java null for an absent
        // key but a JsonNull for a key written as null, so an alternate key set to null still
        // counts as found and hides the main value. For example, alternate {"gate":null} with main
        // {"gate":"B4"} returns the JsonNull, not "B4".
        JsonObject alternate = this.alternateBoardingPass;
        JsonElement element;
        if (alternate != null) {
            element = alternate.get(name);
            // A hit in the alternate object returns at once, so the main object is not consulted
            // for that key at all.
            if (element != null) {
                return element;
            }
        }
        JsonObject main = this.boardingPass;
        // With no main object, a key missing from the alternate ends as null, the same as a key
        // missing from both.
        if (main != null) {
            element = main.get(name);
        } else {
            element = null;
        }
        return element;
    }

    // Each field is read according to its declared type (String, Int or Boolean).
    private final void fillDto(BoardingPassDto dto) throws IOException {
        // Fills the DTO in a fixed key order, one findField lookup per property. Each block fixes
        // a target KClass and picks the matching Gson getAs call. Because the target is a
        // constant, the same branch runs on every call. A key absent from both objects yields null
        // before any getAs call is made, so only present values can fail to convert.
        JsonElement barcodeDataJson = findField("barcodeData");
        KClass barcodeDataType = Reflection.getOrCreateKotlinClass(String.class);
        Object barcodeDataValue;
        // Both sides of areEqual are fixed class references, so the comparison settles the branch
        // identically on every row; here the target is String, and getAsString runs.
        if (Intrinsics.areEqual(barcodeDataType, Reflection.getOrCreateKotlinClass(String.class))) {
            barcodeDataValue = barcodeDataJson != null ? barcodeDataJson.getAsString() : null;
        } else if (Intrinsics.areEqual(barcodeDataType, Reflection.getOrCreateKotlinClass(int.class))) {
            barcodeDataValue = barcodeDataJson != null ? barcodeDataJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(barcodeDataType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            barcodeDataValue = barcodeDataJson != null ? barcodeDataJson.getAsBoolean() : null;
        } else {
            // This throw is reached only for a target type outside String, int and boolean; giving
            // a property another type, such as long, needs a matching branch before it can be
            // read.
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        // getAsString accepts a JSON string or number. For a nested object Gson throws instead of
        // giving text, and the whole read then fails.
        dto.setBarcodeData((String) barcodeDataValue);

        JsonElement carrierCodeJson = findField("carrierCode");
        KClass carrierCodeType = Reflection.getOrCreateKotlinClass(String.class);
        Object carrierCodeValue;
        if (Intrinsics.areEqual(carrierCodeType, Reflection.getOrCreateKotlinClass(String.class))) {
            carrierCodeValue = carrierCodeJson != null ? carrierCodeJson.getAsString() : null;
        } else if (Intrinsics.areEqual(carrierCodeType, Reflection.getOrCreateKotlinClass(int.class))) {
            carrierCodeValue = carrierCodeJson != null ? carrierCodeJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(carrierCodeType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            carrierCodeValue = carrierCodeJson != null ? carrierCodeJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        // A missing key reaches the setter as null; text properties have no default, unlike the
        // flags further down that become false.
        dto.setCarrierCode((String) carrierCodeValue);

        // A flight number written as a JSON number, for example 1234, comes out as the text
        // "1234", because getAsString renders a number as its decimal text.
        JsonElement flightNumberJson = findField("flightNumber");
        KClass flightNumberType = Reflection.getOrCreateKotlinClass(String.class);
        Object flightNumberValue;
        if (Intrinsics.areEqual(flightNumberType, Reflection.getOrCreateKotlinClass(String.class))) {
            flightNumberValue = flightNumberJson != null ? flightNumberJson.getAsString() : null;
        } else if (Intrinsics.areEqual(flightNumberType, Reflection.getOrCreateKotlinClass(int.class))) {
            flightNumberValue = flightNumberJson != null ? flightNumberJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(flightNumberType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            flightNumberValue = flightNumberJson != null ? flightNumberJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setFlightNumber((String) flightNumberValue);

        // boardingTime is kept as raw text with no date parsing, so its format is whatever the
        // JSON holds.
        JsonElement boardingTimeJson = findField("boardingTime");
        KClass boardingTimeType = Reflection.getOrCreateKotlinClass(String.class);
        Object boardingTimeValue;
        if (Intrinsics.areEqual(boardingTimeType, Reflection.getOrCreateKotlinClass(String.class))) {
            boardingTimeValue = boardingTimeJson != null ? boardingTimeJson.getAsString() : null;
        } else if (Intrinsics.areEqual(boardingTimeType, Reflection.getOrCreateKotlinClass(int.class))) {
            boardingTimeValue = boardingTimeJson != null ? boardingTimeJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(boardingTimeType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            boardingTimeValue = boardingTimeJson != null ? boardingTimeJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setBoardingTime((String) boardingTimeValue);

        // Station code and name are looked up separately, so the alternate object can replace one
        // of them while the other still comes from the main object.
        JsonElement departureStationCodeJson = findField("departureStationCode");
        KClass departureStationCodeType = Reflection.getOrCreateKotlinClass(String.class);
        Object departureStationCodeValue;
        if (Intrinsics.areEqual(departureStationCodeType, Reflection.getOrCreateKotlinClass(String.class))) {
            departureStationCodeValue = departureStationCodeJson != null ? departureStationCodeJson.getAsString() : null;
        } else if (Intrinsics.areEqual(departureStationCodeType, Reflection.getOrCreateKotlinClass(int.class))) {
            departureStationCodeValue = departureStationCodeJson != null ? departureStationCodeJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(departureStationCodeType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            departureStationCodeValue = departureStationCodeJson != null ? departureStationCodeJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setDepartureStationCode((String) departureStationCodeValue);

        // The name passes through unchanged; nothing here checks that it belongs to the code read
        // just above.
        JsonElement departureStationNameJson = findField("departureStationName");
        KClass departureStationNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object departureStationNameValue;
        if (Intrinsics.areEqual(departureStationNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            departureStationNameValue = departureStationNameJson != null ? departureStationNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(departureStationNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            departureStationNameValue = departureStationNameJson != null ? departureStationNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(departureStationNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            departureStationNameValue = departureStationNameJson != null ? departureStationNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setDepartureStationName((String) departureStationNameValue);

        JsonElement departureTimeJson = findField("departureTime");
        KClass departureTimeType = Reflection.getOrCreateKotlinClass(String.class);
        Object departureTimeValue;
        if (Intrinsics.areEqual(departureTimeType, Reflection.getOrCreateKotlinClass(String.class))) {
            departureTimeValue = departureTimeJson != null ? departureTimeJson.getAsString() : null;
        } else if (Intrinsics.areEqual(departureTimeType, Reflection.getOrCreateKotlinClass(int.class))) {
            departureTimeValue = departureTimeJson != null ? departureTimeJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(departureTimeType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            departureTimeValue = departureTimeJson != null ? departureTimeJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setDepartureTime((String) departureTimeValue);

        JsonElement departureTimeUtcJson = findField("departureTimeUTC");
        String departureTimeUtcText;
        // A present value always goes through toOffsetDateTimeText; an absent one gives null. Only the two
        // UTC times are converted this way. departureTime, arrivalTime and the offer end times are
        // stored as text just as found.
        if (departureTimeUtcJson != null) {
            KClass departureTimeUtcType = Reflection.getOrCreateKotlinClass(String.class);
            Object departureTimeUtcValue;
            if (Intrinsics.areEqual(departureTimeUtcType, Reflection.getOrCreateKotlinClass(String.class))) {
                departureTimeUtcValue = departureTimeUtcJson != null ? departureTimeUtcJson.getAsString() : null;
            } else if (Intrinsics.areEqual(departureTimeUtcType, Reflection.getOrCreateKotlinClass(int.class))) {
                departureTimeUtcValue = departureTimeUtcJson != null ? departureTimeUtcJson.getAsInt() : null;
            } else if (Intrinsics.areEqual(departureTimeUtcType, Reflection.getOrCreateKotlinClass(boolean.class))) {
                departureTimeUtcValue = departureTimeUtcJson != null ? departureTimeUtcJson.getAsBoolean() : null;
            } else {
                throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
            }
            // Nothing here catches an exception from the date parsing, so a present
            // departureTimeUTC text the formatter rejects ends the whole getBoardingPasses call.
            departureTimeUtcText = toOffsetDateTimeText((String) departureTimeUtcValue);
        } else {
            departureTimeUtcText = null;
        }
        dto.setDepartureTimeUtcStr(departureTimeUtcText);

        // Arrival station fields follow the same plain text path as the departure ones, each with
        // its own lookup and null for a missing key.
        JsonElement arrivalStationCodeJson = findField("arrivalStationCode");
        KClass arrivalStationCodeType = Reflection.getOrCreateKotlinClass(String.class);
        Object arrivalStationCodeValue;
        if (Intrinsics.areEqual(arrivalStationCodeType, Reflection.getOrCreateKotlinClass(String.class))) {
            arrivalStationCodeValue = arrivalStationCodeJson != null ? arrivalStationCodeJson.getAsString() : null;
        } else if (Intrinsics.areEqual(arrivalStationCodeType, Reflection.getOrCreateKotlinClass(int.class))) {
            arrivalStationCodeValue = arrivalStationCodeJson != null ? arrivalStationCodeJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(arrivalStationCodeType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            arrivalStationCodeValue = arrivalStationCodeJson != null ? arrivalStationCodeJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setArrivalStationCode((String) arrivalStationCodeValue);

        JsonElement arrivalStationNameJson = findField("arrivalStationName");
        KClass arrivalStationNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object arrivalStationNameValue;
        if (Intrinsics.areEqual(arrivalStationNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            arrivalStationNameValue = arrivalStationNameJson != null ? arrivalStationNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(arrivalStationNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            arrivalStationNameValue = arrivalStationNameJson != null ? arrivalStationNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(arrivalStationNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            arrivalStationNameValue = arrivalStationNameJson != null ? arrivalStationNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setArrivalStationName((String) arrivalStationNameValue);

        JsonElement arrivalTimeJson = findField("arrivalTime");
        KClass arrivalTimeType = Reflection.getOrCreateKotlinClass(String.class);
        Object arrivalTimeValue;
        if (Intrinsics.areEqual(arrivalTimeType, Reflection.getOrCreateKotlinClass(String.class))) {
            arrivalTimeValue = arrivalTimeJson != null ? arrivalTimeJson.getAsString() : null;
        } else if (Intrinsics.areEqual(arrivalTimeType, Reflection.getOrCreateKotlinClass(int.class))) {
            arrivalTimeValue = arrivalTimeJson != null ? arrivalTimeJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(arrivalTimeType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            arrivalTimeValue = arrivalTimeJson != null ? arrivalTimeJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setArrivalTime((String) arrivalTimeValue);

        // This key ends in upper-case UTC, while the offer end time keys further down end in Utc.
        // Gson lookups are case-sensitive, so each spelling must match the JSON exactly or the
        // value reads as absent.
        JsonElement arrivalTimeUtcJson = findField("arrivalTimeUTC");
        String arrivalTimeUtcText;
        if (arrivalTimeUtcJson != null) {
            KClass arrivalTimeUtcType = Reflection.getOrCreateKotlinClass(String.class);
            Object arrivalTimeUtcValue;
            if (Intrinsics.areEqual(arrivalTimeUtcType, Reflection.getOrCreateKotlinClass(String.class))) {
                arrivalTimeUtcValue = arrivalTimeUtcJson != null ? arrivalTimeUtcJson.getAsString() : null;
            } else if (Intrinsics.areEqual(arrivalTimeUtcType, Reflection.getOrCreateKotlinClass(int.class))) {
                arrivalTimeUtcValue = arrivalTimeUtcJson != null ? arrivalTimeUtcJson.getAsInt() : null;
            } else if (Intrinsics.areEqual(arrivalTimeUtcType, Reflection.getOrCreateKotlinClass(boolean.class))) {
                arrivalTimeUtcValue = arrivalTimeUtcJson != null ? arrivalTimeUtcJson.getAsBoolean() : null;
            } else {
                throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
            }
            arrivalTimeUtcText = toOffsetDateTimeText((String) arrivalTimeUtcValue);
        } else {
            arrivalTimeUtcText = null;
        }
        dto.setArrivalTimeUtc(arrivalTimeUtcText);

        // The JSON keys carry a pax prefix, but the setters drop it for first and last name, while
        // paxTitle, paxMiddleName and paxType keep it; any renaming on either side has to follow
        // this mapping.
        JsonElement paxFirstNameJson = findField("paxFirstName");
        KClass paxFirstNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object paxFirstNameValue;
        if (Intrinsics.areEqual(paxFirstNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            paxFirstNameValue = paxFirstNameJson != null ? paxFirstNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(paxFirstNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            paxFirstNameValue = paxFirstNameJson != null ? paxFirstNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(paxFirstNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            paxFirstNameValue = paxFirstNameJson != null ? paxFirstNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setFirstName((String) paxFirstNameValue);

        JsonElement paxLastNameJson = findField("paxLastName");
        KClass paxLastNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object paxLastNameValue;
        if (Intrinsics.areEqual(paxLastNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            paxLastNameValue = paxLastNameJson != null ? paxLastNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(paxLastNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            paxLastNameValue = paxLastNameJson != null ? paxLastNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(paxLastNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            paxLastNameValue = paxLastNameJson != null ? paxLastNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setLastName((String) paxLastNameValue);

        // The target is Integer. Its KClass equals that of int, because Kotlin class references
        // compare by their boxed Java type, so the int branch runs and getAsInt's result is boxed.
        // A JSON string "7" also reads as 7, since Gson parses text for getAsInt, while "7a"
        // throws NumberFormatException.
        JsonElement sequenceNumberJson = findField("sequenceNumber");
        KClass sequenceNumberType = Reflection.getOrCreateKotlinClass(Integer.class);
        Object sequenceNumberValue;
        if (Intrinsics.areEqual(sequenceNumberType, Reflection.getOrCreateKotlinClass(String.class))) {
            sequenceNumberValue = sequenceNumberJson != null ? sequenceNumberJson.getAsString() : null;
        } else if (Intrinsics.areEqual(sequenceNumberType, Reflection.getOrCreateKotlinClass(int.class))) {
            sequenceNumberValue = sequenceNumberJson != null ? sequenceNumberJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(sequenceNumberType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            sequenceNumberValue = sequenceNumberJson != null ? sequenceNumberJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setSequenceNumber((Integer) sequenceNumberValue);

        // Kept as text; a value written as a JSON number is converted to its decimal text, as with
        // flightNumber.
        JsonElement reservationNumberJson = findField("reservationNumber");
        KClass reservationNumberType = Reflection.getOrCreateKotlinClass(String.class);
        Object reservationNumberValue;
        if (Intrinsics.areEqual(reservationNumberType, Reflection.getOrCreateKotlinClass(String.class))) {
            reservationNumberValue = reservationNumberJson != null ? reservationNumberJson.getAsString() : null;
        } else if (Intrinsics.areEqual(reservationNumberType, Reflection.getOrCreateKotlinClass(int.class))) {
            reservationNumberValue = reservationNumberJson != null ? reservationNumberJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(reservationNumberType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            reservationNumberValue = reservationNumberJson != null ? reservationNumberJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setReservationNumber((String) reservationNumberValue);

        // The Boolean target matches the boolean branch in the same way that Integer matches int.
        // Gson reads a JSON string with Boolean.parseBoolean, so "TRUE" gives true, while "yes" or
        // the number 1 give false. The key is priorityBoardingQueue, but the value goes to
        // setPriorityBoarding.
        JsonElement priorityBoardingQueueJson = findField("priorityBoardingQueue");
        KClass priorityBoardingQueueType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object priorityBoardingQueueValue;
        if (Intrinsics.areEqual(priorityBoardingQueueType, Reflection.getOrCreateKotlinClass(String.class))) {
            priorityBoardingQueueValue = priorityBoardingQueueJson != null ? priorityBoardingQueueJson.getAsString() : null;
        } else if (Intrinsics.areEqual(priorityBoardingQueueType, Reflection.getOrCreateKotlinClass(int.class))) {
            priorityBoardingQueueValue = priorityBoardingQueueJson != null ? priorityBoardingQueueJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(priorityBoardingQueueType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            priorityBoardingQueueValue = priorityBoardingQueueJson != null ? priorityBoardingQueueJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        // The boolean branch boxes getAsBoolean's result, so this cast holds, and a missing key
        // leaves null, which the next line turns into false.
        Boolean priorityBoardingQueue = (Boolean) priorityBoardingQueueValue;
        // Mapping null to false means the DTO cannot tell a missing key from an explicit false.
        dto.setPriorityBoarding(priorityBoardingQueue != null ? priorityBoardingQueue.booleanValue() : false);

        // The key ends in BoardingPass, but the value goes to setInfant; a missing key gives
        // false.
        JsonElement infantBoardingPassJson = findField("infantBoardingPass");
        KClass infantBoardingPassType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object infantBoardingPassValue;
        if (Intrinsics.areEqual(infantBoardingPassType, Reflection.getOrCreateKotlinClass(String.class))) {
            infantBoardingPassValue = infantBoardingPassJson != null ? infantBoardingPassJson.getAsString() : null;
        } else if (Intrinsics.areEqual(infantBoardingPassType, Reflection.getOrCreateKotlinClass(int.class))) {
            infantBoardingPassValue = infantBoardingPassJson != null ? infantBoardingPassJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(infantBoardingPassType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            infantBoardingPassValue = infantBoardingPassJson != null ? infantBoardingPassJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean infantBoardingPass = (Boolean) infantBoardingPassValue;
        dto.setInfant(infantBoardingPass != null ? infantBoardingPass.booleanValue() : false);

        // Read like the other flags: true only for a JSON true or a string equal to "true" in any
        // case, and false when absent.
        JsonElement restrictedBoardingPassJson = findField("restrictedBoardingPass");
        KClass restrictedBoardingPassType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object restrictedBoardingPassValue;
        if (Intrinsics.areEqual(restrictedBoardingPassType, Reflection.getOrCreateKotlinClass(String.class))) {
            restrictedBoardingPassValue = restrictedBoardingPassJson != null ? restrictedBoardingPassJson.getAsString() : null;
        } else if (Intrinsics.areEqual(restrictedBoardingPassType, Reflection.getOrCreateKotlinClass(int.class))) {
            restrictedBoardingPassValue = restrictedBoardingPassJson != null ? restrictedBoardingPassJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(restrictedBoardingPassType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            restrictedBoardingPassValue = restrictedBoardingPassJson != null ? restrictedBoardingPassJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean restrictedBoardingPass = (Boolean) restrictedBoardingPassValue;
        dto.setRestricted(restrictedBoardingPass != null ? restrictedBoardingPass.booleanValue() : false);

        // Read as an int, so 12 and "12" both give 12. A text such as "12.5" throws
        // NumberFormatException because Gson parses strings with Integer.parseInt.
        JsonElement seatRowJson = findField("seatRow");
        KClass seatRowType = Reflection.getOrCreateKotlinClass(Integer.class);
        Object seatRowValue;
        if (Intrinsics.areEqual(seatRowType, Reflection.getOrCreateKotlinClass(String.class))) {
            seatRowValue = seatRowJson != null ? seatRowJson.getAsString() : null;
        } else if (Intrinsics.areEqual(seatRowType, Reflection.getOrCreateKotlinClass(int.class))) {
            seatRowValue = seatRowJson != null ? seatRowJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(seatRowType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            seatRowValue = seatRowJson != null ? seatRowJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setSeatRow((Integer) seatRowValue);

        // Row and column stay separate properties, for example row 12 with column "C"; nothing
        // here joins them into one seat label.
        JsonElement seatColumnJson = findField("seatColumn");
        KClass seatColumnType = Reflection.getOrCreateKotlinClass(String.class);
        Object seatColumnValue;
        if (Intrinsics.areEqual(seatColumnType, Reflection.getOrCreateKotlinClass(String.class))) {
            seatColumnValue = seatColumnJson != null ? seatColumnJson.getAsString() : null;
        } else if (Intrinsics.areEqual(seatColumnType, Reflection.getOrCreateKotlinClass(int.class))) {
            seatColumnValue = seatColumnJson != null ? seatColumnJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(seatColumnType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            seatColumnValue = seatColumnJson != null ? seatColumnJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setSeatColumn((String) seatColumnValue);

        // The zone is read as text and then turned into an int through boardingZoneFor, so the DTO
        // holds a number while the JSON holds a door name.
        JsonElement boardingZoneJson = findField("boardingZone");
        KClass boardingZoneType = Reflection.getOrCreateKotlinClass(String.class);
        Object boardingZoneValue;
        if (Intrinsics.areEqual(boardingZoneType, Reflection.getOrCreateKotlinClass(String.class))) {
            boardingZoneValue = boardingZoneJson != null ? boardingZoneJson.getAsString() : null;
        } else if (Intrinsics.areEqual(boardingZoneType, Reflection.getOrCreateKotlinClass(int.class))) {
            boardingZoneValue = boardingZoneJson != null ? boardingZoneJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(boardingZoneType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            boardingZoneValue = boardingZoneJson != null ? boardingZoneJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        String boardingZone = (String) boardingZoneValue;
        // The zone text must be exactly "FRONT_DOOR" or "BACK_DOOR", including case. Anything else
        // makes DoorType.valueOf throw IllegalArgumentException, which fails the whole
        // getBoardingPasses call. An absent key gives null without calling boardingZoneFor.
        dto.setBoardingZone(boardingZone != null ? Integer.valueOf(boardingZoneFor(boardingZone)) : null);

        // Gate is plain text, and a missing key gives null.
        JsonElement gateJson = findField("gate");
        KClass gateType = Reflection.getOrCreateKotlinClass(String.class);
        Object gateValue;
        if (Intrinsics.areEqual(gateType, Reflection.getOrCreateKotlinClass(String.class))) {
            gateValue = gateJson != null ? gateJson.getAsString() : null;
        } else if (Intrinsics.areEqual(gateType, Reflection.getOrCreateKotlinClass(int.class))) {
            gateValue = gateJson != null ? gateJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(gateType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            gateValue = gateJson != null ? gateJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setGate((String) gateValue);

        JsonElement priorityBoardingOfferEndTimeUtcJson = findField("priorityBoardingOfferEndTimeUtc");
        KClass priorityBoardingOfferEndTimeUtcType = Reflection.getOrCreateKotlinClass(String.class);
        Object priorityBoardingOfferEndTimeUtcValue;
        if (Intrinsics.areEqual(priorityBoardingOfferEndTimeUtcType, Reflection.getOrCreateKotlinClass(String.class))) {
            priorityBoardingOfferEndTimeUtcValue = priorityBoardingOfferEndTimeUtcJson != null ? priorityBoardingOfferEndTimeUtcJson.getAsString() : null;
        } else if (Intrinsics.areEqual(priorityBoardingOfferEndTimeUtcType, Reflection.getOrCreateKotlinClass(int.class))) {
            priorityBoardingOfferEndTimeUtcValue = priorityBoardingOfferEndTimeUtcJson != null ? priorityBoardingOfferEndTimeUtcJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(priorityBoardingOfferEndTimeUtcType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            priorityBoardingOfferEndTimeUtcValue = priorityBoardingOfferEndTimeUtcJson != null ? priorityBoardingOfferEndTimeUtcJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setPriorityBoardingOfferEndTimeUtc((String) priorityBoardingOfferEndTimeUtcValue);

        // Both offer end times arrive through the same text path as any other string property.
        JsonElement fastTrackOfferEndTimeUtcJson = findField("fastTrackOfferEndTimeUtc");
        KClass fastTrackOfferEndTimeUtcType = Reflection.getOrCreateKotlinClass(String.class);
        Object fastTrackOfferEndTimeUtcValue;
        if (Intrinsics.areEqual(fastTrackOfferEndTimeUtcType, Reflection.getOrCreateKotlinClass(String.class))) {
            fastTrackOfferEndTimeUtcValue = fastTrackOfferEndTimeUtcJson != null ? fastTrackOfferEndTimeUtcJson.getAsString() : null;
        } else if (Intrinsics.areEqual(fastTrackOfferEndTimeUtcType, Reflection.getOrCreateKotlinClass(int.class))) {
            fastTrackOfferEndTimeUtcValue = fastTrackOfferEndTimeUtcJson != null ? fastTrackOfferEndTimeUtcJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(fastTrackOfferEndTimeUtcType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            fastTrackOfferEndTimeUtcValue = fastTrackOfferEndTimeUtcJson != null ? fastTrackOfferEndTimeUtcJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setFastTrackOfferEndTimeUtc((String) fastTrackOfferEndTimeUtcValue);

        // fastTrack and isFastTrackSupported are read separately; nothing here requires one when
        // the other is set.
        JsonElement fastTrackJson = findField("fastTrack");
        KClass fastTrackType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object fastTrackValue;
        if (Intrinsics.areEqual(fastTrackType, Reflection.getOrCreateKotlinClass(String.class))) {
            fastTrackValue = fastTrackJson != null ? fastTrackJson.getAsString() : null;
        } else if (Intrinsics.areEqual(fastTrackType, Reflection.getOrCreateKotlinClass(int.class))) {
            fastTrackValue = fastTrackJson != null ? fastTrackJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(fastTrackType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            fastTrackValue = fastTrackJson != null ? fastTrackJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean fastTrack = (Boolean) fastTrackValue;
        dto.setFastTrack(fastTrack != null ? fastTrack.booleanValue() : false);

        // The JSON key keeps its is prefix while the setter drops it; the same holds for
        // isFirstSegment and isPriorityBoardingSupported below.
        JsonElement fastTrackSupportedJson = findField("isFastTrackSupported");
        KClass fastTrackSupportedType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object fastTrackSupportedValue;
        if (Intrinsics.areEqual(fastTrackSupportedType, Reflection.getOrCreateKotlinClass(String.class))) {
            fastTrackSupportedValue = fastTrackSupportedJson != null ? fastTrackSupportedJson.getAsString() : null;
        } else if (Intrinsics.areEqual(fastTrackSupportedType, Reflection.getOrCreateKotlinClass(int.class))) {
            fastTrackSupportedValue = fastTrackSupportedJson != null ? fastTrackSupportedJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(fastTrackSupportedType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            fastTrackSupportedValue = fastTrackSupportedJson != null ? fastTrackSupportedJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean fastTrackSupported = (Boolean) fastTrackSupportedValue;
        dto.setFastTrackSupported(fastTrackSupported != null ? fastTrackSupported.booleanValue() : false);

        // Kept as text; a JSON number such as 10 becomes "10", and no numeric check is made here.
        JsonElement discountJson = findField("discount");
        KClass discountType = Reflection.getOrCreateKotlinClass(String.class);
        Object discountValue;
        if (Intrinsics.areEqual(discountType, Reflection.getOrCreateKotlinClass(String.class))) {
            discountValue = discountJson != null ? discountJson.getAsString() : null;
        } else if (Intrinsics.areEqual(discountType, Reflection.getOrCreateKotlinClass(int.class))) {
            discountValue = discountJson != null ? discountJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(discountType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            discountValue = discountJson != null ? discountJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setDiscount((String) discountValue);

        // These three flags are read independently, so more than one can be true at once, and each
        // missing one becomes false.
        JsonElement businessPlusJson = findField("businessPlus");
        KClass businessPlusType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object businessPlusValue;
        if (Intrinsics.areEqual(businessPlusType, Reflection.getOrCreateKotlinClass(String.class))) {
            businessPlusValue = businessPlusJson != null ? businessPlusJson.getAsString() : null;
        } else if (Intrinsics.areEqual(businessPlusType, Reflection.getOrCreateKotlinClass(int.class))) {
            businessPlusValue = businessPlusJson != null ? businessPlusJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(businessPlusType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            businessPlusValue = businessPlusJson != null ? businessPlusJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean businessPlus = (Boolean) businessPlusValue;
        dto.setBusinessPlus(businessPlus != null ? businessPlus.booleanValue() : false);

        JsonElement leisurePlusJson = findField("leisurePlus");
        KClass leisurePlusType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object leisurePlusValue;
        if (Intrinsics.areEqual(leisurePlusType, Reflection.getOrCreateKotlinClass(String.class))) {
            leisurePlusValue = leisurePlusJson != null ? leisurePlusJson.getAsString() : null;
        } else if (Intrinsics.areEqual(leisurePlusType, Reflection.getOrCreateKotlinClass(int.class))) {
            leisurePlusValue = leisurePlusJson != null ? leisurePlusJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(leisurePlusType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            leisurePlusValue = leisurePlusJson != null ? leisurePlusJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean leisurePlus = (Boolean) leisurePlusValue;
        dto.setLeisurePlus(leisurePlus != null ? leisurePlus.booleanValue() : false);

        JsonElement familyPlusJson = findField("familyPlus");
        KClass familyPlusType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object familyPlusValue;
        if (Intrinsics.areEqual(familyPlusType, Reflection.getOrCreateKotlinClass(String.class))) {
            familyPlusValue = familyPlusJson != null ? familyPlusJson.getAsString() : null;
        } else if (Intrinsics.areEqual(familyPlusType, Reflection.getOrCreateKotlinClass(int.class))) {
            familyPlusValue = familyPlusJson != null ? familyPlusJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(familyPlusType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            familyPlusValue = familyPlusJson != null ? familyPlusJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean familyPlus = (Boolean) familyPlusValue;
        dto.setFamilyPlus(familyPlus != null ? familyPlus.booleanValue() : false);

        // bags is stored as text exactly as getAsString renders it, with no splitting or counting.
        JsonElement bagsJson = findField("bags");
        KClass bagsType = Reflection.getOrCreateKotlinClass(String.class);
        Object bagsValue;
        if (Intrinsics.areEqual(bagsType, Reflection.getOrCreateKotlinClass(String.class))) {
            bagsValue = bagsJson != null ? bagsJson.getAsString() : null;
        } else if (Intrinsics.areEqual(bagsType, Reflection.getOrCreateKotlinClass(int.class))) {
            bagsValue = bagsJson != null ? bagsJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(bagsType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            bagsValue = bagsJson != null ? bagsJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setBags((String) bagsValue);

        // A missing key gives an empty string rather than null, unlike the plain text fields. A
        // present value must be a JSON array, because joinSsrs calls getAsJsonArray; for example,
        // ["A","B"] becomes A#B, and [] becomes the empty string.
        JsonElement ssrsToDisplayListJson = findField("ssrsToDisplayList");
        String ssrsToDisplay;
        if (ssrsToDisplayListJson == null || (ssrsToDisplay = joinSsrs(ssrsToDisplayListJson)) == null) {
            ssrsToDisplay = "";
        }
        dto.setSsrsToDisplay(ssrsToDisplay);

        // Missing seatPaid reads as false, the same default as the other flags.
        JsonElement seatPaidJson = findField("seatPaid");
        KClass seatPaidType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object seatPaidValue;
        if (Intrinsics.areEqual(seatPaidType, Reflection.getOrCreateKotlinClass(String.class))) {
            seatPaidValue = seatPaidJson != null ? seatPaidJson.getAsString() : null;
        } else if (Intrinsics.areEqual(seatPaidType, Reflection.getOrCreateKotlinClass(int.class))) {
            seatPaidValue = seatPaidJson != null ? seatPaidJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(seatPaidType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            seatPaidValue = seatPaidJson != null ? seatPaidJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean seatPaid = (Boolean) seatPaidValue;
        dto.setSeatPaid(seatPaid != null ? seatPaid.booleanValue() : false);

        // lateCheckIn follows the same flag rules: a JSON true or a string "true" in any case
        // gives true, and anything else or a missing key gives false.
        JsonElement lateCheckInJson = findField("lateCheckIn");
        KClass lateCheckInType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object lateCheckInValue;
        if (Intrinsics.areEqual(lateCheckInType, Reflection.getOrCreateKotlinClass(String.class))) {
            lateCheckInValue = lateCheckInJson != null ? lateCheckInJson.getAsString() : null;
        } else if (Intrinsics.areEqual(lateCheckInType, Reflection.getOrCreateKotlinClass(int.class))) {
            lateCheckInValue = lateCheckInJson != null ? lateCheckInJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(lateCheckInType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            lateCheckInValue = lateCheckInJson != null ? lateCheckInJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean lateCheckIn = (Boolean) lateCheckInValue;
        dto.setLateCheckIn(lateCheckIn != null ? lateCheckIn.booleanValue() : false);

        // Original and destination stations are read in addition to the departure and arrival
        // ones; nothing here compares the two pairs or falls back from one to the other.
        JsonElement originalStationCodeJson = findField("originalStationCode");
        KClass originalStationCodeType = Reflection.getOrCreateKotlinClass(String.class);
        Object originalStationCodeValue;
        if (Intrinsics.areEqual(originalStationCodeType, Reflection.getOrCreateKotlinClass(String.class))) {
            originalStationCodeValue = originalStationCodeJson != null ? originalStationCodeJson.getAsString() : null;
        } else if (Intrinsics.areEqual(originalStationCodeType, Reflection.getOrCreateKotlinClass(int.class))) {
            originalStationCodeValue = originalStationCodeJson != null ? originalStationCodeJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(originalStationCodeType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            originalStationCodeValue = originalStationCodeJson != null ? originalStationCodeJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setOriginalStationCode((String) originalStationCodeValue);

        JsonElement originalStationNameJson = findField("originalStationName");
        KClass originalStationNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object originalStationNameValue;
        if (Intrinsics.areEqual(originalStationNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            originalStationNameValue = originalStationNameJson != null ? originalStationNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(originalStationNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            originalStationNameValue = originalStationNameJson != null ? originalStationNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(originalStationNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            originalStationNameValue = originalStationNameJson != null ? originalStationNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setOriginalStationName((String) originalStationNameValue);

        // Destination code and name, like the original ones, are plain text with null for a
        // missing key.
        JsonElement destinationStationCodeJson = findField("destinationStationCode");
        KClass destinationStationCodeType = Reflection.getOrCreateKotlinClass(String.class);
        Object destinationStationCodeValue;
        if (Intrinsics.areEqual(destinationStationCodeType, Reflection.getOrCreateKotlinClass(String.class))) {
            destinationStationCodeValue = destinationStationCodeJson != null ? destinationStationCodeJson.getAsString() : null;
        } else if (Intrinsics.areEqual(destinationStationCodeType, Reflection.getOrCreateKotlinClass(int.class))) {
            destinationStationCodeValue = destinationStationCodeJson != null ? destinationStationCodeJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(destinationStationCodeType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            destinationStationCodeValue = destinationStationCodeJson != null ? destinationStationCodeJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setDestinationStationCode((String) destinationStationCodeValue);

        JsonElement destinationStationNameJson = findField("destinationStationName");
        KClass destinationStationNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object destinationStationNameValue;
        if (Intrinsics.areEqual(destinationStationNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            destinationStationNameValue = destinationStationNameJson != null ? destinationStationNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(destinationStationNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            destinationStationNameValue = destinationStationNameJson != null ? destinationStationNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(destinationStationNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            destinationStationNameValue = destinationStationNameJson != null ? destinationStationNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setDestinationStationName((String) destinationStationNameValue);

        // The key is connectingFlight, but the value goes to setConnectedFlight; a missing key
        // gives false.
        JsonElement connectingFlightJson = findField("connectingFlight");
        KClass connectingFlightType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object connectingFlightValue;
        if (Intrinsics.areEqual(connectingFlightType, Reflection.getOrCreateKotlinClass(String.class))) {
            connectingFlightValue = connectingFlightJson != null ? connectingFlightJson.getAsString() : null;
        } else if (Intrinsics.areEqual(connectingFlightType, Reflection.getOrCreateKotlinClass(int.class))) {
            connectingFlightValue = connectingFlightJson != null ? connectingFlightJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(connectingFlightType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            connectingFlightValue = connectingFlightJson != null ? connectingFlightJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean connectingFlight = (Boolean) connectingFlightValue;
        dto.setConnectedFlight(connectingFlight != null ? connectingFlight.booleanValue() : false);

        // isFirstSegment is read on its own; it is not derived from connectingFlight or any other
        // key.
        JsonElement firstSegmentJson = findField("isFirstSegment");
        KClass firstSegmentType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object firstSegmentValue;
        if (Intrinsics.areEqual(firstSegmentType, Reflection.getOrCreateKotlinClass(String.class))) {
            firstSegmentValue = firstSegmentJson != null ? firstSegmentJson.getAsString() : null;
        } else if (Intrinsics.areEqual(firstSegmentType, Reflection.getOrCreateKotlinClass(int.class))) {
            firstSegmentValue = firstSegmentJson != null ? firstSegmentJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(firstSegmentType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            firstSegmentValue = firstSegmentJson != null ? firstSegmentJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean firstSegment = (Boolean) firstSegmentValue;
        dto.setFirstSegment(firstSegment != null ? firstSegment.booleanValue() : false);

        // This flag is independent of priorityBoardingQueue read earlier; each has its own key,
        // and each defaults to false.
        JsonElement priorityBoardingSupportedJson = findField("isPriorityBoardingSupported");
        KClass priorityBoardingSupportedType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object priorityBoardingSupportedValue;
        if (Intrinsics.areEqual(priorityBoardingSupportedType, Reflection.getOrCreateKotlinClass(String.class))) {
            priorityBoardingSupportedValue = priorityBoardingSupportedJson != null ? priorityBoardingSupportedJson.getAsString() : null;
        } else if (Intrinsics.areEqual(priorityBoardingSupportedType, Reflection.getOrCreateKotlinClass(int.class))) {
            priorityBoardingSupportedValue = priorityBoardingSupportedJson != null ? priorityBoardingSupportedJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(priorityBoardingSupportedType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            priorityBoardingSupportedValue = priorityBoardingSupportedJson != null ? priorityBoardingSupportedJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean priorityBoardingSupported = (Boolean) priorityBoardingSupportedValue;
        dto.setPriorityBoardingSupported(priorityBoardingSupported != null ? priorityBoardingSupported.booleanValue() : false);

        // flightKey is copied as text; nothing here builds it from carrier code, flight number or
        // date.
        JsonElement flightKeyJson = findField("flightKey");
        KClass flightKeyType = Reflection.getOrCreateKotlinClass(String.class);
        Object flightKeyValue;
        if (Intrinsics.areEqual(flightKeyType, Reflection.getOrCreateKotlinClass(String.class))) {
            flightKeyValue = flightKeyJson != null ? flightKeyJson.getAsString() : null;
        } else if (Intrinsics.areEqual(flightKeyType, Reflection.getOrCreateKotlinClass(int.class))) {
            flightKeyValue = flightKeyJson != null ? flightKeyJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(flightKeyType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            flightKeyValue = flightKeyJson != null ? flightKeyJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setFlightKey((String) flightKeyValue);

        JsonElement paxTitleJson = findField("paxTitle");
        KClass paxTitleType = Reflection.getOrCreateKotlinClass(String.class);
        Object paxTitleValue;
        if (Intrinsics.areEqual(paxTitleType, Reflection.getOrCreateKotlinClass(String.class))) {
            paxTitleValue = paxTitleJson != null ? paxTitleJson.getAsString() : null;
        } else if (Intrinsics.areEqual(paxTitleType, Reflection.getOrCreateKotlinClass(int.class))) {
            paxTitleValue = paxTitleJson != null ? paxTitleJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(paxTitleType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            paxTitleValue = paxTitleJson != null ? paxTitleJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setPaxTitle((String) paxTitleValue);

        // Uses the same joinSsrs conversion and empty-string default as the display list. The two
        // lists are joined separately, so an item present in both appears in both strings.
        JsonElement ssrsDetailsJson = findField("ssrsDetails");
        String ssrsDetails;
        if (ssrsDetailsJson == null || (ssrsDetails = joinSsrs(ssrsDetailsJson)) == null) {
            ssrsDetails = "";
        }
        dto.setSsrsDetails(ssrsDetails);

        // A missing middle name gives null, not an empty string.
        JsonElement paxMiddleNameJson = findField("paxMiddleName");
        KClass paxMiddleNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object paxMiddleNameValue;
        if (Intrinsics.areEqual(paxMiddleNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            paxMiddleNameValue = paxMiddleNameJson != null ? paxMiddleNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(paxMiddleNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            paxMiddleNameValue = paxMiddleNameJson != null ? paxMiddleNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(paxMiddleNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            paxMiddleNameValue = paxMiddleNameJson != null ? paxMiddleNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setPaxMiddleName((String) paxMiddleNameValue);

        // paxType is kept as text and is not checked against any enum, unlike staffTravelType
        // below.
        JsonElement paxTypeJson = findField("paxType");
        KClass paxTypeType = Reflection.getOrCreateKotlinClass(String.class);
        Object paxTypeValue;
        if (Intrinsics.areEqual(paxTypeType, Reflection.getOrCreateKotlinClass(String.class))) {
            paxTypeValue = paxTypeJson != null ? paxTypeJson.getAsString() : null;
        } else if (Intrinsics.areEqual(paxTypeType, Reflection.getOrCreateKotlinClass(int.class))) {
            paxTypeValue = paxTypeJson != null ? paxTypeJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(paxTypeType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            paxTypeValue = paxTypeJson != null ? paxTypeJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setPaxType((String) paxTypeValue);

        // Alternate station names are read after, and apart from, the station names above, and a
        // missing key gives null.
        JsonElement arrivalAlternateNameJson = findField("arrivalAlternateName");
        KClass arrivalAlternateNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object arrivalAlternateNameValue;
        if (Intrinsics.areEqual(arrivalAlternateNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            arrivalAlternateNameValue = arrivalAlternateNameJson != null ? arrivalAlternateNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(arrivalAlternateNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            arrivalAlternateNameValue = arrivalAlternateNameJson != null ? arrivalAlternateNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(arrivalAlternateNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            arrivalAlternateNameValue = arrivalAlternateNameJson != null ? arrivalAlternateNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setArrivalAlternateName((String) arrivalAlternateNameValue);

        JsonElement departureAlternateNameJson = findField("departureAlternateName");
        KClass departureAlternateNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object departureAlternateNameValue;
        if (Intrinsics.areEqual(departureAlternateNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            departureAlternateNameValue = departureAlternateNameJson != null ? departureAlternateNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(departureAlternateNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            departureAlternateNameValue = departureAlternateNameJson != null ? departureAlternateNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(departureAlternateNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            departureAlternateNameValue = departureAlternateNameJson != null ? departureAlternateNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setDepartureAlternateName((String) departureAlternateNameValue);

        // Missing connectingFlightTransferSegment gives false, like connectingFlight.
        JsonElement connectingFlightTransferSegmentJson = findField("connectingFlightTransferSegment");
        KClass connectingFlightTransferSegmentType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object connectingFlightTransferSegmentValue;
        if (Intrinsics.areEqual(connectingFlightTransferSegmentType, Reflection.getOrCreateKotlinClass(String.class))) {
            connectingFlightTransferSegmentValue = connectingFlightTransferSegmentJson != null ? connectingFlightTransferSegmentJson.getAsString() : null;
        } else if (Intrinsics.areEqual(connectingFlightTransferSegmentType, Reflection.getOrCreateKotlinClass(int.class))) {
            connectingFlightTransferSegmentValue = connectingFlightTransferSegmentJson != null ? connectingFlightTransferSegmentJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(connectingFlightTransferSegmentType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            connectingFlightTransferSegmentValue = connectingFlightTransferSegmentJson != null ? connectingFlightTransferSegmentJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        Boolean connectingFlightTransferSegment = (Boolean) connectingFlightTransferSegmentValue;
        dto.setConnectingFlightTransferSegment(connectingFlightTransferSegment != null ? connectingFlightTransferSegment.booleanValue() : false);

        // Integer target, read through the int branch like seatRow; a missing key gives null
        // rather than zero.
        JsonElement seatPositionJson = findField("seatPosition");
        KClass seatPositionType = Reflection.getOrCreateKotlinClass(Integer.class);
        Object seatPositionValue;
        if (Intrinsics.areEqual(seatPositionType, Reflection.getOrCreateKotlinClass(String.class))) {
            seatPositionValue = seatPositionJson != null ? seatPositionJson.getAsString() : null;
        } else if (Intrinsics.areEqual(seatPositionType, Reflection.getOrCreateKotlinClass(int.class))) {
            seatPositionValue = seatPositionJson != null ? seatPositionJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(seatPositionType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            seatPositionValue = seatPositionJson != null ? seatPositionJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setSeatPosition((Integer) seatPositionValue);

        // The text must be an exact StaffStatus constant name; valueOf throws
        // IllegalArgumentException otherwise and ends the read of all rows, as with boardingZone.
        // A missing key gives null and skips valueOf.
        JsonElement staffTravelTypeJson = findField("staffTravelType");
        KClass staffTravelTypeType = Reflection.getOrCreateKotlinClass(String.class);
        Object staffTravelTypeValue;
        if (Intrinsics.areEqual(staffTravelTypeType, Reflection.getOrCreateKotlinClass(String.class))) {
            staffTravelTypeValue = staffTravelTypeJson != null ? staffTravelTypeJson.getAsString() : null;
        } else if (Intrinsics.areEqual(staffTravelTypeType, Reflection.getOrCreateKotlinClass(int.class))) {
            staffTravelTypeValue = staffTravelTypeJson != null ? staffTravelTypeJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(staffTravelTypeType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            staffTravelTypeValue = staffTravelTypeJson != null ? staffTravelTypeJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        String staffStatus = (String) staffTravelTypeValue;
        dto.setStaffTravelType(staffStatus != null ? StaffStatus.valueOf(staffStatus) : null);

        // The three staff travel owner fields are plain text, each null when absent.
        JsonElement staffTravelOwnerTitleJson = findField("staffTravelOwnerTitle");
        KClass staffTravelOwnerTitleType = Reflection.getOrCreateKotlinClass(String.class);
        Object staffTravelOwnerTitleValue;
        if (Intrinsics.areEqual(staffTravelOwnerTitleType, Reflection.getOrCreateKotlinClass(String.class))) {
            staffTravelOwnerTitleValue = staffTravelOwnerTitleJson != null ? staffTravelOwnerTitleJson.getAsString() : null;
        } else if (Intrinsics.areEqual(staffTravelOwnerTitleType, Reflection.getOrCreateKotlinClass(int.class))) {
            staffTravelOwnerTitleValue = staffTravelOwnerTitleJson != null ? staffTravelOwnerTitleJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(staffTravelOwnerTitleType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            staffTravelOwnerTitleValue = staffTravelOwnerTitleJson != null ? staffTravelOwnerTitleJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setStaffTravelOwnerTitle((String) staffTravelOwnerTitleValue);

        JsonElement staffTravelOwnerFirstNameJson = findField("staffTravelOwnerFirstName");
        KClass staffTravelOwnerFirstNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object staffTravelOwnerFirstNameValue;
        if (Intrinsics.areEqual(staffTravelOwnerFirstNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            staffTravelOwnerFirstNameValue = staffTravelOwnerFirstNameJson != null ? staffTravelOwnerFirstNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(staffTravelOwnerFirstNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            staffTravelOwnerFirstNameValue = staffTravelOwnerFirstNameJson != null ? staffTravelOwnerFirstNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(staffTravelOwnerFirstNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            staffTravelOwnerFirstNameValue = staffTravelOwnerFirstNameJson != null ? staffTravelOwnerFirstNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setStaffTravelOwnerFirstName((String) staffTravelOwnerFirstNameValue);

        JsonElement staffTravelOwnerLastNameJson = findField("staffTravelOwnerLastName");
        KClass staffTravelOwnerLastNameType = Reflection.getOrCreateKotlinClass(String.class);
        Object staffTravelOwnerLastNameValue;
        if (Intrinsics.areEqual(staffTravelOwnerLastNameType, Reflection.getOrCreateKotlinClass(String.class))) {
            staffTravelOwnerLastNameValue = staffTravelOwnerLastNameJson != null ? staffTravelOwnerLastNameJson.getAsString() : null;
        } else if (Intrinsics.areEqual(staffTravelOwnerLastNameType, Reflection.getOrCreateKotlinClass(int.class))) {
            staffTravelOwnerLastNameValue = staffTravelOwnerLastNameJson != null ? staffTravelOwnerLastNameJson.getAsInt() : null;
        } else if (Intrinsics.areEqual(staffTravelOwnerLastNameType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            staffTravelOwnerLastNameValue = staffTravelOwnerLastNameJson != null ? staffTravelOwnerLastNameJson.getAsBoolean() : null;
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setStaffTravelOwnerLastName((String) staffTravelOwnerLastNameValue);

        // Written as nested ifs instead of ternaries, but with the same result: the value starts
        // as null and stays null when the key is absent. The date is kept as raw text and is not
        // parsed through DateFormats.
        JsonElement staffTravelEntryDateJson = findField("staffTravelEntryDate");
        KClass staffTravelEntryDateType = Reflection.getOrCreateKotlinClass(String.class);
        Object staffTravelEntryDateValue = null;
        if (Intrinsics.areEqual(staffTravelEntryDateType, Reflection.getOrCreateKotlinClass(String.class))) {
            if (staffTravelEntryDateJson != null) {
                staffTravelEntryDateValue = staffTravelEntryDateJson.getAsString();
            }
        } else if (Intrinsics.areEqual(staffTravelEntryDateType, Reflection.getOrCreateKotlinClass(int.class))) {
            if (staffTravelEntryDateJson != null) {
                staffTravelEntryDateValue = staffTravelEntryDateJson.getAsInt();
            }
        } else if (Intrinsics.areEqual(staffTravelEntryDateType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            if (staffTravelEntryDateJson != null) {
                staffTravelEntryDateValue = staffTravelEntryDateJson.getAsBoolean();
            }
        } else {
            throw new IllegalStateException("JsonBoardingPassDtoCursor - convert");
        }
        dto.setStaffTravelEntryDate((String) staffTravelEntryDateValue);
    }

    /**
     * Parses the text with the utcDateTime formatter and prints the result with
     * dateTimeWithOffset, so the DTO holds the second format's text. A null text gives null,
     * though fillDto only calls this with a value found in the JSON.
     */
    private final String toOffsetDateTimeText(String text) {
        return text != null ? DateFormats.utcDateTime.parseDateTime(text).toString(DateFormats.dateTimeWithOffset) : null;
    }

    /**
     * Maps FRONT_DOOR to the BoardingZones.FRONT_DOOR constant, and every other valid name, which
     * with two enum constants means BACK_DOOR, to 2. valueOf runs before the switch, so an unknown
     * name throws there and never reaches the default.
     */
    private final int boardingZoneFor(String doorType) {
        switch (DoorType.valueOf(doorType)) {
            case FRONT_DOOR:
                return BoardingZones.FRONT_DOOR;
            default:
                return 2;
        }
    }

    // Joins the array items with '#' and strips the JSON quotes.
    private final String joinSsrs(JsonElement value) throws IOException {
        // getAsJsonArray throws IllegalStateException when the value is not a JSON array, for
        // example a single string, and nothing here catches it.
        JsonArray asJsonArray = value.getAsJsonArray();
        // joinToString with limit -1 and no transform renders each item with its toString, which
        // for Gson elements is compact JSON text, so string items still carry their quotes at this
        // point: ["A","B"] gives "A"#"B".
        String join = CollectionsKt.joinToString(asJsonArray, "#", "", "", -1, "...", null);
        StringBuilder builder = new StringBuilder();
        int length = join.length();
        // Every double-quote character is dropped, including any inside an item's text, not only
        // the surrounding ones. Number items pass through as their JSON text, so [1,2] gives 1#2.
        for (int index = 0; index < length; index++) {
            char ch = join.charAt(index);
            if (ch != '"') {
                builder.append(ch);
            }
        }
        // An empty array gives the empty string, the same value fillDto uses when the key is
        // missing.
        return builder.toString();
    }
}

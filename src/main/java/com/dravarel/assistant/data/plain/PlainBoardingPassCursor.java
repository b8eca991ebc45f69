/*
 * Turns the rows of an Android Cursor of stored boarding passes into BoardingPassDto objects. The
 * constructor finds the position of every known column name once. readBoardingPass then copies the
 * current row into a new DTO and skips columns the cursor lacks, so the same class reads row sets
 * with older or narrower column layouts. getBoardingPasses walks all rows starting from the first,
 * and getVersion reads the snapshot version from the first row. Both move the shared cursor, so
 * callers should not rely on its position after calling either.
 */
package com.dravarel.assistant.data.plain;

import android.database.Cursor;

import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.util.DutyStatusMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Row access (getString, getInt, moveToFirst and the like) goes through methods inherited from
 * BoardingPassCursor, which is given the wrapped cursor.
 */
@Deprecated
public class PlainBoardingPassCursor extends com.dravarel.assistant.data.BoardingPassCursor {
    /**
     * Each index field holds the position of one column in the wrapped cursor. It is found by name
     * once in the constructor and reused for every row, so reading many rows costs no repeated
     * name lookups.
     */
    private int barcodeDataIndex;
    private int carrierCodeIndex;
    private int flightNumberIndex;
    private int boardingTimeIndex;
    private int departureStationCodeIndex;
    private int departureStationNameIndex;
    private int departureTimeIndex;
    private int departureTimeUtcIndex;
    private int arrivalStationCodeIndex;
    private int arrivalStationNameIndex;
    private int arrivalTimeIndex;
    private int arrivalTimeUtcIndex;
    private int firstNameIndex;
    private int lastNameIndex;
    private int sequenceNumberIndex;
    private int reservationNumberIndex;
    private int isPriorityBoardingIndex;
    private int isInfantIndex;
    private int isRestrictedIndex;
    private int seatRowIndex;
    private int seatColumnIndex;
    private int boardingZoneIndex;
    private int gateIndex;
    private int priorityBoardingOfferEndTimeUtcIndex;
    private int fastTrackOfferEndTimeUtcIndex;
    private int isFastTrackIndex;
    private int isFastTrackSupportedIndex;
    private int discountIndex;
    private int isBusinessPlusIndex;
    private int isLeisurePlusIndex;
    private int isFamilyPlusIndex;
    private int bagsIndex;
    private int ssrsToDisplayIndex;
    private int isSeatPaidIndex;
    private int isLateCheckInIndex;
    private int originalStationCodeIndex;
    private int originalStationNameIndex;
    private int destinationStationCodeIndex;
    private int destinationStationNameIndex;
    private int isConnectedFlightIndex;
    private int isFirstSegmentIndex;
    private int isPriorityBoardingSupportedIndex;
    private int keyIndex;
    private int flightKeyIndex;
    private int paxTitleIndex;
    private int ssrsDetailsIndex;
    private int paxMiddleNameIndex;
    private int paxTypeIndex;
    private int arrivalAlternateNameIndex;
    private int departureAlternateNameIndex;
    private int connectingFlightTransferSegmentIndex;
    private int seatPositionIndex;
    private int boardingPassModelVersionIndex;
    private int boardingPassSnapshotDtoVersionIndex;

    /**
     * Staff travel columns; the type column holds an integer code that readBoardingPass converts
     * through DutyStatusMapper.
     */
    private int staffTravelTypeIndex;
    private int staffTravelTitleIndex;
    private int staffTravelFirstNameIndex;
    private int staffTravelLastNameIndex;
    private int staffTravelEntryDateIndex;


    /**
     * Column holding the boarding pass as JSON; the DTO receives the string exactly as the cursor
     * returns it.
     */
    private int boardingPassJsonIndex;


    /**
     * The cursor's column names must match the literals below exactly.
     * android.database.Cursor.getColumnIndex returns -1 for a name it does not find, and that -1
     * is stored rather than treated as an error.
     */
    public PlainBoardingPassCursor(Cursor cursor) {
        super(cursor);

        barcodeDataIndex = cursor.getColumnIndex("barcode_data");
        carrierCodeIndex = cursor.getColumnIndex("carrier_code");
        flightNumberIndex = cursor.getColumnIndex("flight_number");
        boardingTimeIndex = cursor.getColumnIndex("boarding_time");
        departureStationCodeIndex = cursor.getColumnIndex("departure_station_code");
        departureStationNameIndex = cursor.getColumnIndex("departure_station_name");
        departureTimeIndex = cursor.getColumnIndex("departure_time");
        departureTimeUtcIndex = cursor.getColumnIndex("departure_time_utc");
        arrivalStationCodeIndex = cursor.getColumnIndex("arrival_station_code");
        arrivalStationNameIndex = cursor.getColumnIndex("arrival_station_name");
        arrivalTimeIndex = cursor.getColumnIndex("arrival_time");
        arrivalTimeUtcIndex = cursor.getColumnIndex("arrival_time_utc");
        firstNameIndex = cursor.getColumnIndex("first_name");
        lastNameIndex = cursor.getColumnIndex("last_name");
        sequenceNumberIndex = cursor.getColumnIndex("sequence_number");
        reservationNumberIndex = cursor.getColumnIndex("reservation_number");
        isPriorityBoardingIndex = cursor.getColumnIndex("is_priority_boarding");
        isInfantIndex = cursor.getColumnIndex("is_infant");
        isRestrictedIndex = cursor.getColumnIndex("is_restricted");
        seatRowIndex = cursor.getColumnIndex("seat_row");
        seatColumnIndex = cursor.getColumnIndex("seat_column");
        boardingZoneIndex = cursor.getColumnIndex("boarding_zone");
        gateIndex = cursor.getColumnIndex("gate");
        priorityBoardingOfferEndTimeUtcIndex = cursor.getColumnIndex("priority_boarding_offer_end_time_utc");
        fastTrackOfferEndTimeUtcIndex = cursor.getColumnIndex("fast_track_offer_end_time_utc");
        isFastTrackIndex = cursor.getColumnIndex("is_fast_track");
        isFastTrackSupportedIndex = cursor.getColumnIndex("is_fast_track_supported");
        discountIndex = cursor.getColumnIndex("discount");
        isBusinessPlusIndex = cursor.getColumnIndex("is_business_plus");
        isLeisurePlusIndex = cursor.getColumnIndex("is_leisure_plus");
        isFamilyPlusIndex = cursor.getColumnIndex("is_family_plus");
        bagsIndex = cursor.getColumnIndex("bags");
        ssrsToDisplayIndex = cursor.getColumnIndex("ssrs_to_display");
        isSeatPaidIndex = cursor.getColumnIndex("is_seat_paid");
        isLateCheckInIndex = cursor.getColumnIndex("is_late_check_in");
        originalStationCodeIndex = cursor.getColumnIndex("original_station_code");
        originalStationNameIndex = cursor.getColumnIndex("original_station_name");
        destinationStationCodeIndex = cursor.getColumnIndex("destination_station_code");
        destinationStationNameIndex = cursor.getColumnIndex("destination_station_name");
        isConnectedFlightIndex = cursor.getColumnIndex("is_connected_flight");
        isFirstSegmentIndex = cursor.getColumnIndex("is_first_segment");
        isPriorityBoardingSupportedIndex = cursor.getColumnIndex("is_priority_boarding_supported");
        keyIndex = cursor.getColumnIndex("key");
        // Unlike most columns here, flightKey and paxTitle are looked up in camelCase, so a column
        // stored as flight_key or pax_title would not be found and the field would stay unset.
        flightKeyIndex = cursor.getColumnIndex("flightKey");
        paxTitleIndex = cursor.getColumnIndex("paxTitle");
        paxMiddleNameIndex = cursor.getColumnIndex("pax_middle_name");
        paxTypeIndex = cursor.getColumnIndex("pax_type");
        arrivalAlternateNameIndex = cursor.getColumnIndex("arrival_alternate_name");
        departureAlternateNameIndex = cursor.getColumnIndex("departure_alternate_name");
        connectingFlightTransferSegmentIndex = cursor.getColumnIndex("connecting_flight_transfer_segment");
        seatPositionIndex = cursor.getColumnIndex("seat_position");
        ssrsDetailsIndex = cursor.getColumnIndex("ssrs_details");
        boardingPassModelVersionIndex = cursor.getColumnIndex("boarding_pass_model_version");
        boardingPassSnapshotDtoVersionIndex = cursor.getColumnIndex("boarding_pass_snapshot_dto_version");
        staffTravelTypeIndex = cursor.getColumnIndex("staff_travel_type");
        staffTravelTitleIndex = cursor.getColumnIndex("staff_travel_title");
        staffTravelFirstNameIndex = cursor.getColumnIndex("staff_travel_first_name");
        staffTravelLastNameIndex = cursor.getColumnIndex("staff_travel_last_name");
        staffTravelEntryDateIndex = cursor.getColumnIndex("staff_travel_entry_date");
        boardingPassJsonIndex = cursor.getColumnIndex("boarding_pass_json");
    }

    // Reads the current row; columns missing from the cursor (index -1) are left unset
    private BoardingPassDto readBoardingPass() {
        // A fresh DTO is built for each row, so the returned passes share no state. Any field
        // whose column is absent keeps whatever default BoardingPassDto gives it.
        BoardingPassDto boardingPassDto = new BoardingPassDto();

        // Barcode, carrier, flight, station and time values are strings taken as stored, with no
        // parsing or format checks here.
        if (barcodeDataIndex >= 0) boardingPassDto.setBarcodeData(this.getString(barcodeDataIndex));
        if (carrierCodeIndex >= 0) boardingPassDto.setCarrierCode(this.getString(carrierCodeIndex));
        if (flightNumberIndex >= 0) boardingPassDto.setFlightNumber(this.getString(flightNumberIndex));
        if (boardingTimeIndex >= 0) boardingPassDto.setBoardingTime(this.getString(boardingTimeIndex));
        if (departureStationCodeIndex >= 0) boardingPassDto.setDepartureStationCode(this.getString(departureStationCodeIndex));
        if (departureStationNameIndex >= 0) boardingPassDto.setDepartureStationName(this.getString(departureStationNameIndex));
        if (departureTimeIndex >= 0) boardingPassDto.setDepartureTime(this.getString(departureTimeIndex));
        // The UTC departure time goes to setDepartureTimeUtcStr, while the UTC arrival time goes
        // to setArrivalTimeUtc; both receive the raw column string.
        if (departureTimeUtcIndex >= 0) boardingPassDto.setDepartureTimeUtcStr(this.getString(departureTimeUtcIndex));
        if (arrivalStationCodeIndex >= 0) boardingPassDto.setArrivalStationCode(this.getString(arrivalStationCodeIndex));
        if (arrivalStationNameIndex >= 0) boardingPassDto.setArrivalStationName(this.getString(arrivalStationNameIndex));
        if (arrivalTimeIndex >= 0) boardingPassDto.setArrivalTime(this.getString(arrivalTimeIndex));
        if (arrivalTimeUtcIndex >= 0) boardingPassDto.setArrivalTimeUtc(this.getString(arrivalTimeUtcIndex));
        if (firstNameIndex >= 0) boardingPassDto.setFirstName(this.getString(firstNameIndex));
        if (lastNameIndex >= 0) boardingPassDto.setLastName(this.getString(lastNameIndex));
        if (sequenceNumberIndex >= 0) boardingPassDto.setSequenceNumber(this.getInt(sequenceNumberIndex));
        if (reservationNumberIndex >= 0) boardingPassDto.setReservationNumber(this.getString(reservationNumberIndex));
        // Flags are stored as integers, and only the value 1 reads as true; for example, 0 or 2
        // both give false.
        if (isPriorityBoardingIndex >= 0) boardingPassDto.setPriorityBoarding(getInt(isPriorityBoardingIndex) == 1);
        if (isInfantIndex >= 0) boardingPassDto.setInfant(getInt(isInfantIndex) == 1);
        if (isRestrictedIndex >= 0) boardingPassDto.setRestricted(getInt(isRestrictedIndex) == 1);
        // Seat row, boarding zone and seat position are read as integers, while seat column stays
        // a string.
        if (seatRowIndex >= 0) boardingPassDto.setSeatRow(getInt(seatRowIndex));
        if (seatColumnIndex >= 0) boardingPassDto.setSeatColumn(getString(seatColumnIndex));
        if (boardingZoneIndex >= 0) boardingPassDto.setBoardingZone(getInt(boardingZoneIndex));
        if (gateIndex >= 0) boardingPassDto.setGate(getString(gateIndex));
        if (priorityBoardingOfferEndTimeUtcIndex >= 0) boardingPassDto.setPriorityBoardingOfferEndTimeUtc(getString(priorityBoardingOfferEndTimeUtcIndex));
        if (fastTrackOfferEndTimeUtcIndex >= 0) boardingPassDto.setFastTrackOfferEndTimeUtc(getString(fastTrackOfferEndTimeUtcIndex));
        if (isFastTrackIndex >= 0) boardingPassDto.setFastTrack(getInt(isFastTrackIndex) == 1);
        if (isFastTrackSupportedIndex >= 0) boardingPassDto.setFastTrackSupported(getInt(isFastTrackSupportedIndex) == 1);
        if (discountIndex >= 0) boardingPassDto.setDiscount(getString(discountIndex));
        if (isBusinessPlusIndex >= 0) boardingPassDto.setBusinessPlus(getInt(isBusinessPlusIndex) == 1);
        if (isLeisurePlusIndex >= 0) boardingPassDto.setLeisurePlus(getInt(isLeisurePlusIndex) == 1);
        if (isFamilyPlusIndex >= 0) boardingPassDto.setFamilyPlus(getInt(isFamilyPlusIndex) == 1);
        if (bagsIndex >= 0) boardingPassDto.setBags(getString(bagsIndex));
        if (ssrsToDisplayIndex >= 0) boardingPassDto.setSsrsToDisplay(getString(ssrsToDisplayIndex));
        if (isSeatPaidIndex >= 0) boardingPassDto.setSeatPaid(getInt(isSeatPaidIndex) == 1);
        if (isLateCheckInIndex >= 0) boardingPassDto.setLateCheckIn(getInt(isLateCheckInIndex) == 1);
        if (originalStationCodeIndex >= 0) boardingPassDto.setOriginalStationCode(getString(originalStationCodeIndex));
        if (originalStationNameIndex >= 0) boardingPassDto.setOriginalStationName(getString(originalStationNameIndex));
        if (destinationStationCodeIndex >= 0) boardingPassDto.setDestinationStationCode(getString(destinationStationCodeIndex));
        if (destinationStationNameIndex >= 0) boardingPassDto.setDestinationStationName(getString(destinationStationNameIndex));
        if (isConnectedFlightIndex >= 0) boardingPassDto.setConnectedFlight(getInt(isConnectedFlightIndex) == 1);
        if (isFirstSegmentIndex >= 0) boardingPassDto.setFirstSegment(getInt(isFirstSegmentIndex) == 1);
        if (isPriorityBoardingSupportedIndex >= 0) boardingPassDto.setPriorityBoardingSupported(getInt(isPriorityBoardingSupportedIndex) == 1);
        if (keyIndex >= 0) boardingPassDto.setKey(getString(keyIndex));
        if (flightKeyIndex >= 0) boardingPassDto.setFlightKey(getString(flightKeyIndex));
        if (paxTitleIndex >= 0) boardingPassDto.setPaxTitle(getString(paxTitleIndex));
        if (paxMiddleNameIndex >= 0) boardingPassDto.setPaxMiddleName(getString(paxMiddleNameIndex));
        if (paxTypeIndex >= 0) boardingPassDto.setPaxType(getString(paxTypeIndex));
        if (arrivalAlternateNameIndex >= 0) boardingPassDto.setArrivalAlternateName(getString(arrivalAlternateNameIndex));
        if (departureAlternateNameIndex >= 0)boardingPassDto.setDepartureAlternateName(getString(departureAlternateNameIndex));
        // connecting_flight_transfer_segment follows the same 1-means-true rule as the other
        // flags, even though its name does not start with is_.
        if (connectingFlightTransferSegmentIndex >= 0) boardingPassDto.setConnectingFlightTransferSegment(getInt(connectingFlightTransferSegmentIndex) == 1);
        if (seatPositionIndex >= 0) boardingPassDto.setSeatPosition(getInt(seatPositionIndex));
        if (ssrsDetailsIndex >= 0) boardingPassDto.setSsrsDetails(getString(ssrsDetailsIndex));
        // Both version columns are copied to the DTO, but getVersion reports only the snapshot DTO
        // version.
        if (boardingPassModelVersionIndex >= 0) boardingPassDto.setBoardingPassModelVersion(getInt(boardingPassModelVersionIndex));
        if (boardingPassSnapshotDtoVersionIndex >= 0) boardingPassDto.setBoardingPassSnapshotDtoVersion(getInt(boardingPassSnapshotDtoVersionIndex));

        // DutyStatusMapper.fromCode turns the stored integer code into a duty status value before
        // it reaches the DTO.
        if (staffTravelTypeIndex >= 0) boardingPassDto.setStaffTravelType(DutyStatusMapper.fromCode(getInt(staffTravelTypeIndex)));
        if (staffTravelTitleIndex >= 0) boardingPassDto.setStaffTravelOwnerTitle(getString(staffTravelTitleIndex));
        if (staffTravelFirstNameIndex >= 0) boardingPassDto.setStaffTravelOwnerFirstName(getString(staffTravelFirstNameIndex));
        if (staffTravelLastNameIndex >= 0) boardingPassDto.setStaffTravelOwnerLastName(getString(staffTravelLastNameIndex));
        if (staffTravelEntryDateIndex >= 0) boardingPassDto.setStaffTravelEntryDate(getString(staffTravelEntryDateIndex));
        if (boardingPassJsonIndex >= 0) boardingPassDto.setBoardingPassJson(getString(boardingPassJsonIndex));

        return boardingPassDto;
    }

    /**
     * Reports the snapshot DTO version of the first row only and moves the cursor there as a side
     * effect; later rows are not inspected.
     */
    @Override
    public Integer getVersion() {
        // An empty cursor is reported as version 2
        if (!moveToFirst()) return 2;

        // Stays null when the cursor has no boarding_pass_snapshot_dto_version column, so a
        // non-empty cursor without that column yields null rather than the empty-cursor value of
        // 2.
        Integer version = null;
        if (boardingPassSnapshotDtoVersionIndex >= 0) {
            version = getInt(boardingPassSnapshotDtoVersionIndex);
        }
        return version;
    }

    /**
     * Reads every row in cursor order into a list. It starts from the first row whatever the
     * current position is, and leaves the cursor after the last row.
     */
    @Override
    public List<BoardingPassDto> getBoardingPasses() {
        // For an empty cursor the result is Collections.emptyList(), which is immutable, whereas a
        // non-empty result is a mutable ArrayList.
        if (!moveToFirst()) return Collections.emptyList();

        // Sized from getCount so that, for example, 3 rows fill a list of capacity 3 without
        // regrowing.
        List<BoardingPassDto> boardingPasses = new ArrayList<>(getCount());
        // moveToNext after the last row puts the cursor past the end, which isAfterLast then
        // reports to stop the loop.
        while (!isAfterLast()) {
            boardingPasses.add(readBoardingPass());
            // Advancing the shared cursor here is what makes readBoardingPass read the row the
            // loop is on.
            moveToNext();
        }
        return boardingPasses;
    }
}

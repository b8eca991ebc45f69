/*
 * Holds one boarding pass as a flat set of strings, boxed numbers and flags, all filled in through
 * setters, and works out a few values from them on request. Times are stored as text and become
 * Joda DateTime objects only when a getter such as getDepartureDateTimeUtc or getBoardingDateTime
 * is called, using one of the two formatters held in DateFormats. The display-name getters prefer
 * an alternate station name and fall back to the plain one, and requiresManualCheck combines the
 * restriction flag, the barcode and the infant flag. equals, hashCode and toString each cover
 * every field, so a field added or removed must be handled in all three.
 */
package com.dravarel.assistant.boardingpass2;

import android.text.TextUtils;

import com.dravarel.assistant.boardingpass3.StaffStatus;
import com.dravarel.assistant.util.DateFormats;

import org.joda.time.DateTime;

/**
 * A mutable bean with only the implicit no-argument constructor. No setter checks its input, so
 * any reference field may be null and any flag false until its setter runs. The parsing getters
 * must therefore be called only once the text they read has been set, except where they check for
 * null themselves.
 */
public class BoardingPassDto {
    /**
     * Each flag getter returns the value exactly as set; a new instance reports false for all of
     * them.
     */
    public boolean isConnectedFlight() {
        return this.isConnectedFlight;
    }

    public boolean isFastTrack() {
        return this.isFastTrack;
    }

    public boolean isFastTrackSupported() {
        return this.isFastTrackSupported;
    }

    public boolean isFirstSegment() {
        return this.isFirstSegment;
    }

    public boolean isInfant() {
        return this.isInfant;
    }

    public boolean isLateCheckIn() {
        return this.isLateCheckIn;
    }

    public boolean isPriorityBoarding() {
        return this.isPriorityBoarding;
    }

    public boolean isPriorityBoardingSupported() {
        return this.isPriorityBoardingSupported;
    }

    /**
     * True when the pass is restricted, or when there is no barcode (TextUtils.isEmpty counts both
     * null and zero length as empty) and the passenger is not an infant. A missing barcode alone
     * does not trigger this for an infant, but isRestricted still does. Example: isRestricted
     * false, barcodeData null, isInfant false gives false || (true && true) = true; the same
     * values with isInfant true give false || (true && false) = false.
     */
    public boolean requiresManualCheck() {
        return this.isRestricted || (TextUtils.isEmpty(this.barcodeData) && !this.isInfant);
    }

    public boolean isSeatPaid() {
        return this.isSeatPaid;
    }

    /**
     * key and flightKey are separate identifiers, and neither is derived from the other here; both
     * take part in equality and hashing.
     */
    private String key;
    /**
     * Four station pairs are kept, each as a code and a name: departure, arrival, original and
     * destination. Only departure and arrival have display-name getters with an alternate-name
     * fallback.
     */
    private String departureStationCode;
    private String arrivalStationCode;
    private String originalStationCode;
    private String destinationStationCode;
    private String departureStationName;
    private String arrivalStationName;
    private String originalStationName;
    private String destinationStationName;
    private String firstName;
    private String lastName;
    private String carrierCode;
    private String flightNumber;
    /**
     * Departure time as text. getDepartureDateTime parses it with DateFormats.dateTime, while
     * departureTimeUtcStr is parsed with DateFormats.dateTimeWithOffset, so each string must match
     * the formatter its own getter uses.
     */
    private String departureTime;
    /**
     * Set by setDepartureTimeUtcStr; getDepartureDateTimeUtc returns null while this is null.
     */
    private String departureTimeUtcStr;
    /**
     * Arrival time as text; it has a setter but no parsing getter here, unlike arrivalTimeUtcStr.
     */
    private String arrivalTime;
    /**
     * Set by setArrivalTimeUtc, whose name lacks the Str suffix; getArrivalDateTimeUtc returns
     * null while this is null.
     */
    private String arrivalTimeUtcStr;
    /**
     * Boxed so that null can stand for not set; equals compares boxed fields with Integer.equals,
     * so it is the value that decides, not object identity.
     */
    private Integer sequenceNumber;
    private String reservationNumber;
    /**
     * Parsed by getBoardingDateTime with DateFormats.dateTime; a null value yields a null DateTime
     * instead of a parse call.
     */
    private String boardingTime;
    private Integer boardingZone;
    /**
     * The full pass as JSON text. It is the last field equals compares and the last one hashCode
     * folds in, and toString prints it in full.
     */
    private String boardingPassJson;
    /**
     * A null or empty value here makes requiresManualCheck true unless isInfant is set.
     */
    private String barcodeData;
    /**
     * Offer end times kept as text. getPriorityBoardingOfferEndTime and getFastTrackOfferEndTime
     * parse them with DateFormats.dateTimeWithOffset without a null check, so these must be set
     * before those getters are used.
     */
    private String priorityBoardingOfferEndTimeUtc;
    private String fastTrackOfferEndTimeUtc;
    private String discount;
    private String flightKey;
    /**
     * seatRow is a boxed Integer and seatColumn a String; seatPosition is a separate Integer, and
     * none of the three is computed from the others in this class.
     */
    private Integer seatRow;
    private String seatColumn;
    /**
     * Whether a service is held (isPriorityBoarding, isFastTrack) and whether it is offered (the
     * ...Supported flags) are independent booleans; nothing here keeps them consistent with each
     * other.
     */
    private boolean isPriorityBoarding;
    private boolean isFastTrack;
    private String paxTitle;
    private String ssrsDetails;
    private String ssrsToDisplay;
    private String paxType;
    private String paxMiddleName;
    /**
     * Read by requiresManualCheck, where it excuses a missing barcode.
     */
    private boolean isInfant;
    private String gate;
    private String bags;
    /**
     * No getter returns this flag on its own; it is read through requiresManualCheck, where it
     * alone is enough to make the result true.
     */
    private boolean isRestricted;
    private boolean isFastTrackSupported;
    private boolean isPriorityBoardingSupported;
    private boolean isBusinessPlus;
    private boolean isLeisurePlus;
    private boolean isFamilyPlus;
    private boolean isSeatPaid;
    private boolean isLateCheckIn;
    private boolean isConnectedFlight;
    private boolean isFirstSegment;
    /**
     * Unlike the other flags, this name has no is prefix; its setter is
     * setConnectingFlightTransferSegment.
     */
    private boolean connectingFlightTransferSegment;
    private Integer seatPosition;
    /**
     * Used in place of arrivalStationName and departureStationName by the display-name getters
     * whenever the alternate name is non-empty.
     */
    private String arrivalAlternateName;
    private String departureAlternateName;
    /**
     * Two independent version numbers, both part of equality, so passes that differ only in a
     * version number compare unequal.
     */
    private Integer boardingPassModelVersion;
    private Integer boardingPassSnapshotDtoVersion;
    /**
     * May be null. equals compares it by identity with !=, not with equals().
     */
    private StaffStatus staffTravelType;

    /**
     * Staff-travel owner details and entry date are plain strings; the entry date is not parsed
     * anywhere in this class.
     */
    private String staffTravelOwnerTitle;
    private String staffTravelOwnerFirstName;
    private String staffTravelOwnerLastName;
    private String staffTravelEntryDate;


    public String getPaxType() {
        return this.paxType;
    }

    /**
     * Sets only the name; originalStationCode has its own setter near the end of the class.
     */
    public void setOriginalStationName(String originalStationName) {
        this.originalStationName = originalStationName;
    }

    /**
     * Reads the text through getPriorityBoardingOfferEndTimeUtc and parses it with
     * DateFormats.dateTimeWithOffset. There is no null check, so the caller must make sure the
     * text is set; a string that does not match the formatter makes Joda's parseDateTime throw
     * IllegalArgumentException.
     */
    public DateTime getPriorityBoardingOfferEndTime() {
        return DateFormats.dateTimeWithOffset.parseDateTime(this.getPriorityBoardingOfferEndTimeUtc());
    }

    public void setPaxMiddleName(String paxMiddleName) {
        this.paxMiddleName = paxMiddleName;
    }

    /**
     * Raw text as stored; use getPriorityBoardingOfferEndTime for the parsed value.
     */
    public String getPriorityBoardingOfferEndTimeUtc() {
        return this.priorityBoardingOfferEndTimeUtc;
    }

    public void setPaxTitle(String paxTitle) {
        this.paxTitle = paxTitle;
    }

    public String getReservationNumber() {
        return this.reservationNumber;
    }

    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }

    public String getSeatColumn() {
        return this.seatColumn;
    }

    public void setPriorityBoardingOfferEndTimeUtc(String priorityBoardingOfferEndTimeUtc) {
        this.priorityBoardingOfferEndTimeUtc = priorityBoardingOfferEndTimeUtc;
    }

    /**
     * May be null when no seat row was set; callers that unbox it must check first.
     */
    public Integer getSeatRow() {
        return this.seatRow;
    }

    public void setReservationNumber(String reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    /**
     * Boxed and possibly null, like seatRow and boardingZone.
     */
    public Integer getSequenceNumber() {
        return this.sequenceNumber;
    }

    public void setSeatColumn(String seatColumn) {
        this.seatColumn = seatColumn;
    }

    /**
     * Returned as stored; ssrsDetails is a separate field set on its own, and this class does not
     * keep the two in step.
     */
    public String getSsrsToDisplay() {
        return this.ssrsToDisplay;
    }

    public void setSsrsDetails(String ssrsDetails) {
        this.ssrsDetails = ssrsDetails;
    }

    /**
     * Returned as raw text with no date parsing.
     */
    public String getStaffTravelEntryDate() {
        return this.staffTravelEntryDate;
    }

    public void setSsrsToDisplay(String ssrsToDisplay) {
        this.ssrsToDisplay = ssrsToDisplay;
    }

    public String getStaffTravelOwnerFirstName() {
        return this.staffTravelOwnerFirstName;
    }

    public void setStaffTravelEntryDate(String staffTravelEntryDate) {
        this.staffTravelEntryDate = staffTravelEntryDate;
    }

    public String getStaffTravelOwnerLastName() {
        return this.staffTravelOwnerLastName;
    }

    public void setStaffTravelOwnerFirstName(String staffTravelOwnerFirstName) {
        this.staffTravelOwnerFirstName = staffTravelOwnerFirstName;
    }

    public String getStaffTravelOwnerTitle() {
        return this.staffTravelOwnerTitle;
    }

    public void setStaffTravelOwnerLastName(String staffTravelOwnerLastName) {
        this.staffTravelOwnerLastName = staffTravelOwnerLastName;
    }

    /**
     * May be null; hashCode maps null to 0.
     */
    public StaffStatus getStaffTravelType() {
        return this.staffTravelType;
    }

    public void setStaffTravelOwnerTitle(String staffTravelOwnerTitle) {
        this.staffTravelOwnerTitle = staffTravelOwnerTitle;
    }

    /**
     * Returns arrivalAlternateName unless it is null or empty, otherwise arrivalStationName, which
     * may itself be null. Example: alternate null and name "B" gives "B"; alternate "A" and name
     * "B" gives "A".
     */
    public String getArrivalStationDisplayName() {
        return TextUtils.isEmpty(this.arrivalAlternateName) ? this.arrivalStationName : this.arrivalAlternateName;
    }

    public String getArrivalStationCode() {
        return this.arrivalStationCode;
    }

    public void setStaffTravelType(StaffStatus staffTravelType) {
        this.staffTravelType = staffTravelType;
    }

    /**
     * Boxed and possibly null; it is returned as stored and not checked here against any expected
     * version.
     */
    public Integer getBoardingPassModelVersion() {
        return this.boardingPassModelVersion;
    }

    public void setBoardingPassModelVersion(Integer boardingPassModelVersion) {
        this.boardingPassModelVersion = boardingPassModelVersion;
    }

    public void setArrivalAlternateName(String arrivalAlternateName) {
        this.arrivalAlternateName = arrivalAlternateName;
    }

    /**
     * Sets a flag that has no getter here; it still affects equals, hashCode and toString.
     */
    public void setBusinessPlus(boolean isBusinessPlus) {
        this.isBusinessPlus = isBusinessPlus;
    }

    public String getArrivalStationName() {
        return this.arrivalStationName;
    }

    public void setBoardingPassSnapshotDtoVersion(Integer boardingPassSnapshotDtoVersion) {
        this.boardingPassSnapshotDtoVersion = boardingPassSnapshotDtoVersion;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        this.arrivalStationCode = arrivalStationCode;
    }

    public void setConnectedFlight(boolean isConnectedFlight) {
        this.isConnectedFlight = isConnectedFlight;
    }

    /**
     * A null string gives a null DateTime. Any other value, including an empty string, goes to
     * DateFormats.dateTimeWithOffset and must parse.
     */
    public DateTime getArrivalDateTimeUtc() {
        return this.arrivalTimeUtcStr == null ? null : DateFormats.dateTimeWithOffset.parseDateTime(this.arrivalTimeUtcStr);
    }

    public void setBoardingZone(Integer boardingZone) {
        this.boardingZone = boardingZone;
    }

    public void setArrivalStationName(String arrivalStationName) {
        this.arrivalStationName = arrivalStationName;
    }

    /**
     * Writes the flag that lacks the is prefix; it takes part in equals and hashCode like the
     * others.
     */
    public void setConnectingFlightTransferSegment(boolean connectingFlightTransferSegment) {
        this.connectingFlightTransferSegment = connectingFlightTransferSegment;
    }

    public void setSeatPosition(Integer seatPosition) {
        this.seatPosition = seatPosition;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setFamilyPlus(boolean isFamilyPlus) {
        this.isFamilyPlus = isFamilyPlus;
    }

    public String getBags() {
        return this.bags;
    }

    public void setSeatRow(Integer seatRow) {
        this.seatRow = seatRow;
    }

    /**
     * Writes arrivalTimeUtcStr even though the method name has no Str suffix.
     */
    public void setArrivalTimeUtc(String arrivalTimeUtcStr) {
        this.arrivalTimeUtcStr = arrivalTimeUtcStr;
    }

    public void setFastTrack(boolean isFastTrack) {
        this.isFastTrack = isFastTrack;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a
     * BoardingPassDto. The flags are compared first, then each nullable field with the null-safe
     * pattern, in which two nulls match and null against non-null does not. Any difference returns
     * false at once.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof keeps equals symmetric between this class and any
        // subclass.
        if (obj == null || BoardingPassDto.class != obj.getClass()) {
            return false;
        }
        BoardingPassDto boardingPassDto = (BoardingPassDto) obj;
        if (this.isPriorityBoarding != boardingPassDto.isPriorityBoarding) {
            return false;
        }
        if (this.isInfant != boardingPassDto.isInfant) {
            return false;
        }
        if (this.isRestricted != boardingPassDto.isRestricted) {
            return false;
        }
        if (this.isFastTrack != boardingPassDto.isFastTrack) {
            return false;
        }
        if (this.isFastTrackSupported != boardingPassDto.isFastTrackSupported) {
            return false;
        }
        if (this.isBusinessPlus != boardingPassDto.isBusinessPlus) {
            return false;
        }
        if (this.isLeisurePlus != boardingPassDto.isLeisurePlus) {
            return false;
        }
        if (this.isFamilyPlus != boardingPassDto.isFamilyPlus) {
            return false;
        }
        if (this.isSeatPaid != boardingPassDto.isSeatPaid) {
            return false;
        }
        if (this.isLateCheckIn != boardingPassDto.isLateCheckIn) {
            return false;
        }
        if (this.isConnectedFlight != boardingPassDto.isConnectedFlight) {
            return false;
        }
        if (this.isFirstSegment != boardingPassDto.isFirstSegment) {
            return false;
        }
        if (this.isPriorityBoardingSupported != boardingPassDto.isPriorityBoardingSupported) {
            return false;
        }
        if (this.connectingFlightTransferSegment != boardingPassDto.connectingFlightTransferSegment) {
            return false;
        }
        // Null-safe comparison used for every reference field: this null and other null passes;
        // this null and other "A" fails; this "A" and other "A" passes through String.equals.
        if (this.barcodeData != null ? !this.barcodeData.equals(boardingPassDto.barcodeData) : boardingPassDto.barcodeData != null) {
            return false;
        }
        if (this.carrierCode != null ? !this.carrierCode.equals(boardingPassDto.carrierCode) : boardingPassDto.carrierCode != null) {
            return false;
        }
        if (this.flightNumber != null ? !this.flightNumber.equals(boardingPassDto.flightNumber) : boardingPassDto.flightNumber != null) {
            return false;
        }
        if (this.boardingTime != null ? !this.boardingTime.equals(boardingPassDto.boardingTime) : boardingPassDto.boardingTime != null) {
            return false;
        }
        if (this.departureStationCode != null ? !this.departureStationCode.equals(boardingPassDto.departureStationCode) : boardingPassDto.departureStationCode != null) {
            return false;
        }
        if (this.departureStationName != null ? !this.departureStationName.equals(boardingPassDto.departureStationName) : boardingPassDto.departureStationName != null) {
            return false;
        }
        if (this.departureTime != null ? !this.departureTime.equals(boardingPassDto.departureTime) : boardingPassDto.departureTime != null) {
            return false;
        }
        if (this.departureTimeUtcStr != null ? !this.departureTimeUtcStr.equals(boardingPassDto.departureTimeUtcStr) : boardingPassDto.departureTimeUtcStr != null) {
            return false;
        }
        if (this.arrivalStationCode != null ? !this.arrivalStationCode.equals(boardingPassDto.arrivalStationCode) : boardingPassDto.arrivalStationCode != null) {
            return false;
        }
        if (this.arrivalStationName != null ? !this.arrivalStationName.equals(boardingPassDto.arrivalStationName) : boardingPassDto.arrivalStationName != null) {
            return false;
        }
        if (this.arrivalTime != null ? !this.arrivalTime.equals(boardingPassDto.arrivalTime) : boardingPassDto.arrivalTime != null) {
            return false;
        }
        if (this.arrivalTimeUtcStr != null ? !this.arrivalTimeUtcStr.equals(boardingPassDto.arrivalTimeUtcStr) : boardingPassDto.arrivalTimeUtcStr != null) {
            return false;
        }
        if (this.firstName != null ? !this.firstName.equals(boardingPassDto.firstName) : boardingPassDto.firstName != null) {
            return false;
        }
        if (this.lastName != null ? !this.lastName.equals(boardingPassDto.lastName) : boardingPassDto.lastName != null) {
            return false;
        }
        if (this.sequenceNumber != null ? !this.sequenceNumber.equals(boardingPassDto.sequenceNumber) : boardingPassDto.sequenceNumber != null) {
            return false;
        }
        if (this.reservationNumber != null ? !this.reservationNumber.equals(boardingPassDto.reservationNumber) : boardingPassDto.reservationNumber != null) {
            return false;
        }
        if (this.seatRow != null ? !this.seatRow.equals(boardingPassDto.seatRow) : boardingPassDto.seatRow != null) {
            return false;
        }
        if (this.seatColumn != null ? !this.seatColumn.equals(boardingPassDto.seatColumn) : boardingPassDto.seatColumn != null) {
            return false;
        }
        if (this.boardingZone != null ? !this.boardingZone.equals(boardingPassDto.boardingZone) : boardingPassDto.boardingZone != null) {
            return false;
        }
        if (this.gate != null ? !this.gate.equals(boardingPassDto.gate) : boardingPassDto.gate != null) {
            return false;
        }
        if (this.priorityBoardingOfferEndTimeUtc != null ? !this.priorityBoardingOfferEndTimeUtc.equals(boardingPassDto.priorityBoardingOfferEndTimeUtc) : boardingPassDto.priorityBoardingOfferEndTimeUtc != null) {
            return false;
        }
        if (this.fastTrackOfferEndTimeUtc != null ? !this.fastTrackOfferEndTimeUtc.equals(boardingPassDto.fastTrackOfferEndTimeUtc) : boardingPassDto.fastTrackOfferEndTimeUtc != null) {
            return false;
        }
        if (this.discount != null ? !this.discount.equals(boardingPassDto.discount) : boardingPassDto.discount != null) {
            return false;
        }
        if (this.bags != null ? !this.bags.equals(boardingPassDto.bags) : boardingPassDto.bags != null) {
            return false;
        }
        if (this.ssrsToDisplay != null ? !this.ssrsToDisplay.equals(boardingPassDto.ssrsToDisplay) : boardingPassDto.ssrsToDisplay != null) {
            return false;
        }
        if (this.originalStationCode != null ? !this.originalStationCode.equals(boardingPassDto.originalStationCode) : boardingPassDto.originalStationCode != null) {
            return false;
        }
        if (this.originalStationName != null ? !this.originalStationName.equals(boardingPassDto.originalStationName) : boardingPassDto.originalStationName != null) {
            return false;
        }
        if (this.destinationStationCode != null ? !this.destinationStationCode.equals(boardingPassDto.destinationStationCode) : boardingPassDto.destinationStationCode != null) {
            return false;
        }
        if (this.destinationStationName != null ? !this.destinationStationName.equals(boardingPassDto.destinationStationName) : boardingPassDto.destinationStationName != null) {
            return false;
        }
        if (this.key != null ? !this.key.equals(boardingPassDto.key) : boardingPassDto.key != null) {
            return false;
        }
        if (this.flightKey != null ? !this.flightKey.equals(boardingPassDto.flightKey) : boardingPassDto.flightKey != null) {
            return false;
        }
        if (this.paxTitle != null ? !this.paxTitle.equals(boardingPassDto.paxTitle) : boardingPassDto.paxTitle != null) {
            return false;
        }
        if (this.ssrsDetails != null ? !this.ssrsDetails.equals(boardingPassDto.ssrsDetails) : boardingPassDto.ssrsDetails != null) {
            return false;
        }
        if (this.paxMiddleName != null ? !this.paxMiddleName.equals(boardingPassDto.paxMiddleName) : boardingPassDto.paxMiddleName != null) {
            return false;
        }
        if (this.paxType != null ? !this.paxType.equals(boardingPassDto.paxType) : boardingPassDto.paxType != null) {
            return false;
        }
        if (this.arrivalAlternateName != null ? !this.arrivalAlternateName.equals(boardingPassDto.arrivalAlternateName) : boardingPassDto.arrivalAlternateName != null) {
            return false;
        }
        if (this.departureAlternateName != null ? !this.departureAlternateName.equals(boardingPassDto.departureAlternateName) : boardingPassDto.departureAlternateName != null) {
            return false;
        }
        if (this.seatPosition != null ? !this.seatPosition.equals(boardingPassDto.seatPosition) : boardingPassDto.seatPosition != null) {
            return false;
        }
        if (this.boardingPassModelVersion != null ? !this.boardingPassModelVersion.equals(boardingPassDto.boardingPassModelVersion) : boardingPassDto.boardingPassModelVersion != null) {
            return false;
        }
        if (this.boardingPassSnapshotDtoVersion != null ? !this.boardingPassSnapshotDtoVersion.equals(boardingPassDto.boardingPassSnapshotDtoVersion) : boardingPassDto.boardingPassSnapshotDtoVersion != null) {
            return false;
        }
        // Identity comparison: two StaffStatus references match only if they are the same object
        // or both null.
        if (this.staffTravelType != boardingPassDto.staffTravelType) {
            return false;
        }
        if (this.staffTravelOwnerTitle != null ? !this.staffTravelOwnerTitle.equals(boardingPassDto.staffTravelOwnerTitle) : boardingPassDto.staffTravelOwnerTitle != null) {
            return false;
        }
        if (this.staffTravelOwnerFirstName != null ? !this.staffTravelOwnerFirstName.equals(boardingPassDto.staffTravelOwnerFirstName) : boardingPassDto.staffTravelOwnerFirstName != null) {
            return false;
        }
        if (this.staffTravelOwnerLastName != null ? !this.staffTravelOwnerLastName.equals(boardingPassDto.staffTravelOwnerLastName) : boardingPassDto.staffTravelOwnerLastName != null) {
            return false;
        }
        if (this.staffTravelEntryDate != null ? !this.staffTravelEntryDate.equals(boardingPassDto.staffTravelEntryDate) : boardingPassDto.staffTravelEntryDate != null) {
            return false;
        }
        // The last field decides the result directly, so reaching this line means every earlier
        // field matched.
        return this.boardingPassJson != null ? this.boardingPassJson.equals(boardingPassDto.boardingPassJson) : boardingPassDto.boardingPassJson == null;
    }

    public void setBags(String bags) {
        this.bags = bags;
    }

    public void setFastTrackSupported(boolean isFastTrackSupported) {
        this.isFastTrackSupported = isFastTrackSupported;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getBarcodeData() {
        return this.barcodeData;
    }

    public String getBoardingPassJson() {
        return this.boardingPassJson;
    }

    public void setBarcodeData(String barcodeData) {
        this.barcodeData = barcodeData;
    }

    public void setFirstSegment(boolean isFirstSegment) {
        this.isFirstSegment = isFirstSegment;
    }

    public void setBoardingPassJson(String boardingPassJson) {
        this.boardingPassJson = boardingPassJson;
    }

    public void setInfant(boolean isInfant) {
        this.isInfant = isInfant;
    }

    /**
     * Folds every field that equals compares into a base-31 polynomial, with null counting as 0
     * and a flag as 1 or 0, so objects equal under equals get equal hashes. The int arithmetic
     * wraps on overflow, which does no harm. Because every setter changes a hashed field, changing
     * an instance while it sits in a hash-based collection leaves it in the wrong bucket. Example:
     * with every field null or false each step computes 31*0+0 and the result is 0; if only
     * isPriorityBoarding is true, the result becomes 1 at that step and is then multiplied by 31
     * once for each later term.
     */
    public int hashCode() {
        int result = this.barcodeData != null ? this.barcodeData.hashCode() : 0;
        result = 31 * result + (this.carrierCode != null ? this.carrierCode.hashCode() : 0);
        result = 31 * result + (this.flightNumber != null ? this.flightNumber.hashCode() : 0);
        result = 31 * result + (this.boardingTime != null ? this.boardingTime.hashCode() : 0);
        result = 31 * result + (this.departureStationCode != null ? this.departureStationCode.hashCode() : 0);
        result = 31 * result + (this.departureStationName != null ? this.departureStationName.hashCode() : 0);
        result = 31 * result + (this.departureTime != null ? this.departureTime.hashCode() : 0);
        result = 31 * result + (this.departureTimeUtcStr != null ? this.departureTimeUtcStr.hashCode() : 0);
        result = 31 * result + (this.arrivalStationCode != null ? this.arrivalStationCode.hashCode() : 0);
        result = 31 * result + (this.arrivalStationName != null ? this.arrivalStationName.hashCode() : 0);
        result = 31 * result + (this.arrivalTime != null ? this.arrivalTime.hashCode() : 0);
        result = 31 * result + (this.arrivalTimeUtcStr != null ? this.arrivalTimeUtcStr.hashCode() : 0);
        result = 31 * result + (this.firstName != null ? this.firstName.hashCode() : 0);
        result = 31 * result + (this.lastName != null ? this.lastName.hashCode() : 0);
        result = 31 * result + (this.sequenceNumber != null ? this.sequenceNumber.hashCode() : 0);
        result = 31 * result + (this.reservationNumber != null ? this.reservationNumber.hashCode() : 0);
        result = 31 * result + (this.isPriorityBoarding ? 1 : 0);
        result = 31 * result + (this.isInfant ? 1 : 0);
        result = 31 * result + (this.isRestricted ? 1 : 0);
        result = 31 * result + (this.seatRow != null ? this.seatRow.hashCode() : 0);
        result = 31 * result + (this.seatColumn != null ? this.seatColumn.hashCode() : 0);
        result = 31 * result + (this.boardingZone != null ? this.boardingZone.hashCode() : 0);
        result = 31 * result + (this.gate != null ? this.gate.hashCode() : 0);
        result = 31 * result + (this.priorityBoardingOfferEndTimeUtc != null ? this.priorityBoardingOfferEndTimeUtc.hashCode() : 0);
        result = 31 * result + (this.fastTrackOfferEndTimeUtc != null ? this.fastTrackOfferEndTimeUtc.hashCode() : 0);
        result = 31 * result + (this.isFastTrack ? 1 : 0);
        result = 31 * result + (this.isFastTrackSupported ? 1 : 0);
        result = 31 * result + (this.discount != null ? this.discount.hashCode() : 0);
        result = 31 * result + (this.isBusinessPlus ? 1 : 0);
        result = 31 * result + (this.isLeisurePlus ? 1 : 0);
        result = 31 * result + (this.isFamilyPlus ? 1 : 0);
        result = 31 * result + (this.bags != null ? this.bags.hashCode() : 0);
        result = 31 * result + (this.ssrsToDisplay != null ? this.ssrsToDisplay.hashCode() : 0);
        result = 31 * result + (this.isSeatPaid ? 1 : 0);
        result = 31 * result + (this.isLateCheckIn ? 1 : 0);
        result = 31 * result + (this.originalStationCode != null ? this.originalStationCode.hashCode() : 0);
        result = 31 * result + (this.originalStationName != null ? this.originalStationName.hashCode() : 0);
        result = 31 * result + (this.destinationStationCode != null ? this.destinationStationCode.hashCode() : 0);
        result = 31 * result + (this.destinationStationName != null ? this.destinationStationName.hashCode() : 0);
        result = 31 * result + (this.isConnectedFlight ? 1 : 0);
        result = 31 * result + (this.isFirstSegment ? 1 : 0);
        result = 31 * result + (this.isPriorityBoardingSupported ? 1 : 0);
        result = 31 * result + (this.key != null ? this.key.hashCode() : 0);
        result = 31 * result + (this.flightKey != null ? this.flightKey.hashCode() : 0);
        result = 31 * result + (this.paxTitle != null ? this.paxTitle.hashCode() : 0);
        result = 31 * result + (this.ssrsDetails != null ? this.ssrsDetails.hashCode() : 0);
        result = 31 * result + (this.paxMiddleName != null ? this.paxMiddleName.hashCode() : 0);
        result = 31 * result + (this.paxType != null ? this.paxType.hashCode() : 0);
        result = 31 * result + (this.arrivalAlternateName != null ? this.arrivalAlternateName.hashCode() : 0);
        result = 31 * result + (this.departureAlternateName != null ? this.departureAlternateName.hashCode() : 0);
        result = 31 * result + (this.connectingFlightTransferSegment ? 1 : 0);
        result = 31 * result + (this.seatPosition != null ? this.seatPosition.hashCode() : 0);
        result = 31 * result + (this.boardingPassModelVersion != null ? this.boardingPassModelVersion.hashCode() : 0);
        result = 31 * result + (this.boardingPassSnapshotDtoVersion != null ? this.boardingPassSnapshotDtoVersion.hashCode() : 0);
        result = 31 * result + (this.staffTravelType != null ? this.staffTravelType.hashCode() : 0);
        result = 31 * result + (this.staffTravelOwnerTitle != null ? this.staffTravelOwnerTitle.hashCode() : 0);
        result = 31 * result + (this.staffTravelOwnerFirstName != null ? this.staffTravelOwnerFirstName.hashCode() : 0);
        result = 31 * result + (this.staffTravelOwnerLastName != null ? this.staffTravelOwnerLastName.hashCode() : 0);
        result = 31 * result + (this.staffTravelEntryDate != null ? this.staffTravelEntryDate.hashCode() : 0);
        result = 31 * result + (this.boardingPassJson != null ? this.boardingPassJson.hashCode() : 0);
        return result;
    }

    /**
     * Checks for null first, unlike getDepartureDateTime, and parses with DateFormats.dateTime
     * rather than the offset formatter used for the UTC fields.
     */
    public DateTime getBoardingDateTime() {
        if (this.boardingTime == null) {
            return null;
        }
        return DateFormats.dateTime.parseDateTime(this.boardingTime);
    }

    public void setBoardingTime(String boardingTime) {
        this.boardingTime = boardingTime;
    }

    public void setLateCheckIn(boolean isLateCheckIn) {
        this.isLateCheckIn = isLateCheckIn;
    }

    /**
     * Boxed and possibly null; returned as stored.
     */
    public Integer getBoardingZone() {
        return this.boardingZone;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setLeisurePlus(boolean isLeisurePlus) {
        this.isLeisurePlus = isLeisurePlus;
    }

    public String getCarrierCode() {
        return this.carrierCode;
    }

    public void setDepartureAlternateName(String departureAlternateName) {
        this.departureAlternateName = departureAlternateName;
    }

    public void setPriorityBoarding(boolean isPriorityBoarding) {
        this.isPriorityBoarding = isPriorityBoarding;
    }

    /**
     * Same fallback as getArrivalStationDisplayName: departureAlternateName wins when it is
     * non-empty, otherwise departureStationName is returned, null included.
     */
    public String getDepartureStationDisplayName() {
        return TextUtils.isEmpty(this.departureAlternateName) ? this.departureStationName : this.departureAlternateName;
    }

    public void setDepartureStationCode(String departureStationCode) {
        this.departureStationCode = departureStationCode;
    }

    public void setPriorityBoardingSupported(boolean isPriorityBoardingSupported) {
        this.isPriorityBoardingSupported = isPriorityBoardingSupported;
    }

    public String getDepartureStationCode() {
        return this.departureStationCode;
    }

    public void setDepartureStationName(String departureStationName) {
        this.departureStationName = departureStationName;
    }

    public void setRestricted(boolean isRestricted) {
        this.isRestricted = isRestricted;
    }

    public String getDepartureStationName() {
        return this.departureStationName;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setSeatPaid(boolean isSeatPaid) {
        this.isSeatPaid = isSeatPaid;
    }

    public String getDepartureTime() {
        return this.departureTime;
    }

    /**
     * The only setter that writes departureTimeUtcStr; its arrival counterpart is named
     * setArrivalTimeUtc.
     */
    public void setDepartureTimeUtcStr(String departureTimeUtcStr) {
        this.departureTimeUtcStr = departureTimeUtcStr;
    }

    /**
     * Parses departureTime with DateFormats.dateTime and has no null check, so departureTime must
     * be set before this is called.
     */
    public DateTime getDepartureDateTime() {
        return DateFormats.dateTime.parseDateTime(this.departureTime);
    }

    public void setDestinationStationCode(String destinationStationCode) {
        this.destinationStationCode = destinationStationCode;
    }

    /**
     * Null text gives a null DateTime; any other value must parse with
     * DateFormats.dateTimeWithOffset.
     */
    public DateTime getDepartureDateTimeUtc() {
        return this.departureTimeUtcStr == null ? null : DateFormats.dateTimeWithOffset.parseDateTime(this.departureTimeUtcStr);
    }

    public void setDestinationStationName(String destinationStationName) {
        this.destinationStationName = destinationStationName;
    }

    public String getDestinationStationCode() {
        return this.destinationStationCode;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDestinationStationName() {
        return this.destinationStationName;
    }

    public void setFastTrackOfferEndTimeUtc(String fastTrackOfferEndTimeUtc) {
        this.fastTrackOfferEndTimeUtc = fastTrackOfferEndTimeUtc;
    }

    public String getDiscount() {
        return this.discount;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Lists every field as name=value. String fields are wrapped in single quotes, so a null
     * string prints as 'null', while boxed numbers, flags and staffTravelType print without
     * quotes. The labels departureTimeUTCStr and arrivalTimeUTCStr differ in case from the field
     * names.
     */
    public String toString() {
        return "BoardingPassDto{barcodeData='" + this.barcodeData + "', carrierCode='" + this.carrierCode
                + "', flightNumber='" + this.flightNumber + "', boardingTime='" + this.boardingTime
                + "', departureStationCode='" + this.departureStationCode + "', departureStationName='"
                + this.departureStationName + "', departureTime='" + this.departureTime
                + "', departureTimeUTCStr='" + this.departureTimeUtcStr + "', arrivalStationCode='"
                + this.arrivalStationCode + "', arrivalStationName='" + this.arrivalStationName
                + "', arrivalTime='" + this.arrivalTime + "', arrivalTimeUTCStr='" + this.arrivalTimeUtcStr
                + "', firstName='" + this.firstName + "', lastName='" + this.lastName + "', sequenceNumber="
                + this.sequenceNumber + ", reservationNumber='" + this.reservationNumber + "', isPriorityBoarding="
                + this.isPriorityBoarding + ", isInfant=" + this.isInfant + ", isRestricted=" + this.isRestricted
                + ", seatRow=" + this.seatRow + ", seatColumn='" + this.seatColumn + "', boardingZone="
                + this.boardingZone + ", gate='" + this.gate + "', priorityBoardingOfferEndTimeUtc='"
                + this.priorityBoardingOfferEndTimeUtc + "', fastTrackOfferEndTimeUtc='"
                + this.fastTrackOfferEndTimeUtc + "', isFastTrack=" + this.isFastTrack + ", isFastTrackSupported="
                + this.isFastTrackSupported + ", discount='" + this.discount + "', isBusinessPlus="
                + this.isBusinessPlus + ", isLeisurePlus=" + this.isLeisurePlus + ", isFamilyPlus="
                + this.isFamilyPlus + ", bags='" + this.bags + "', ssrsToDisplay='" + this.ssrsToDisplay
                + "', isSeatPaid=" + this.isSeatPaid + ", isLateCheckIn=" + this.isLateCheckIn
                + ", originalStationCode='" + this.originalStationCode + "', originalStationName='"
                + this.originalStationName + "', destinationStationCode='" + this.destinationStationCode
                + "', destinationStationName='" + this.destinationStationName + "', isConnectedFlight="
                + this.isConnectedFlight + ", isFirstSegment=" + this.isFirstSegment
                + ", isPriorityBoardingSupported=" + this.isPriorityBoardingSupported + ", key='" + this.key
                + "', flightKey='" + this.flightKey + "', paxTitle='" + this.paxTitle + "', ssrsDetails='"
                + this.ssrsDetails + "', paxMiddleName='" + this.paxMiddleName + "', paxType='" + this.paxType
                + "', arrivalAlternateName='" + this.arrivalAlternateName + "', departureAlternateName='"
                + this.departureAlternateName + "', connectingFlightTransferSegment="
                + this.connectingFlightTransferSegment + ", seatPosition=" + this.seatPosition
                + ", boardingPassModelVersion=" + this.boardingPassModelVersion
                + ", boardingPassSnapshotDtoVersion=" + this.boardingPassSnapshotDtoVersion + ", staffTravelType="
                + this.staffTravelType + ", staffTravelOwnerTitle='" + this.staffTravelOwnerTitle
                + "', staffTravelOwnerFirstName='" + this.staffTravelOwnerFirstName
                + "', staffTravelOwnerLastName='" + this.staffTravelOwnerLastName + "', staffTravelEntryDate='"
                + this.staffTravelEntryDate + "', boardingPassJson='" + this.boardingPassJson + "'}";
    }

    /**
     * Same contract as getPriorityBoardingOfferEndTime: no null check, and a value the formatter
     * cannot parse makes Joda throw IllegalArgumentException.
     */
    public DateTime getFastTrackOfferEndTime() {
        return DateFormats.dateTimeWithOffset.parseDateTime(this.getFastTrackOfferEndTimeUtc());
    }

    public void setFlightKey(String flightKey) {
        this.flightKey = flightKey;
    }

    /**
     * Raw text; getFastTrackOfferEndTime parses it.
     */
    public String getFastTrackOfferEndTimeUtc() {
        return this.fastTrackOfferEndTimeUtc;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    /**
     * Returns the raw flight number exactly as stored.
     */
    public String getFlightNumber() {
        return this.flightNumber;
    }

    /**
     * Changing key changes hashCode, so do it before the instance is put into any hash-based
     * collection.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getGate() {
        return this.gate;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return this.lastName;
    }

    /**
     * Sets only the code; the matching name is set by setOriginalStationName.
     */
    public void setOriginalStationCode(String originalStationCode) {
        this.originalStationCode = originalStationCode;
    }
}

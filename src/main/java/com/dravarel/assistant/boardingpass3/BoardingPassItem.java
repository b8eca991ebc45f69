/*
 * Wraps one boarding pass DTO and its list of service request segments, and turns the DTO's fields
 * into display values: formatted dates and times, a seat number, string resource ids for the
 * header and queue labels, and an Aztec barcode bitmap. Most getters pass straight through to the
 * DTO, while the label methods combine DTO fields, segments and the staff travel type. The two
 * public observables hold data-binding view state, and neither they nor the segments take part in
 * equals or hashCode.
 */
package com.dravarel.assistant.boardingpass3;

import android.graphics.Bitmap;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass.cursor.Defaults;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.util.DateFormats;
import com.dravarel.assistant.util.QrCodeGenerator;
import com.dravarel.assistant.util.TimeFormatter;
import com.dravarel.assistant.util.TimeUtils;

import com.google.zxing.WriterException;

import io.reactivex.Observable;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Hours;

/**
 * Wrapper for a boarding pass that exposes its values and formatting for display.
 */
public class BoardingPassItem {

    private BoardingPassDto pass;
    private List<Segment> segments;

    public final ObservableField<Bitmap> aztecBitmap = new ObservableField<>();
    public final ObservableBoolean expanded = new ObservableBoolean();

    private Hours createUtcOffset() {
        // Whole hours from the local departure time to the UTC departure time, truncated toward
        // zero; if the UTC value is two hours later, the result is plus two hours.
        return Hours.hoursBetween(pass.getDepartureDateTime(), pass.getDepartureDateTimeUtc());
    }

    public BoardingPassItem(BoardingPassDto pass, List<Segment> segments) {
        this.pass = pass;
        this.segments = segments;
    }

    private Bitmap createAztecBitmap() throws WriterException {
        // An encoding failure throws the checked exception.
        return QrCodeGenerator.encodeAztecBitmap(pass.getBarcodeData());
    }

    /**
     * Compares the boarding zone with the front door zone.
     *
     * @return true if the boarding zone equals the front door zone
     */
    public boolean isFrontDoorBoarding() {
        // Reference comparison with ==, so it matches only when the zone is the very same object
        // as the front door zone.
        return pass.getBoardingZone() == Defaults.FRONT_DOOR_ZONE;
    }

    public boolean isPriorityBoarding() {
        return pass.isPriorityBoarding();
    }

    public boolean requiresManualCheck() {
        return pass.requiresManualCheck();
    }

    public boolean hasSeatInfo() {
        // Both parts must be present, and even then an empty joined seat or "00" counts as no
        // seat.
        if (pass.getSeatRow() == null || pass.getSeatColumn() == null) {
            return false;
        }

        String seatNumber = getSeatNumber();
        return !seatNumber.isEmpty() && !"00".equals(seatNumber);
    }

    public boolean isStandbyStaff() {
        // Only the two standby travel types count; both confirmed types and null return false.
        return pass.getStaffTravelType() == StaffStatus.STAFF_STANDBY
                || pass.getStaffTravelType() == StaffStatus.DUTY_STANDBY;
    }

    public String getArrivalStationName() {
        return pass.getArrivalStationDisplayName();
    }

    public Observable<Bitmap> getAztecBitmapAsync() {
        // Encoding runs only on subscription, on the subscribing thread unless a scheduler is
        // applied, and a WriterException reaches the subscriber as an error instead of being
        // thrown here.
        return Observable.fromCallable(this::createAztecBitmap);
    }

    public BoardingPassDto getPass() {
        return pass;
    }

    /**
     * The boarding date and time adjusted by the departure interval.
     *
     * @return the adjusted boarding date and time or null if none found
     */
    public DateTime getExpiryDate() {
        DateTime expiry = pass.getBoardingDateTime();
        if (expiry == null) {
            return null;
        }

        // A null boarding time returns null before the offset is worked out; otherwise the
        // boarding time is shifted by the hours from createUtcOffset.
        return expiry.plus(createUtcOffset());
    }

    public String getFormattedDate() {
        return TimeUtils.translate(pass.getDepartureTime(), "dd MMM");
    }

    public String getDepartureStationName() {
        return pass.getDepartureStationDisplayName();
    }

    /**
     * Formatted departure time.
     *
     * @return formatted time
     */
    public String getFormattedTime() {
        // Parses the raw departure string with DateFormats.dateTime and reformats it with
        // DateFormats.time, so the raw string must match the first format.
        return DateFormats.dateTime.parseDateTime(pass.getDepartureTime()).toString(DateFormats.time);
    }

    /**
     * Raw departure time string.
     */
    public String getRawDepartureTime() {
        return pass.getDepartureTime();
    }

    /**
     * The departure time in UTC.
     *
     * @return the departure time in UTC
     */
    public DateTime getDepartureTime() {
        // Unlike getRawDepartureTime, this is the UTC DateTime; BoardingPassGroup.isExpiringSoon
        // bases its threshold on it.
        return pass.getDepartureDateTimeUtc();
    }

    public String getDestinationStationCode() {
        return pass.getDestinationStationCode();
    }

    public String getDiscount() {
        if (pass.getDiscount() == null) {
            return "";
        }

        return pass.getDiscount();
    }

    /**
     * The fast track offer end time.
     */
    public DateTime getFastTrackOfferEndTime() {
        return pass.getFastTrackOfferEndTime();
    }

    public String getFlightNumber() {
        return pass.getFlightNumber();
    }

    public String getGate() {
        return pass.getGate();
    }

    public String getLastName() {
        return pass.getLastName();
    }

    /**
     * The priority boarding offer end time.
     */
    public DateTime getPriorityBoardingOfferEndTime() {
        return pass.getPriorityBoardingOfferEndTime();
    }

    public int getHeaderTextRes() {
        // The staff travel type is checked first: the three listed types each map to a staff
        // header, while STAFF_CONFIRMED and null fall through to the priority and cabin bag
        // checks, so a STAFF_CONFIRMED priority passenger gets the priority boarding label.
        if (pass.getStaffTravelType() != null) {
            switch (pass.getStaffTravelType()) {
                case DUTY_STANDBY:
                    return R.string.staff_priority_header_duty_standby;
                case STAFF_STANDBY:
                    return R.string.staff_priority_header_staff_standby;
                case DUTY_CONFIRMED:
                    return R.string.staff_priority_header_duty_confirmed;
            }
        }

        if (isPriorityBoarding()) {
            return R.string.priority_boarding_label;
        }

        return hasCabinBag() ? R.string.cabin_bag_drop_off_title : R.string.boarding_pass_non_priority;
    }

    public int getQueueTextRes() {
        // Standby staff take precedence, so a standby passenger with priority boarding still gets
        // the staff queue label.
        if (isStandbyStaff()) {
            return R.string.staff_queue_label_staff_text;
        }

        return isPriorityBoarding() ? R.string.priority_queue : R.string.other_queue_abbreviated;
    }

    /**
     * Booking reference.
     *
     * @return the booking reference
     */
    public String getBookingReference() {
        // BoardingPassGroup uses this reservation number as the key into its fast track and
        // priority boarding offer sets.
        return pass.getReservationNumber();
    }

    public String getSeatNumber() {
        if (pass.getSeatRow() == null || pass.getSeatColumn() == null) {
            return "";
        }

        return TimeFormatter.padAndJoin(pass.getSeatRow(), pass.getSeatColumn());
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public boolean hasCabinBag() {
        for (Segment segment : segments) {
            // The literal comes first, so a segment with a null SSR code is skipped instead of
            // throwing; the segment list itself must be non-null.
            if ("CBAG".equals(segment.getSsrCode())) {
                return true;
            }
        }

        return false;
    }

    public boolean hasSegments() {
        return !segments.isEmpty();
    }

    public boolean isConnectedFlight() {
        return pass.isConnectedFlight();
    }

    public boolean hasDiscount() {
        return pass.getDiscount() != null && !pass.getDiscount().isEmpty();
    }

    public boolean isFirstSegment() {
        return pass.isFirstSegment();
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || BoardingPassItem.class != o.getClass()) {
            return false;
        }

        BoardingPassItem that = (BoardingPassItem) o;

        // Equality rests only on the wrapped DTO, and hashCode follows the same rule.
        if (pass != null) {
            return pass.equals(that.pass);
        }

        return that.pass == null;
    }

    @Override
    public int hashCode() {
        return pass != null ? pass.hashCode() : 0;
    }

}

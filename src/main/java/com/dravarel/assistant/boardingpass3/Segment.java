package com.dravarel.assistant.boardingpass3;

/**
 * Segment attached to a boarding pass.
 */
public class Segment {

    private String carrierCode;
    private String flightNumber;
    private int index;
    /**
     * Boxed so that a missing sequence can be told apart in hasSequence.
     */
    private Integer sequence;
    private String note = "";

    public Segment(String carrierCode, String flightNumber, int index, int sequence) {
        this.carrierCode = carrierCode;
        this.flightNumber = flightNumber;

        this.index = index;
        this.sequence = sequence;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public int getIndex() {
        return index;
    }

    public int getSequence() {
        // Unboxes the stored value.
        return sequence;
    }

    public boolean hasSequence() {
        // Values of -1 and below mean no sequence.
        return sequence != null && sequence > -1;
    }

    public boolean hasNote() {
        return !note.isEmpty();
    }

}

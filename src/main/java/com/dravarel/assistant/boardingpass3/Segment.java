package com.dravarel.assistant.boardingpass3;

/**
 * Service request item (bag, cabin bag, staff note) attached to a boarding pass.
 */
public class Segment {

    private String ssrCode;
    private String description;
    private int quantity;
    /**
     * Boxed so that a missing icon can be told apart in hasIcon.
     */
    private Integer iconResId;
    private String note = "";

    public Segment(String ssrCode, String description, int quantity, int iconResId) {
        this.ssrCode = ssrCode;
        this.description = description;

        this.quantity = quantity;
        this.iconResId = iconResId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDescription() {
        return description;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getIconResId() {
        // Unboxes the stored value.
        return iconResId;
    }

    public boolean hasIcon() {
        // Values of -1 and below mean no icon.
        return iconResId != null && iconResId > -1;
    }

    public boolean hasNote() {
        return !note.isEmpty();
    }

}

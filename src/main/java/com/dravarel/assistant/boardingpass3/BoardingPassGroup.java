/*
 * Holds one group's boarding passes together with the booking references that have fast track or
 * priority boarding offers, and answers display questions about the whole group. An offer check
 * looks up a pass's booking reference in the matching set, so a pass is offered a product only
 * when its reference is in that set. The compatibility value is carried along but left out of
 * equals and hashCode.
 */
package com.dravarel.assistant.boardingpass3;

import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility;
import com.dravarel.assistant.text.StringCompareKt;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

public class BoardingPassGroup {

    /**
     * May be null only when given so to the four-argument constructor; getPasses, getFirstPass and
     * hasPasses treat null as empty.
     */
    private List<BoardingPassItem> passes;
    private Set<String> fastTrackOfferIds;
    private Set<String> priorityBoardingOfferIds;

    private ModelVersionCompatibility compatibility;

    /**
     * Creates an empty group.
     */
    public BoardingPassGroup() {
        this.passes = Collections.emptyList();
        this.fastTrackOfferIds = Collections.emptySet();
        this.priorityBoardingOfferIds = Collections.emptySet();
        this.compatibility = ModelVersionCompatibility.VERSIONS_COMPATIBLE;
    }

    public BoardingPassGroup(ModelVersionCompatibility compatibility) {
        this.passes = Collections.emptyList();
        this.fastTrackOfferIds = Collections.emptySet();
        this.priorityBoardingOfferIds = Collections.emptySet();
        this.compatibility = compatibility;
    }

    public BoardingPassGroup(
            List<BoardingPassItem> passes,
            Set<String> fastTrackOfferIds,
            Set<String> priorityBoardingOfferIds,
            ModelVersionCompatibility compatibility) {
        // Stored as given, without copying, so later changes to the caller's list or sets show
        // through this group.
        this.passes = passes;
        this.fastTrackOfferIds = fastTrackOfferIds;
        this.priorityBoardingOfferIds = priorityBoardingOfferIds;
        this.compatibility = compatibility;
    }

    public BoardingPassItem getPassAt(int index) {
        // Throws IndexOutOfBoundsException for an index outside zero to size minus one, which
        // includes every index on the empty default list.
        return passes.get(index);
    }

    public List<BoardingPassItem> getPasses() {
        return passes == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(passes);
    }

    public boolean isFastTrackOffered(BoardingPassItem item) {
        // The key is the reservation number returned by getBookingReference; with the empty
        // default set this is false for every item.
        return fastTrackOfferIds.contains(item.getBookingReference());
    }

    public ModelVersionCompatibility getCompatibility() {
        return compatibility;
    }

    public boolean isPriorityBoardingOffered(BoardingPassItem item) {
        return priorityBoardingOfferIds.contains(item.getBookingReference());
    }

    public BoardingPassItem getFirstPass() {
        return passes != null && !passes.isEmpty()
                ? passes.get(0)
                : null;
    }

    /**
     * Size of all boarding passes.
     *
     * @return the size of all boarding passes
     */
    public int getPassCount() {
        // Goes through getPasses, so a null list counts as zero passes.
        return getPasses().size();
    }

    public boolean hasSsrItems() {
        // Reads the field directly, so the list must not be null here; returns true as soon as one
        // pass has a non-empty segment list.
        for (BoardingPassItem pass : passes) {
            if (pass.hasSegments()) {
                return true;
            }
        }

        return false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || BoardingPassGroup.class != o.getClass()) {
            return false;
        }

        BoardingPassGroup that = (BoardingPassGroup) o;

        // Compatibility is not compared, so two groups that differ only in it are equal.
        if (passes != null ? !passes.equals(that.passes) : that.passes != null) {
            return false;
        }

        if (fastTrackOfferIds != null ? !fastTrackOfferIds.equals(that.fastTrackOfferIds) : that.fastTrackOfferIds != null) {
            return false;
        }

        return priorityBoardingOfferIds != null ? priorityBoardingOfferIds.equals(that.priorityBoardingOfferIds) : that.priorityBoardingOfferIds == null;
    }

    public boolean hasPasses() {
        return passes != null && !passes.isEmpty();
    }

    /**
     * Checks that every pass in the group matches the first pass's
     * {@link BoardingPassItem#getLastName()} value.
     *
     * @return true if there are at least two passes and all of them match
     */
    public boolean hasSameLastName() {
        if (getPassCount() < 2) {
            return false;
        }

        // Each later pass is checked against the first pass's last name through
        // StringCompareKt.equalsIgnoreLastChar; with three passes, items 1 and 2 are each checked
        // against item 0, and the first mismatch returns false.
        String seatClass = passes.get(0).getLastName();
        for (int i = 1; i < passes.size(); i++) {
            BoardingPassItem pass = passes.get(i);

            if (!StringCompareKt.equalsIgnoreLastChar(pass.getLastName(), seatClass)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares the current time with the first pass's departure time offset by 30 days.
     *
     * @return false if the group has no passes
     */
    public boolean isExpiringSoon() {
        BoardingPassItem firstPass = getFirstPass();
        if (firstPass == null) {
            return false;
        }

        // For a UTC departure on day D, this returns true until day D plus 30 at the same time of
        // day, and also while the departure is still ahead.
        final DateTime daysThreshold = firstPass.getDepartureTime().plusDays(30);
        return DateTime.now().isBefore(daysThreshold);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, combined with the multiplier 31, so equal groups
        // share a hash.
        int result = passes != null ? passes.hashCode() : 0;

        result = 31 * result + (fastTrackOfferIds != null ? fastTrackOfferIds.hashCode() : 0);
        result = 31 * result + (priorityBoardingOfferIds != null ? priorityBoardingOfferIds.hashCode() : 0);

        return result;
    }

}

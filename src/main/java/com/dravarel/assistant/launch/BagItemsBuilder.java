/*
 * Turns a boarding pass into display rows. An optional staff-travel row comes first, then bag rows
 * parsed from the comma-separated bags text, then service rows parsed from the hash-separated SSR
 * text. Bag text is counted per code in a map, and 5KG add-ons are folded into heavier bag codes.
 * Each code then becomes one Segment with a count, a description and an icon. Priority boarding
 * adds two cabin bags and switches rows to the white icon set. Row order within each group follows
 * HashMap iteration, not the order of the input text.
 */
package com.dravarel.assistant.launch;

import android.content.Context;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass3.Segment;
import com.dravarel.assistant.boardingpass3.StaffStatus;
import com.dravarel.assistant.util.DateFormats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BagItemsBuilder {
    /**
     * Lazily captures the text between an opening bold tag and the next space-dash, so '<b>GOLF
     * -</b> Golf bag' yields GOLF.
     */
    private static final Pattern ssrCodePattern = Pattern.compile("<b>(.*?) -");
    private Context context;

    public BagItemsBuilder(Context context) {
        this.context = context;
    }

    private Segment createItem(String ssrCode, String description, int quantity, int iconResId) {
        return new Segment(ssrCode, description, quantity , iconResId);
    }

    /**
     * Priority passes always gain two CBBG, counted together with any CBBG already listed.
     */
    private String prependCabinBags(String bags) {
        return "2 x CBBG, " + (bags == null ? "" : bags);
    }

    /**
     * Null or empty text gives an empty list. Otherwise the steps must run in this order, because
     * the 5KG expansion works on counts that are already summed per code.
     */
    private List<Segment> parseCommaItems(String items, boolean boldPriority) {
        if (items == null || items.isEmpty()) {
            return Collections.emptyList();
        } else {
            String[] tokens = items.split(", ");
            Map<String, Integer> parsed = parseCounts(tokens);
            expandFiveKgBags(parsed);
            return mapToItems(parsed, boldPriority);
        }
    }

    /**
     * Changes the given rows in place and sets the note only on the four bag-weight codes; CBBG
     * and every other code keep their current note.
     */
    private List<Segment> applyNoteToBags(List<Segment> items, String note) {
        for (Segment item : items) {
            if (isBagCode(item.getSsrCode())) {
                item.setNote(note);
            }
        }
        return items;
    }

    /**
     * Builds rows for comma-parsed codes. The description comes from describeBag rather than from
     * the input text, and the quantity is the summed count.
     */
    private List<Segment> mapToItems(Map<String, Integer> countedKeys, boolean boldPriority) {
        List<Segment> bagItems = new ArrayList<>();
        for(Map.Entry<String, Integer> entry : countedKeys.entrySet()) {
            String description = describeBag(entry.getKey());
            int iconResId = iconFor(entry.getKey(), boldPriority);
            bagItems.add(createItem(entry.getKey(), description, entry.getValue(), iconResId));
        }
        return bagItems;
    }

    // Each 5KG add-on moves one bag up to the next weight class
    private Map<String, Integer> expandFiveKgBags(Map<String, Integer> counts) {
        if (counts.containsKey("5KG")) {
            // Example: {BAG=1, 5KG=2} first turns BAG into BBG, then BBG into BBG_UP, which leaves
            // {BBG_UP=1} once 5KG is removed.
            int fiveKgCount = counts.get("5KG");
            for (int i = fiveKgCount; i > 0; i--) {
                upgradeBagCount(counts);
            }
            counts.remove("5KG");
        }
        return counts;
    }

    /**
     * Callers pass only keys that are present. A count of 1 removes the key, so later containsKey
     * checks in upgradeBagCount treat that code as gone.
     */
    private Map<String, Integer> decrementItem(Map<String, Integer> counts, String key) {
        if (counts.get(key) > 1)
            counts.put(key, counts.get(key) - 1);
        else
            counts.remove(key);
        return counts;
    }

    /**
     * Each token must read '<n> x <code>', such as '2 x BAG', and repeated codes add up: '1 x BAG,
     * 2 x BAG' gives BAG=3. A token without ' x ' or with a non-numeric count throws.
     */
    private Map<String, Integer> parseCounts(String[] tokens) {
        Map<String, Integer> counted = new HashMap<>();
        for (String token : tokens) {
            String[] parts = token.split(" x ");
            int amount = Integer.parseInt(parts[0]);
            String ssrCode = parts[1];
            counted.put(ssrCode, counted.containsKey(ssrCode) ? counted.get(ssrCode) + amount : amount);
        }
        return counted;
    }

    /**
     * Maps a code to a drawable, and boldPriority selects the white variants. BBG and BBBG share
     * one icon, and unlisted codes get the generic SSR icon.
     */
    private int iconFor(String ssrCode, boolean boldPriority) {
        if (boldPriority) {
            switch (ssrCode) {
                case "BAG":
                    return R.drawable.ic_bag_15_white;
                case "BBG_UP":
                    return R.drawable.ic_bag_25_white;
                case "BBG":
                case "BBBG":
                    return R.drawable.ic_bag_20_white;
                case "CBAG":
                    return R.drawable.ic_bag_10_white;
                case "CBBG":
                    return R.drawable.ic_bag_white;
                case "MUSC":
                    return R.drawable.ic_instruments_white;
                case "SKI":
                    return R.drawable.ic_ski_white;
                case "GOLF":
                    return R.drawable.ic_golf_white;
                case "BIKE":
                    return R.drawable.ic_bike_white;
                case "BABY":
                    return R.drawable.ic_babycarriage_white;
                case "BULK":
                    return R.drawable.ic_large_sport_white;
                case "SPRT":
                    return R.drawable.ic_small_sport_white;
                case "STAFF":
                    return R.drawable.ic_staff_travel_white;
                case "BREK":
                    return R.drawable.ic_icon_breakfast_white;
                default:
                    return R.drawable.ic_other_ssr_white;
            }
        } else {
            switch (ssrCode) {
                case "BAG":
                    return R.drawable.ic_bag_15;
                case "BBG_UP":
                    return R.drawable.ic_bag_25;
                case "BBG":
                case "BBBG":
                    return R.drawable.ic_bag_20;
                case "CBAG":
                    return R.drawable.ic_bag_10;
                case "CBBG":
                    return R.drawable.ic_bag;
                case "MUSC":
                    return R.drawable.ic_instruments;
                case "SKI":
                    return R.drawable.ic_ski;
                case "GOLF":
                    return R.drawable.ic_golf;
                case "BIKE":
                    return R.drawable.ic_bike;
                case "BABY":
                    return R.drawable.ic_babycarriage;
                case "BULK":
                    return R.drawable.ic_large_sport;
                case "SPRT":
                    return R.drawable.ic_small_sport;
                case "BREK":
                    return R.drawable.ic_icon_breakfast;
                default:
                    return R.drawable.ic_other_ssr;
            }
        }
    }

    /**
     * Returns null, meaning no row, unless the type, title, first name and last name are all
     * present and the type is not STAFF_CONFIRMED.
     */
    private Segment buildStaffItem(BoardingPassDto bp) {
        if (bp.getStaffTravelType() != null &&
            bp.getStaffTravelOwnerTitle() != null &&
            bp.getStaffTravelOwnerFirstName() != null &&
            bp.getStaffTravelOwnerLastName() != null &&
            bp.getStaffTravelType() != StaffStatus.STAFF_CONFIRMED){

            String note = context.getString(R.string.boarding_pass_bottom_message_staff,
                    bp.getStaffTravelOwnerTitle(),
                    bp.getStaffTravelOwnerFirstName(),
                    bp.getStaffTravelOwnerLastName());

            String staffTravelEntryDate = bp.getStaffTravelEntryDate();
            if (staffTravelEntryDate != null) {
                // The entry date is parsed with DateFormats.utcDateTime and reformatted as
                // yyyy-MM-dd on a new line below the staff message.
                String formattedDate = DateFormats.utcDateTime.parseDateTime(staffTravelEntryDate).toString("yyyy-MM-dd");
                note += "\n" + context.getString(R.string.boarding_pass_bottom_message_date_of_entry, formattedDate);
            }

            // The staff row has quantity 0, and its icon lookup follows the same priority flag as
            // the other rows.
            return new Segment("STAFF", note, 0, iconFor("STAFF", bp.isPriorityBoarding()));
        } else {
            // no message to display
            return null;
        }
    }

    /**
     * The four bag-weight codes share one description and CBBG gets the cabin-bag text; any other
     * code is shown as its raw value.
     */
    private String describeBag(String ssrCode) {
        if (isBagCode(ssrCode))
            return context.getString(R.string.bag_description);
         else if (ssrCode.equals("CBBG"))
            return context.getString(R.string.cabin_bag_description);
        return ssrCode;
    }

    /**
     * Builds rows for hash-parsed entries. Each map key is a whole entry string, which is split
     * here into its code and its free-text description.
     */
    private List<Segment> countsToItems(Map<String, Integer> counts, boolean boldPriority) {
        List<Segment> items = new ArrayList<>(counts.size());
        for(Map.Entry<String, Integer> entry : counts.entrySet()) {
            String ssrCode = extractSsrCode(entry.getKey());
            String description = extractDescription(entry.getKey());
            int count = entry.getValue();
            int iconResId = iconFor(ssrCode, boldPriority);
            Segment item = new Segment(ssrCode, description, count, iconResId);
            items.add(item);
        }
        return items;
    }

    /**
     * Raises one bag by a weight class and prefers BAG over BBG; BBBG and BBG_UP are never
     * upgraded. With neither BAG nor BBG present only a warning is logged, and the caller still
     * drops that 5KG.
     */
    private Map<String, Integer> upgradeBagCount(Map<String, Integer> counts) {
        if (counts.containsKey("BAG")) {
            incrementItem(counts, "BBG");
            decrementItem(counts, "BAG");
        } else if (counts.containsKey("BBG")) {
            incrementItem(counts, "BBG_UP");
            decrementItem(counts, "BBG");
        } else {
            timber.log.Timber.w("There is no bag to update");
        }
        return counts;
    }

    private Map<String, Integer> incrementItem(Map<String, Integer> counts, String key) {
        counts.put(key, counts.containsKey(key) ? counts.get(key) + 1 : 1);
        return counts;
    }

    /**
     * Counts identical entry strings, so the same SSR entry listed twice becomes one row with
     * count 2.
     */
    private Map<String, Integer> countStrings(String[] tokens) {
        Map<String, Integer> counts = new HashMap<>();
        for (String token : tokens) {
            counts.put(token, counts.containsKey(token) ? counts.get(token) + 1 : 1);
        }
        return counts;
    }

    /**
     * Takes the text starting two characters after the last '>', skipping the bracket and the
     * character after it. For '<b>GOLF -</b> Golf bag' this gives 'Golf bag'.
     */
    private String extractDescription(String ssrEntry) {
        int markerIndex = ssrEntry.lastIndexOf(">");
        return ssrEntry.substring(markerIndex + 2);
    }

    /**
     * Null or empty text gives an empty list; otherwise entries are split on '#' and identical
     * entries are merged.
     */
    private List<Segment> parseHashItems(String items, boolean boldPriority) {
        if (items == null || items.isEmpty()) {
            return Collections.emptyList();
        } else {
            String[] tokens = items.split("#");
            return countsToItems(countStrings(tokens), boldPriority);
        }
    }

    private String extractSsrCode(String ssrEntry) {
        Matcher matcher = ssrCodePattern.matcher(ssrEntry);
        String name = "";
        // Keeps the last match when an entry holds several bold code prefixes; if there is no
        // match, the initial empty name is returned.
        while (matcher.find()) {
            name = matcher.group(1);
        }
        return name;
    }

    /**
     * CBBG is not in this set, so it gets neither the bag description nor the connecting-flight
     * note.
     */
    private boolean isBagCode(String ssrCode) {
        return "BAG".equals(ssrCode)
                || "BBG".equals(ssrCode)
                || "BBBG".equals(ssrCode)
                || "BBG_UP".equals(ssrCode);
    }


    public List<Segment> buildPassItems(BoardingPassDto bp) {
        List<Segment> passItems = new ArrayList<>();

        Segment staffItem = buildStaffItem(bp);
        if (staffItem != null)
            passItems.add(staffItem);

        String bags = bp.getBags();
        if (bp.isPriorityBoarding()) {
            bags = prependCabinBags(bags);
        }

        passItems.addAll(parseCommaItems(bags, bp.isPriorityBoarding()));

        // This runs before the SSR rows are added, so only bag rows from the comma text receive
        // the destination note, and SSR rows never do.
        if (bp.isConnectedFlight() && bp.isFirstSegment()) {
            applyNoteToBags(passItems, bp.getDestinationStationName());
        }

        passItems.addAll(parseHashItems(bp.getSsrsToDisplay(), bp.isPriorityBoarding()));

        return passItems;
    }
}

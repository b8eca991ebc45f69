/*
 * Works like FilteredNameCollector but for fast track: it gathers the distinct reservation numbers
 * of passes where fast track is supported but not yet taken.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NameSetCollector {
    NameSetCollector() {
    }

    public Set<String> collectReservationNumbers(List<BoardingPassItem> boardingPasses) {
        Set<String> passengerNames = new HashSet<>();
        for (BoardingPassItem boardingPass : boardingPasses) {
            BoardingPassDto pass = boardingPass.getPass();
            String name = pass.getReservationNumber();
            // Example: two passes of one reservation that both lack fast track add its number
            // once, because the set drops the duplicate.
            if (!pass.isFastTrack() && pass.isFastTrackSupported()) {
                passengerNames.add(name);
            }
        }
        return passengerNames;
    }
}

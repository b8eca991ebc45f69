/*
 * Collects the distinct reservation numbers of passes that support priority boarding but do not
 * have it yet. The HashSet drops duplicates and keeps no order.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilteredNameCollector {
	FilteredNameCollector() {
	}

	public Set<String> collectReservationNumbers(List<BoardingPassItem> boardingPasses) {
		Set<String> passengerNames = new HashSet<>();
		for (BoardingPassItem boardingPass : boardingPasses) {
			BoardingPassDto pass = boardingPass.getPass();
			String name = pass.getReservationNumber();
			boolean pb = pass.isPriorityBoarding();
			boolean pbAllowed = pass.isPriorityBoardingSupported();
			// Example: passes (not priority, supported), (priority, supported) and (not priority,
			// unsupported) yield only the first pass's number.
			if (!pb && pbAllowed) {
				passengerNames.add(name);
			}
		}
		return passengerNames;
	}
}

package com.dravarel.assistant.launch;

import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.data.BoardingPassRepository;

import e.b.d_2;

import i.b.a.b_2;
import i.b.a.e0.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TripLoader {
    BoardingPassRepository repository;

    public TripLoader() {
    }

    /**
     * Despite the name, this returns the earliest end time among passes whose start is not before
     * now. Passes missing either time are skipped, and null comes back when none qualify.
     */
    private b_2 findEarliestStart(List<BoardingPassDto> boardingPasses) {
        b_2 earliest = null;
        // The current time is taken once, so every pass is compared against the same moment.
        c_2 past = new b_2();
        for (BoardingPassDto boardingPass : boardingPasses) {
            b_2 start = boardingPass.getStartTime();
            b_2 end = boardingPass.getEndTime();
            if (start != null && end != null) {
                if (!past.b(start)) {
                    // Replaces the candidate when the current earliest is after this end, keeping
                    // the minimum end seen so far.
                    if (earliest == null || earliest.b(end)) {
                        earliest = end;
                    }
                }
            }
        }
        return earliest;
    }

    /**
     * Keeps the passes whose end time passes the d() check against the earliest end found above. A
     * null or empty input, or no qualifying pass, gives an empty list.
     */
    private List<BoardingPassDto> filterTrips(List<BoardingPassDto> boardingPasses) {
        if (boardingPasses == null || boardingPasses.isEmpty()) {
            return Collections.emptyList();
        } else {
            b_2 earliest = findEarliestStart(boardingPasses);
            if (earliest == null) {
                return Collections.emptyList();
            }
            List<BoardingPassDto> tripList = new ArrayList<>();
            for (BoardingPassDto boardingPass : boardingPasses) {
                c_2 interval = boardingPass.getEndTime();
                if (interval != null && interval.d(earliest)) {
                    tripList.add(boardingPass);
                }
            }
            return tripList;
        }
    }

    /**
     * Loads on the scheduler from e.b.r.b_2.b() and filters only successful results; every other
     * result passes through unchanged.
     */
    public d_2<BoardingPassRepository.Result> loadTrips() {
        return d_2.a(() -> repository.getBoardingPassList())
                .b(e.b.r.b_2.b())
                .a(result -> {
                    if (result instanceof BoardingPassRepository.Result.Success) {
                        BoardingPassRepository.Result.Success success = (BoardingPassRepository.Result.Success) result;
                        List<BoardingPassDto> filteredPasses = filterTrips(success.getBoardingPasses());
                        return new BoardingPassRepository.Result.Success(filteredPasses);
                    } else {
                        return result;
                    }
                });
    }
}

package com.dravarel.assistant.launch;

import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.data.BoardingPassRepository;

import io.reactivex.Observable;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TripLoader {
    BoardingPassRepository repository;

    public TripLoader() {
    }

    /**
     * Returns the earliest arrival time among passes whose departure is not before now. Passes
     * missing either time are skipped, and null comes back when none qualify.
     */
    private DateTime findEarliestArrival(List<BoardingPassDto> boardingPasses) {
        DateTime earliest = null;
        // The current time is taken once, so every pass is compared against the same moment.
        DateTime now = new DateTime();
        for (BoardingPassDto boardingPass : boardingPasses) {
            DateTime start = boardingPass.getDepartureDateTimeUtc();
            DateTime end = boardingPass.getArrivalDateTimeUtc();
            if (start != null && end != null) {
                if (!now.isAfter(start)) {
                    // Replaces the candidate when the current earliest is after this end, keeping
                    // the minimum end seen so far.
                    if (earliest == null || earliest.isAfter(end)) {
                        earliest = end;
                    }
                }
            }
        }
        return earliest;
    }

    /**
     * Keeps the passes whose end time passes the isEqual() check against the earliest end found above. A
     * null or empty input, or no qualifying pass, gives an empty list.
     */
    private List<BoardingPassDto> filterTrips(List<BoardingPassDto> boardingPasses) {
        if (boardingPasses == null || boardingPasses.isEmpty()) {
            return Collections.emptyList();
        } else {
            DateTime earliest = findEarliestArrival(boardingPasses);
            if (earliest == null) {
                return Collections.emptyList();
            }
            List<BoardingPassDto> tripList = new ArrayList<>();
            for (BoardingPassDto boardingPass : boardingPasses) {
                DateTime arrival = boardingPass.getArrivalDateTimeUtc();
                if (arrival != null && arrival.isEqual(earliest)) {
                    tripList.add(boardingPass);
                }
            }
            return tripList;
        }
    }

    /**
     * Loads on the scheduler from Schedulers.io() and filters only successful results; every other
     * result passes through unchanged.
     */
    public Observable<BoardingPassRepository.Result> loadTrips() {
        return Observable.fromCallable(() -> repository.getBoardingPassList())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(result -> {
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

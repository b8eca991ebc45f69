/*
 * Turns trip-loading results into a stream of BoardingPassGroup values and decides when the
 * notifier should refresh for a changed pass. observeVersionStatus maps each result from
 * TripLoader through resolveVersionStatus. That method picks a compatibility status by result type
 * and, on success, builds items and offer sets via buildPassGroup. The five dependency fields are
 * set from outside before any call.
 */
package com.dravarel.assistant.floatingBubble.model;

import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility;
import com.dravarel.assistant.boardingpass3.BoardingPassGroup;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.launch.BagItemsBuilder;
import com.dravarel.assistant.launch.FilteredNameCollector;
import com.dravarel.assistant.launch.NameSetCollector;
import com.dravarel.assistant.launch.TripLoader;
import com.dravarel.assistant.data.BoardingPassRepository.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BubblePresenter {

    /**
     * Package-private so BubblePresenterMembersInjector can set them. All five must be set before
     * observeVersionStatus or handleVersionChange runs.
     */
    TripLoader repository;
    BagItemsBuilder itemsBuilder;
    BubbleNotifier notifier;
    NameSetCollector fastTrackOfferCollector;
    FilteredNameCollector priorityOfferCollector;

    private BoardingPassGroup resolveVersionStatus(Result result) {

        // Error and Empty carry no passes, so they only mark a compatibility status. A Result of
        // any other type gives a default group.
        if (result instanceof Result.Error)
            return new BoardingPassGroup(ModelVersionCompatibility.RECEIVED_MODEL_VERSION_HIGHER);
        else if (result instanceof Result.Empty)
            return new BoardingPassGroup(ModelVersionCompatibility.RECEIVED_MODEL_VERSION_LOWER);
        else if (result instanceof Result.Success)
            return buildPassGroup(((Result.Success) result).getBoardingPasses());
        else
            return new BoardingPassGroup();
    }

    private BoardingPassGroup buildPassGroup(List<BoardingPassDto> rawPasses) {

        List<BoardingPassItem> items = new ArrayList<>();
        for (BoardingPassDto pass : rawPasses) {
            // Passes needing a manual check or marked isLateCheckIn get an empty item list instead
            // of built items.
            if (pass.requiresManualCheck() || pass.isLateCheckIn())
                items.add(new BoardingPassItem(pass, Collections.emptyList()));
            else
                items.add(new BoardingPassItem(pass, itemsBuilder.buildPassItems(pass)));
        }

        // Both offer collectors scan the full item list, including items whose lists are empty.
        Set<String> fastTrackOffers = fastTrackOfferCollector.collectReservationNumbers(items);
        Set<String> priorityOffers = priorityOfferCollector.collectReservationNumbers(items);

        return new BoardingPassGroup(items, fastTrackOffers, priorityOffers, ModelVersionCompatibility.VERSIONS_COMPATIBLE);
    }

    /**
     * Decides whether the notifier should refresh. With no old item, or a changed flight
     * number, it refreshes only when the new item has a gate. Otherwise it refreshes when
     * the gate changed, including going from null to non-null.
     */
    private boolean needsUpdate(BoardingPassItem oldItem, BoardingPassItem newItem) {
        // A gate that changes from a value to null also counts as changed, since equals(null) is
        // false.
        if (oldItem == null || !newItem.getFlightNumber().equals(oldItem.getFlightNumber()))
            return newItem.getGate() != null;
        else if (oldItem.getGate() == null)
            return newItem.getGate() != null;
        else
            return !oldItem.getGate().equals(newItem.getGate());
    }

    public io.reactivex.Observable<BoardingPassGroup> observeVersionStatus() {

        // The mapping and all downstream work run on the io scheduler, so subscribers receive
        // groups off the main thread.
        return repository.loadTrips()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(this::resolveVersionStatus);
    }

    public void handleVersionChange(BoardingPassItem oldPass, BoardingPassItem newPass) {
        if (needsUpdate(oldPass, newPass))
            notifier.refresh(newPass);
    }
}

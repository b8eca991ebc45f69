/*
 * Mirrors two persisted first-time flags in ObservableBoolean fields so bound views can react to
 * them. The constructor reads each flag once. Afterwards, the mark methods write the stored flag
 * first and then set the matching observable to false, keeping the two in step. Nothing here sets
 * an observable back to true.
 */
package com.dravarel.assistant.floatingBubble.model;

import androidx.databinding.ObservableBoolean;

import com.dravarel.assistant.launch.FirstNfcLaunchPrefs;
import com.dravarel.assistant.launch.FirstNfcSwipePrefs;

import kotlin.jvm.internal.Intrinsics;

public final class NfcFirstSwipeState {
    private final ObservableBoolean firstLaunchObservable;

    private final ObservableBoolean firstSwipeObservable;

    private final FirstNfcLaunchPrefs firstLaunchFlag;

    private final FirstNfcSwipePrefs firstSwipeFlag;

    public final boolean isFirstLaunch() {
        return this.firstLaunchObservable.get();
    }

    public final boolean isFirstSwipe() {
        return this.firstSwipeObservable.get();
    }

    public NfcFirstSwipeState(FirstNfcLaunchPrefs isNfcFirstLaunch, FirstNfcSwipePrefs isFirstNfcSwipe) {
        // Throws on a null argument before anything is read.
        Intrinsics.checkParameterIsNotNull(isNfcFirstLaunch, "isNfcFirstLaunch");
        Intrinsics.checkParameterIsNotNull(isFirstNfcSwipe, "isFirstNfcSwipe");
        this.firstLaunchFlag = isNfcFirstLaunch;
        this.firstSwipeFlag = isFirstNfcSwipe;
        // Initial values come from the stored flags, which are read only here.
        this.firstLaunchObservable = new ObservableBoolean(this.firstLaunchFlag.isFirstNfcLaunch());
        this.firstSwipeObservable = new ObservableBoolean(this.firstSwipeFlag.isFirstNfcSwipe());
    }

    public final ObservableBoolean getFirstSwipeObservable() {
        return this.firstSwipeObservable;
    }

    public final void markFirstLaunchDone() {
        this.firstLaunchFlag.markFirstNfcLaunch();
        this.firstLaunchObservable.set(false);
    }

    public final void markFirstSwipeDone() {
        this.firstSwipeFlag.markFirstNfcSwipe();
        this.firstSwipeObservable.set(false);
    }
}

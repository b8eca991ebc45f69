/*
 * Relays app-chosen events from the broadcast receiver to the UI: notifyAppChosen pushes a Unit
 * into a PublishSubject, and getAppChosenStream exposes that subject delivered on the Android main
 * thread.
 */
package com.dravarel.assistant.feedback;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackProxy {
    private final io.reactivex.subjects.PublishSubject<Unit> appChosenSubject;
    private final io.reactivex.Observable<Unit> appChosenStream;

    public FeedbackProxy() {
        io.reactivex.subjects.PublishSubject<Unit> subject = io.reactivex.subjects.PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.appChosenSubject = subject;

        // Built once, so every subscriber gets events on the main thread; a PublishSubject replays
        // nothing, so events sent before subscribing are lost.
        io.reactivex.Observable<Unit> oberservable = this.appChosenSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(oberservable, "appChosenSubject.observe\u2026dSchedulers.mainThread())");
        this.appChosenStream = oberservable;
    }

    public final io.reactivex.Observable<Unit> getAppChosenStream() {
        return this.appChosenStream;
    }

    public final void notifyAppChosen() {
        this.appChosenSubject.onNext(Unit.INSTANCE);
    }
}

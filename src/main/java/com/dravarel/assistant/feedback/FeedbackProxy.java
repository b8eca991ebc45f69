package com.dravarel.assistant.feedback;

import g.l;
import g.p.c.h_2;

/**
 * Bridges the broadcast receiver and the fragment. It only works if both are injected with the
 * same instance.
 */
public final class FeedbackProxy {
    private final e.b.s.a_2<l> appChosenSubject;
    private final e.b.d_2<l> appChosenStream;

    public FeedbackProxy() {
        e.b.s.a_2<l> subject = e.b.s.a_2.d();
        h_2.a(subject, "PublishSubject.create()");
        this.appChosenSubject = subject;

        // Subscribers are always called on the main thread, whatever thread notifyAppChosen runs
        // on.
        e.b.d_2<l> oberservable = this.appChosenSubject.a(e.b.k.c.a_2.a());
        h_2.a(oberservable, "appChosenSubject.observe\u2026dSchedulers.mainThread())");
        this.appChosenStream = oberservable;
    }

    public final e.b.d_2<l> getAppChosenStream() {
        return this.appChosenStream;
    }

    /**
     * A PublishSubject does not replay, so an event emitted while nothing is subscribed is lost.
     */
    public final void notifyAppChosen() {
        this.appChosenSubject.a(l.a);
    }
}

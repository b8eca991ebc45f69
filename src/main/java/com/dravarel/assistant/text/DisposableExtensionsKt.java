package com.dravarel.assistant.text;

import e.b.l.a_2;
import e.b.l.b_2;

import g.p.c.h_2;

public final class DisposableExtensionsKt {
    /**
     * Registers the disposable with the composite, so disposing the composite also disposes this
     * one.
     */
    public static final void addTo(b_2 $this$addTo,
    a_2 compositeDisposable) {
        h_2.b($this$addTo, "$this$addTo");
        h_2.b(compositeDisposable, "compositeDisposable");

        compositeDisposable.c($this$addTo);
    }
}

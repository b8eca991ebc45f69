/*
 * Kotlin-style extension that registers a disposable with a CompositeDisposable. Both arguments
 * are null-checked, and the check throws before add is reached.
 */
package com.dravarel.assistant.text;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableExtensionsKt {
    public static final void addTo(Disposable $this$addTo,
    CompositeDisposable compositeDisposable) {
        Intrinsics.checkParameterIsNotNull($this$addTo, "$this$addTo");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");

        compositeDisposable.add($this$addTo);
    }
}

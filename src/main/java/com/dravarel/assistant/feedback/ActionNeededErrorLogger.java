/*
 * Shared error consumer that logs any throwable from an Rx stream with Timber at error level,
 * under a fixed message.
 */
package com.dravarel.assistant.feedback;

final class ActionNeededErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ActionNeededErrorLogger INSTANCE = new ActionNeededErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable, "Unexpected behaviour, action needed");
    }
}

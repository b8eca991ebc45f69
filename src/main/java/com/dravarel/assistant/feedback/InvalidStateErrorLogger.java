/*
 * Error consumer for the view model's input stream; logs the throwable with Timber under an
 * invalid-state message.
 */
package com.dravarel.assistant.feedback;

final class InvalidStateErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final InvalidStateErrorLogger INSTANCE = new InvalidStateErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable, "Invalid action state");
    }
}

/*
 * Error consumer for the fragment's subscription to the app-chosen stream; logs the throwable with
 * Timber at error level.
 */
package com.dravarel.assistant.feedback;

final class MailChosenErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final MailChosenErrorLogger INSTANCE = new MailChosenErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable, "Unexpected behaviour at mail app chosen stream");
    }
}

package com.dravarel.assistant.feedback;

/**
 * Error consumer for the app-chosen stream. After an error no further choices set appChosen.
 */
final class MailChosenErrorLogger<T> implements e.b.n.d_2<Throwable> {
    public static final MailChosenErrorLogger INSTANCE = new MailChosenErrorLogger<>();

    @Override
    public final void a(Throwable throwable) {
        j.a.a_2.a(throwable, "Unexpected behaviour at mail app chosen stream");
    }
}

package com.dravarel.assistant.feedback;

/**
 * Error consumer for the output-action subscription. It logs and does not rethrow, and the
 * subscription still ends.
 */
final class ActionNeededErrorLogger<T> implements e.b.n.d_2<Throwable> {
    public static final ActionNeededErrorLogger INSTANCE = new ActionNeededErrorLogger<>();

    @Override
    public final void a(Throwable throwable) {
        j.a.a_2.a(throwable, "Unexpected behaviour, action needed");
    }
}

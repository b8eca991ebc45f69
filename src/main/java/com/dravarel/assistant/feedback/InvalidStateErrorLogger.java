package com.dravarel.assistant.feedback;

/**
 * Error consumer for the debounced input pipeline. Once it runs, that pipeline is finished.
 */
final class InvalidStateErrorLogger<T> implements e.b.n.d_2<Throwable> {
    public static final InvalidStateErrorLogger INSTANCE = new InvalidStateErrorLogger<>();

    @Override
    public final void a(Throwable throwable) {
        j.a.a_2.a(throwable, "Invalid action state");
    }
}

package com.dravarel.assistant.text;

/**
 * Accepts any value and does nothing with it, so a result can be discarded explicitly.
 */
public final class IgnoreKt {
    public static final void ignore(Object $this$ignore) {
    }
}

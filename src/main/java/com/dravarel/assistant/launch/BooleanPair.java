/*
 * Holds two booleans fixed at construction and reads them back; no method here changes either
 * value afterwards.
 */
package com.dravarel.assistant.launch;

public class BooleanPair {

    private boolean first;

    private boolean second;

    public BooleanPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public boolean getSecond() {
        return second;
    }

    public boolean getFirst() {
        return first;
    }
}

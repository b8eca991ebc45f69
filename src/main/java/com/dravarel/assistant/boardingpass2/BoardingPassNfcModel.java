/*
 * Immutable pair of a boarding-pass JSON string and its model version, with value equality over
 * both fields. The constructor rejects a null JSON argument through Kotlin's Intrinsics check, so
 * instances built through it always hold non-null JSON.
 */
package com.dravarel.assistant.boardingpass2;

import kotlin.jvm.internal.Intrinsics;

public final class BoardingPassNfcModel {
    private final String boardingPassAsJson;
    private final int boardingPassModelVersion;

    public BoardingPassNfcModel(String boardingPassAsJson, int boardingPassModelVersion) {
        // Throws at once on a null JSON argument, so the null branch in hashCode is never reached
        // for instances built here.
        Intrinsics.checkParameterIsNotNull(boardingPassAsJson, "boardingPassAsJson");
        this.boardingPassAsJson = boardingPassAsJson;
        this.boardingPassModelVersion = boardingPassModelVersion;
    }

    public final String getBoardingPassAsJson() {
        return this.boardingPassAsJson;
    }

    public final int getBoardingPassModelVersion() {
        return this.boardingPassModelVersion;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BoardingPassNfcModel) {
                BoardingPassNfcModel boardingPassNfcModel = (BoardingPassNfcModel) obj;
                // Both parts must match: identical JSON text with a different version, or the
                // reverse, is not equal.
                if (Intrinsics.areEqual(this.boardingPassAsJson, boardingPassNfcModel.boardingPassAsJson) && this.boardingPassModelVersion == boardingPassNfcModel.boardingPassModelVersion) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: JSON whose hashCode is h and version 3 give h*31+3, in wrapping int arithmetic.
        return ((this.boardingPassAsJson != null ? this.boardingPassAsJson.hashCode() : 0) * 31) + this.boardingPassModelVersion;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BoardingPassNfcModel(boardingPassAsJson=");
        sb.append(this.boardingPassAsJson);
        sb.append(", boardingPassModelVersion=");
        sb.append(this.boardingPassModelVersion);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Immutable value holding a drawable id, a title and a message for one onboarding page. Equality
 * and hashing use all three fields and accept null strings.
 */
package com.dravarel.assistant.nfcOnboarding;

import kotlin.jvm.internal.Intrinsics;

public final class NfcOnboardingPage {
    private final int imageId;
    private final String message;
    private final String title;

    public NfcOnboardingPage(int imageId, String title, String message) {
        this.imageId = imageId;
        this.title = title;
        this.message = message;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NfcOnboardingPage) {
                NfcOnboardingPage nfcOnboardingPage = (NfcOnboardingPage) obj;
                // Intrinsics.areEqual treats two nulls as equal, so pages with null titles or
                // messages can still match.
                if (this.imageId == nfcOnboardingPage.imageId && Intrinsics.areEqual(this.title, nfcOnboardingPage.title) && Intrinsics.areEqual(this.message, nfcOnboardingPage.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null. For imageId
        // 1 and null title and message: (31 + 0) * 31 + 0 = 961.
        int i = this.imageId * 31;
        String titleValue = this.title;
        int messageHash = 0;
        int hashCode = (i + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String messageValue = this.message;
        if (messageValue != null) {
            messageHash = messageValue.hashCode();
        }
        return hashCode + messageHash;
    }

    /**
     * Builds the text "NfcOnboarding(imageId=…, title=…, message=…)", printing null fields as
     * "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NfcOnboarding(imageId=");
        sb.append(this.imageId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}

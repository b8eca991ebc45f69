/*
 * Holds five UTM values and turns them into one URL-encoded query string, meant for a Play Store
 * referrer. toParameters lists the fields as utm_ pairs in a fixed order.
 * StoreLinkBuilder.toQueryString drops null or blank values and joins the rest as key=value with
 * '&'. The whole string is then percent-encoded as one value. Setters change four of the fields
 * between builds.
 */
package com.dravarel.commons.utils.link;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds the URL-encoded referrer parameter string
 */
public final class BubbleLinkBuilder {
    private String source;
    private String medium;
    private String term;
    private String content;
    private String campaign;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BubbleLinkBuilder() {
        // A mask of 31 has all five bits set, so every argument is replaced by null.
        this(null, null, null, null, null, 31, null);
    }

    public BubbleLinkBuilder(String source, String medium, String term, String content, String campaign) {
        this.source = source;
        this.medium = medium;
        this.term = term;
        this.content = content;
        this.campaign = campaign;
    }

    public BubbleLinkBuilder(String str, String str2, String str3, String str4, String str5, int i, DefaultConstructorMarker marker) {
        // Bit n of the mask (1, 2, 4, 8, 16) marks argument n as not supplied, and it then becomes
        // null. For example, a mask of 6 nulls medium and term but keeps str, str4 and str5.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5);
    }

    private final Map<String, String> toParameters() {
        // This order is the order in the referrer. term has no setter and comes only from the
        // constructors.
        return MapsKt.mapOf(TuplesKt.to("utm_source", this.source), TuplesKt.to("utm_medium", this.medium), TuplesKt.to("utm_term", this.term), TuplesKt.to("utm_content", this.content), TuplesKt.to("utm_campaign", this.campaign));
    }

    public final String build() {
        try {
            // The joined string is encoded as a whole, so '=' and '&' become %3D and %26. For
            // example, source "app" and medium "ad" give "utm_source%3Dapp%26utm_medium%3Dad".
            // With all fields null or blank, the result is an empty string.
            String encode = URLEncoder.encode(StoreLinkBuilder.toQueryString(toParameters()), "UTF-8");
            Intrinsics.checkExpressionValueIsNotNull(encode, "URLEncoder.encode(parameters, UTF_8)");
            return encode;
        } catch (Throwable thrown) {
            // Any exception, including the checked one from URLEncoder, is rethrown unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void setCampaign(final String str) {
        this.campaign = str;
    }

    public final void setContent(final String str) {
        this.content = str;
    }

    public final void setMedium(final String str) {
        this.medium = str;
    }

    public final void setSource(final String str) {
        this.source = str;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BubbleLinkBuilder) {
                BubbleLinkBuilder bubbleLinkBuilder = (BubbleLinkBuilder) o;
                // Equal only when all five fields match. Two nulls count as equal.
                if (Intrinsics.areEqual(this.source, bubbleLinkBuilder.source) && Intrinsics.areEqual(this.medium, bubbleLinkBuilder.medium) && Intrinsics.areEqual(this.term, bubbleLinkBuilder.term) && Intrinsics.areEqual(this.content, bubbleLinkBuilder.content) && Intrinsics.areEqual(this.campaign, bubbleLinkBuilder.campaign)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same five fields as equals. A null
        // field adds 0.
        return ((((((((this.source != null ? this.source.hashCode() : 0) * 31) + (this.medium != null ? this.medium.hashCode() : 0)) * 31) + (this.term != null ? this.term.hashCode() : 0)) * 31) + (this.content != null ? this.content.hashCode() : 0)) * 31) + (this.campaign != null ? this.campaign.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReferrerBuilder(source=" + this.source + ", medium=" + this.medium + ", term=" + this.term + ", content=" + this.content + ", campaign=" + this.campaign + ")";
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erasure makes this cast unchecked, so the original exception leaves as it is.
        throw (T) thrown;
    }
}

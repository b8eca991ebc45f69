/*
 * Builds a Play Store details URL for one package, with optional launch and referrer query
 * parameters. The referrer is set only through configure, which fills a fresh BubbleLinkBuilder
 * and stores its encoded output. build joins id, referrer and launch through
 * StoreLinkBuilder.toQueryString, which leaves out any null or blank value.
 */
package com.dravarel.commons.utils.link;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * BubbleLinkOptions class allows to build a valid GooglePlay URL with correct referrer parameters
 */
public final class BubbleLinkOptions {

    private final String packageName;
    private Boolean launch;
    private String referrer;

    static {
        new Companion(null);
    }

    public BubbleLinkOptions(String packageName, Boolean launch) {
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        this.packageName = packageName;
        this.launch = launch;
    }

    public BubbleLinkOptions(String str, Boolean bool, int i, DefaultConstructorMarker marker) {
        // Bit 2 of the mask marks launch as not supplied, so it becomes null. The package name is
        // always passed through.
        this(str, (i & 2) != 0 ? null : bool);
    }

    /**
     * Build GooglePlay URL from params provided by <b>packageName</b> and <b>launch</b> as query parameters
     * and if available <b>referrer</b>
     *
     * @return application link on GooglePlay
     */
    public final String build() {
        return StoreLinkBuilder.PLAY_STORE_HOST + '?' +
                StoreLinkBuilder.toQueryString(MapsKt.mapOf(TuplesKt.to(StoreLinkBuilder.PLAY_STORE_ID_TAG, packageName),
                        TuplesKt.to(StoreLinkBuilder.PLAY_STORE_REFERRER_TAG, referrer),
                        TuplesKt.to(StoreLinkBuilder.PLAY_STORE_LAUNCH_TAG, launch != null ? String.valueOf(launch.booleanValue()) : null)));
    }

    /**
     * Configures the referrer through a {@link BubbleLinkBuilder} and stores its built value
     */
    public final void configure(final Function1<? super BubbleLinkBuilder, Unit> block) {

        Intrinsics.checkParameterIsNotNull(block, "block");
        // A new builder on each call means a later configure replaces the earlier referrer
        // completely.
        final BubbleLinkBuilder builder = new BubbleLinkBuilder(null, null, null, null, null, 31, null);
        block.invoke(builder);
        // If the block sets nothing, the referrer becomes an empty string, and build then leaves
        // it out.
        referrer = builder.build();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BubbleLinkOptions) {
                BubbleLinkOptions bubbleLinkOptions = (BubbleLinkOptions) o;
                // Only packageName and launch are compared. Two options that differ only in
                // referrer are equal, and hashCode matches this.
                if (!Intrinsics.areEqual(packageName, bubbleLinkOptions.packageName) || !Intrinsics.areEqual(launch, bubbleLinkOptions.launch)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((packageName != null ? packageName.hashCode() : 0) * 31) + (launch != null ? launch.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlayStoreLinkBuilder(packageName=" + packageName + ", launch=" + launch + ")";
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

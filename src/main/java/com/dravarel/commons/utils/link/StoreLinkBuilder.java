package com.dravarel.commons.utils.link;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class contains some helpful methods to operate with URI's
 */
public final class StoreLinkBuilder {

    /**
     * Define constant values for building proper Play Store Link
     */
    static final String PLAY_STORE_HOST = "https://play.google.com/store/apps/details";
    static final String PLAY_STORE_ID_TAG = "id";
    static final String PLAY_STORE_REFERRER_TAG = "referrer";
    static final String PLAY_STORE_LAUNCH_TAG = "launch";

    /**
     * Build URI for Play Store
     *
     * @param packageName Application package name
     * @param configure   Anonymous function to configure <b>BubbleLinkOptions</b> object
     * @return Play Store Application Link as String
     */
    public static final String buildPlayStoreLink(String packageName, Function1<? super BubbleLinkOptions, Unit> configure) {
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(configure, "configure");
        // Mask 2 leaves launch null unless configure sets it.
        final BubbleLinkOptions options = new BubbleLinkOptions(packageName, null, 2, null);
        // configure runs before build, so everything it sets, including the referrer, lands in the
        // link.
        configure.invoke(options);
        return options.build();
    }

    /**
     * Convert Map with query parameters to query string
     *
     * @param parameters Map with query parameters and its values
     * @return Query string contains non-null and non-blank parameters
     */
    public static final String toQueryString(Map parameters) {
        // Neither keys nor values are URL-encoded; a value holding '&' or '=' must be encoded
        // beforehand.
        return joinNonEmpty(parameters);
    }

    /**
     * Join to String non-null and non-blank parameters
     *
     * @param parameters Map with query parameters and its values
     * @return Map without null and blank parameters as single String
     */

    private static final String joinNonEmpty(Map<String, String> parameters) {
        // LinkedHashMap keeps the caller's order, so parameters appear in the URL as given.
        Map<String, String> nonEmptyParameters = new LinkedHashMap<>();

        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            String value = entry.getValue();
            if (value != null && !StringsKt.isBlank(value)) {
                nonEmptyParameters.put(entry.getKey(), entry.getValue());
            }
        }

        Collection<String> pairs = new ArrayList<>(nonEmptyParameters.size());
        for (Map.Entry<String, String> entry : nonEmptyParameters.entrySet()) {
            pairs.add(entry.getKey() + "=" + entry.getValue());
        }

        // A limit of -1 means no truncation; an empty or all-blank map yields "".
        return CollectionsKt.joinToString(pairs, "&", "", "", -1, "...", null);
    }
}

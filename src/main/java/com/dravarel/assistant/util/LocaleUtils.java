/*
 * Picks the app locale from the device default. A supported language keeps the full default
 * locale, so pl_PL stays pl_PL, while de_DE falls back to ENGLISH.
 */
package com.dravarel.assistant.util;

import java.util.Arrays;
import java.util.Locale;

public class LocaleUtils {

    public static final String[] SUPPORTED_LANGUAGES = new String[]{"en", "pl"};

    public static Locale getAppLocale() {
        if (Arrays.asList(SUPPORTED_LANGUAGES).contains(Locale.getDefault().getLanguage())) {
            return Locale.getDefault();
        }
        //default locale
        return Locale.ENGLISH;
    }
}

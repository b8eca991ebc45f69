package com.dravarel.assistant.util;

public class VersionUtils {
    /**
     * Returns -1, 0 or 1. Each part must parse as an integer, or Integer.valueOf throws
     * NumberFormatException. Parts are compared as strings first, so "1.01" and "1.1" reach the
     * numeric step and compare equal there.
     */
    public static int compareVersions(String version1, String version2) {
        String[] vals1 = version1.split("\\.");
        String[] vals2 = version2.split("\\.");
        int i = 0;
        // set index to first non-equal ordinal or length of shortest version string
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        // compare first non-equal ordinal number
        if (i < vals1.length && i < vals2.length) {
            // Numeric comparison makes 10 > 9, where a string comparison would not.
            int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
            return Integer.signum(diff);
        } else {
            // the strings are equal or one string is a substring of the other
            // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
            return Integer.signum(vals1.length - vals2.length);
        }
    }
}

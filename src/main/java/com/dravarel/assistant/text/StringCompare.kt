package com.dravarel.assistant.text

/**
 * Strings of length 0 or 1 are returned unchanged, so "a" and "b" compare unequal while "ab" and
 * "ac" compare equal.
 */
private fun String.dropLastChar(): String = if (length > 1) substring(0, lastIndex) else this

/**
 * Compares two strings ignoring their last character.
 * @param str1 First string to compare.
 * @param str2 Second string to compare.
 * @return true if substrings are equal, false if respectively not equal.
 */
fun equalsIgnoreLastChar(str1: String, str2: String): Boolean = str1.dropLastChar() == str2.dropLastChar()

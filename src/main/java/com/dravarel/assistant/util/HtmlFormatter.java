/*
 * Static helpers: one turns an HTML string into styled text through the call that matches the API
 * level, and two scale dp values by the screen density.
 */
package com.dravarel.assistant.util;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;

/**
 * Renders HTML text and converts density-independent sizes to pixels.
 */
public class HtmlFormatter {

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the mode is required; the legacy mode keeps the older call's output.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static float dpToPx(Context context, int dp) {
        return convertDimension(context, dp);
    }

    public static float convertDimension(Context context, float dp) {
        // Multiplies by the display density, for example 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

/*
 * Sets a TextView's text to the result of HtmlFormatter.fromHtml. Both arguments are null-checked,
 * and the check throws before the text is set.
 */
package com.dravarel.assistant.util.ui;

import android.widget.TextView;

import com.dravarel.assistant.util.HtmlFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewExtensionsKt {
    private TextViewExtensionsKt() {
    }

    public static final void setTranslatedText(TextView textView,
    String text) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        Intrinsics.checkParameterIsNotNull(text, "text");

        textView.setText(HtmlFormatter.fromHtml(text));

    }
}

package com.dravarel.assistant.util.ui;

import android.widget.TextView;

import com.dravarel.assistant.util.HtmlFormatter;

import g.p.c.h_2;

public final class TextViewExtensionsKt {
    private TextViewExtensionsKt() {
    }

    /**
     * Both arguments are null-checked first, and the text is rendered as HTML.
     */
    public static final void setTranslatedText(TextView textView,
    String text) {
        h_2.b(textView, "textView");
        h_2.b(text, "text");

        textView.setText(HtmlFormatter.fromHtml(text));

    }
}

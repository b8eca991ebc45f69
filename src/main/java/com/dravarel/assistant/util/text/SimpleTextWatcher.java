/*
 * Lets a subclass override only the TextWatcher callbacks it needs; the rest stay empty.
 */
package com.dravarel.assistant.util.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher whose callbacks do nothing unless overridden.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

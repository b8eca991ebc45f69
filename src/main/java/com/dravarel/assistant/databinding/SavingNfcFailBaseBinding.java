/*
 * Holds the button and update message views of a failed NFC save screen, plus the click listener
 * that subclasses put on the button through setOnClickListener. The title and image views passed
 * to the constructor are not kept as fields.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SavingNfcFailBaseBinding extends ViewDataBinding {
    protected View.OnClickListener mOnClickListener;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatTextView updateMessage;
    protected SavingNfcFailBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.appcompat.widget.AppCompatTextView failTitle
        , androidx.appcompat.widget.AppCompatImageView savingNfcFailImageView
        , androidx.appcompat.widget.AppCompatTextView updateMessage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.updateMessage = updateMessage;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

}

/*
 * Holds the image, message and title views of an NFC onboarding page for subclasses to bind. The
 * guideline passed to the constructor is only accepted as a parameter and is not kept as a field.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class NfcOnboardingItemBaseBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final AppCompatTextView message;
    public final AppCompatTextView title;
    protected NfcOnboardingItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline imageTitleGuideline
        , androidx.appcompat.widget.AppCompatImageView image
        , androidx.appcompat.widget.AppCompatTextView message
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.message = message;
        this.title = title;
    }
}

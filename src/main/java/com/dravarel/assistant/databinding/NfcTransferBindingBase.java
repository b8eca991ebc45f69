/*
 * Abstract binding for the NFC-off screen. It stores the icon, exit button, action button, message
 * text and title text, plus a protected NfcOffFragment that the subclass sets through setHandler
 * and uses as the target of clicks. The two guidelines are consumed only for positional mapping.
 */
package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.nfcTransfer.NfcOffFragment;

public abstract class NfcTransferBindingBase extends ViewDataBinding {

    public final ImageView icon;

    public final ImageView nfcOnboardingExitButton;

    public final Button actionButton;

    public final TextView messageText;

    public final TextView titleText;

    /**
     * Null until setHandler runs; the subclass's click handling checks for null before calling it.
     */
    protected NfcOffFragment fragment;

    protected NfcTransferBindingBase(Object bindingComponent, View view, int i, Guideline guideline, Guideline guideline2, ImageView imageView, ImageView imageView2, Button button, TextView textView, TextView textView2) {
        super(bindingComponent, view, i);
        this.icon = imageView;
        this.nfcOnboardingExitButton = imageView2;
        this.actionButton = button;
        this.messageText = textView;
        this.titleText = textView2;
    }

    public abstract void setHandler(NfcOffFragment nfcOffFragment);
}

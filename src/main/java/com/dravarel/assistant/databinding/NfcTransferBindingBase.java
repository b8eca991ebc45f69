package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.nfcTransfer.NfcOffFragment;

/**
 * Base for the NFC-off screen, which holds the fragment that handles clicks.
 */
public abstract class NfcTransferBindingBase extends ViewDataBinding {

    public final ImageView nfcIcon;

    public final ImageView secondaryIcon;

    public final Button actionButton;

    public final TextView nfcTurnedOffMessage;

    public final TextView nfcTurnedOffTitle;

    protected NfcOffFragment fragment;

    /**
     * The guidelines are used only for layout mapping and are not stored.
     */
    protected NfcTransferBindingBase(Object bindingComponent, View view, int i, Guideline guideline, Guideline guideline2, ImageView imageView, ImageView imageView2, Button button, TextView textView, TextView textView2) {
        super(bindingComponent, view, i);
        this.nfcIcon = imageView;
        this.secondaryIcon = imageView2;
        this.actionButton = button;
        this.nfcTurnedOffMessage = textView;
        this.nfcTurnedOffTitle = textView2;
    }

    /**
     * Implementations store the fragment; the click listeners read it when a click happens.
     */
    public abstract void setFragment(NfcOffFragment nfcOffFragment);
}

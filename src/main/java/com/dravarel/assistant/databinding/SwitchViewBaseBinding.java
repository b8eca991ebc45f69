/*
 * Holds the background layout and thumb button of a switch control, plus a SwitchView reference
 * that subclasses set through setSwitchView. The constructor's switchLayout becomes
 * backgroundLayout and switchButton becomes thumbButton.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.mainScreen.SwitchView;

public abstract class SwitchViewBaseBinding extends ViewDataBinding {
    protected SwitchView mSwitchView;
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final AppCompatImageButton thumbButton;
    protected SwitchViewBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout switchLayout
        , androidx.appcompat.widget.AppCompatImageButton switchButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundLayout = switchLayout;
        this.thumbButton = switchButton;
    }
    public abstract void setSwitchView(@Nullable SwitchView switchView);

}

/*
 * Abstract binding for the main buttons screen. It keeps the included SwitchItemBinding, the main
 * layout, logo, tutorial button and share icon, plus a protected MainFragment that subclasses set
 * through setViewModel. The two guidelines are accepted only for positional mapping and are not
 * stored.
 */
package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.mainScreen.MainFragment;

public abstract class MainButtonsBindingBase extends ViewDataBinding {

    public final SwitchItemBinding buttons;

    public final ConstraintLayout mainLayout;

    public final ImageView logo;

    public final Button tutorialButton;

    public final ImageView shareIcon;

    protected MainFragment fragment;

    protected MainButtonsBindingBase(Object bindingComponent, View view, int i, SwitchItemBinding switchItemBinding, Guideline guideline, Guideline guideline2, ConstraintLayout constraintLayout, ImageView imageView, Button button, ImageView imageView2) {
        super(bindingComponent, view, i);
        this.buttons = switchItemBinding;
        // Marks the included binding as contained by this one, so that a rebind requested by the
        // included buttons is routed through this binding.
        setContainedBinding(this.buttons);
        this.mainLayout = constraintLayout;
        this.logo = imageView;
        this.tutorialButton = button;
        this.shareIcon = imageView2;
    }

    public abstract void setViewModel(MainFragment mainFragment);
}

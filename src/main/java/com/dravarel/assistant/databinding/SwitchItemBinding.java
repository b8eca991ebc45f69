/*
 * Declares the binding for a switch row: a root layout holding an icon, a SwitchView, an arrow and
 * a title, with a MainFragment as its only variable.
 */
package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.mainScreen.MainFragment;
import com.dravarel.assistant.mainScreen.SwitchView;

public abstract class SwitchItemBinding extends ViewDataBinding {
  /**
   * Despite the name, its type is the MainFragment class, and it is protected so subclasses can
   * read it.
   */
  protected MainFragment viewModel;

  public final ConstraintLayout rootLayout;

  public final ImageView iconView;

  public final SwitchView switchView;

  public final ImageView arrowView;

  public final TextView titleView;

  protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconView, SwitchView switchView,
      ImageView arrowView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.switchView = switchView;
    this.arrowView = arrowView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the fragment in viewModel and update the bound views from it.
   */
  public abstract void setViewModel(MainFragment viewModel);
}

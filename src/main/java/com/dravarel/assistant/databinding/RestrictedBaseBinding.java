/*
 * Declares the lateCheckin and restricted flags a restricted-boarding binding renders and leaves
 * their setters for subclasses to implement.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RestrictedBaseBinding extends ViewDataBinding {
  protected boolean lateCheckin;

  protected boolean restricted;

  protected RestrictedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLateCheckin(boolean LateCheckin);

  public abstract void setRestricted(boolean Restricted);
}

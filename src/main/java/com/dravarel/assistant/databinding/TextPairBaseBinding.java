/*
 * Declares a binding over primary and secondary text views, with abstract setters for bold,
 * gravity and italic whose values subclasses keep in the protected fields.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  protected boolean bold;

  protected int gravity;

  protected boolean italic;

  protected TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setBold(boolean bold);

  public abstract void setGravity(int gravity);

  public abstract void setItalic(boolean italic);
}

/*
 * Declares a footer binding with four text labels and five variables (title, subtitle, visible,
 * enabled and expanded) whose setters a concrete subclass must implement. The constructor takes a
 * Guideline but keeps only the four labels as fields.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can read the values its setters receive when it binds.
   */
  protected String title;
  protected boolean visible;
  protected String subtitle;
  protected boolean enabled;
  protected boolean expanded;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  public final AppCompatTextView thirdLabel;

  public final AppCompatTextView fourthLabel;

  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline footer, AppCompatTextView firstLabel, AppCompatTextView secondLabel,
      AppCompatTextView thirdLabel, AppCompatTextView fourthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  public abstract void setTitle(String title);

  public abstract void setVisible(boolean visible);

  public abstract void setSubtitle(String subtitle);

  public abstract void setEnabled(boolean enabled);

  public abstract void setExpanded(boolean expanded);
}

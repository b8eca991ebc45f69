/*
 * Holds typed references to the six image views of an onboarding layout; a subclass finds the
 * views and hands them to the constructor, and no bindable variables are declared here.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class Onboarding3BaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowBottom;

  @NonNull
  public final AppCompatImageView arrowTop;

  @NonNull
  public final AppCompatImageView phoneLeft;

  @NonNull
  public final AppCompatImageView phoneRight;

  @NonNull
  public final AppCompatImageView stars;

  @NonNull
  public final AppCompatImageView ticket;

  /**
   * Each view argument is stored in its same-named field, so passing two views in swapped
   * positions would compile and point a field at the wrong image.
   */
  protected Onboarding3BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowBottom, AppCompatImageView arrowTop, AppCompatImageView phoneLeft,
      AppCompatImageView phoneRight, AppCompatImageView stars, AppCompatImageView ticket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowBottom = arrowBottom;
    this.arrowTop = arrowTop;
    this.phoneLeft = phoneLeft;
    this.phoneRight = phoneRight;
    this.stars = stars;
    this.ticket = ticket;
  }
}

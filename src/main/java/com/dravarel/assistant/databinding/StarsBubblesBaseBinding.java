/*
 * Holds typed references to the decorative star, circle, dot and bubble image views of a layout
 * and to one of its guidelines; a subclass finds the views and passes them to the constructor.
 */
package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class StarsBubblesBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bubbleDown;

  @NonNull
  public final ImageView bubbleMiddle;

  @NonNull
  public final ImageView bubbleUp;

  @NonNull
  public final ImageView circleBig;

  @NonNull
  public final ImageView circleSmall;

  @NonNull
  public final ImageView dotBig;

  @NonNull
  public final ImageView dotSmall;

  @NonNull
  public final Guideline guidelineHorizontalMiddleDown;

  @NonNull
  public final ImageView starBig;

  @NonNull
  public final ImageView starSmall;

  /**
   * Parameters follow alphabetical name order rather than layout order, so the caller must place
   * each view in its matching position; a swapped argument of the same type would compile and
   * point a field at the wrong view.
   */
  protected StarsBubblesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bubbleDown, ImageView bubbleMiddle, ImageView bubbleUp, ImageView circleBig,
      ImageView circleSmall, ImageView dotBig, ImageView dotSmall,
      Guideline guidelineHorizontalMiddleDown, Guideline guidelineHorizontalMiddleUp,
      Guideline guidelineVerticalMiddleLeft, Guideline guidelineVerticalMiddleRight,
      ImageView starBig, ImageView starSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleDown = bubbleDown;
    this.bubbleMiddle = bubbleMiddle;
    this.bubbleUp = bubbleUp;
    this.circleBig = circleBig;
    this.circleSmall = circleSmall;
    this.dotBig = dotBig;
    this.dotSmall = dotSmall;
    this.guidelineHorizontalMiddleDown = guidelineHorizontalMiddleDown;
    this.starBig = starBig;
    this.starSmall = starSmall;
  }
}

/*
 * Holds the decorative views of a bubble layout (bubble, big and small circles, dots and stars)
 * plus a vertical guideline as final fields set once; it declares no bindable properties.
 */
package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BoardingPassBaseBinding extends ViewDataBinding {
  public final ImageView bubbleImage;

  public final ImageView circleBigImage;

  public final ImageView circleSmallImage;

  public final ImageView dotBigImage;

  public final ImageView dotSmallImage;

  public final Guideline guidelineVerticalMiddle;

  public final ImageView starBigImage;

  public final ImageView starSmallImage;

  /**
   * Each view is stored as given, and the concrete binding passes them from its mapped-view array
   * in this parameter order.
   */
  protected BoardingPassBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bubbleImage, ImageView circleBigImage, ImageView circleSmallImage,
      ImageView dotBigImage, ImageView dotSmallImage, Guideline guidelineVerticalMiddle,
      ImageView starBigImage, ImageView starSmallImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleImage = bubbleImage;
    this.circleBigImage = circleBigImage;
    this.circleSmallImage = circleSmallImage;
    this.dotBigImage = dotBigImage;
    this.dotSmallImage = dotSmallImage;
    this.guidelineVerticalMiddle = guidelineVerticalMiddle;
    this.starBigImage = starBigImage;
    this.starSmallImage = starSmallImage;
  }
}

/*
 * Holds the decorative views of a ticket layout (big and small circles, dots, stars, and upper and
 * lower ticket images) plus a vertical guideline as final fields set once; no bindable properties
 * are declared.
 */
package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TicketDecorationBaseBinding extends ViewDataBinding {
  public final ImageView circleBigImage;

  public final ImageView circleSmallImage;

  public final ImageView dotBigImage;

  public final ImageView dotSmallImage;

  public final Guideline guidelineVerticalMiddle;

  public final ImageView starBigImage;

  public final ImageView starSmallImage;

  public final ImageView ticketDownImage;

  public final ImageView ticketUpImage;

  /**
   * Each argument is stored as given; the concrete binding passes them from its mapped-view array
   * in this parameter order, so reordering parameters here means reordering its casts.
   */
  protected TicketDecorationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleBigImage, ImageView circleSmallImage, ImageView dotBigImage,
      ImageView dotSmallImage, Guideline guidelineVerticalMiddle, ImageView starBigImage,
      ImageView starSmallImage, ImageView ticketDownImage, ImageView ticketUpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBigImage = circleBigImage;
    this.circleSmallImage = circleSmallImage;
    this.dotBigImage = dotBigImage;
    this.dotSmallImage = dotSmallImage;
    this.guidelineVerticalMiddle = guidelineVerticalMiddle;
    this.starBigImage = starBigImage;
    this.starSmallImage = starSmallImage;
    this.ticketDownImage = ticketDownImage;
    this.ticketUpImage = ticketUpImage;
  }
}

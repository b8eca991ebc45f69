/*
 * Declares the four text views and the bindable inputs of a seat information row; a concrete
 * binding stores each setter's value in these protected fields and reads them when it rebinds.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SeatInfoBaseBinding extends ViewDataBinding {
  public final AppCompatTextView labelText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView seatText;

  public final AppCompatTextView seatNumberText;

  /**
   * Read by the subclass's executeBindings, so a setter must write its field before it requests a
   * rebind.
   */
  protected String seatLabel;

  protected boolean starred;

  protected String seatNumber;

  protected boolean numberHidden;

  protected boolean hidden;

  protected boolean highlighted;

  protected SeatInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, AppCompatTextView labelText, AppCompatTextView titleText,
      AppCompatTextView seatText, AppCompatTextView seatNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.titleText = titleText;
    this.seatText = seatText;
    this.seatNumberText = seatNumberText;
  }

  public abstract void setSeatLabel(String seatLabel);

  public abstract void setStarred(boolean starred);

  public abstract void setSeatNumber(String seatNumber);

  /**
   * Seat highlighted status. Displays color based on it
   */
  public abstract void setHighlighted(boolean highlighted);

  /**
   * Should this seat information be displayed as hidded
   */
  public abstract void setHidden(boolean hidden);

  /**
   * In the concrete binding, true shows seatNumber on one line and false shows the no_seat_number
   * text on up to two lines.
   */
  public abstract void setNumberHidden(boolean numberHidden);
}

/*
 * Declares the binding contract for a flight information row: six text labels, an included plane
 * icons binding, and nine variables whose setters are left to FlightInfoBindingImpl. That class
 * turns the variables into text, colours and visibility. The protected fields hold the latest
 * values those setters receive, and the implementation reads them when it rebinds.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FlightInfoBinding extends ViewDataBinding {
  protected String mPrimaryText;
  protected boolean mHighlighted;
  /**
   * Backs setBoardingFlag despite the shorter name.
   */
  protected boolean mBoarding;
  protected String mTimeText;
  protected String mStationCode;
  protected String mOriginText;
  protected String mSeatText;
  protected String mSecondaryText;
  protected boolean mPriorityFlag;

  public final AppCompatTextView primaryLabel;

  public final AppCompatTextView timeLabel;

  public final AppCompatTextView secondaryLabel;

  public final ToggleRowBindingBase planeIcons;

  public final AppCompatTextView originLabel;

  public final AppCompatTextView stationLabel;

  public final AppCompatTextView seatLabel;

  protected FlightInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryLabel, AppCompatTextView timeLabel,
      AppCompatTextView secondaryLabel, AppCompatTextView originLabel,
      AppCompatTextView stationLabel, AppCompatTextView seatLabel,
      ToggleRowBindingBase planeIcons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.timeLabel = timeLabel;
    this.secondaryLabel = secondaryLabel;
    this.originLabel = originLabel;
    this.stationLabel = stationLabel;
    this.seatLabel = seatLabel;
    this.planeIcons = planeIcons;
    // Registers planeIcons as a child binding of this one so that its rebinds are coordinated with
    // this binding's. FlightInfoBindingImpl does this by running planeIcons' bindings at the end
    // of its own pass.
    setContainedBinding(this.planeIcons);
  }

  public abstract void setPrimaryText(String primaryText);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setTimeText(String timeText);

  public abstract void setPriorityFlag(boolean priorityFlag);

  public abstract void setSecondaryText(String secondaryText);

  public abstract void setBoardingFlag(boolean boarding);

  public abstract void setOriginText(String originText);

  public abstract void setStationCode(String stationCode);

  public abstract void setSeatText(String seatText);
}

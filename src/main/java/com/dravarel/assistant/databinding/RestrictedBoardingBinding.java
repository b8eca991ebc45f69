/*
 * Shows a restricted or non-restricted boarding message: restricted chooses the icon and the
 * message color, and lateCheckin chooses which message string is shown. The public constructor
 * finds the three views from binding tags. Each setter records a dirty bit and requests a rebind,
 * and executeBindings applies only the groups whose bits are set.
 */
package com.dravarel.assistant.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;

public class RestrictedBoardingBinding extends RestrictedBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  @NonNull
  private final LinearLayout containerLayout;

  @NonNull
  private final AppCompatTextView messageText;

  @NonNull
  private final AppCompatImageView icon;

  // bit 0: restricted, bit 1: lateCheckin, bit 2: full rebind
  private long dirtyFlags = -1L;

  public RestrictedBoardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  /**
   * Slot 0 is the root container, 1 the message text and 2 the icon; their binding tags are
   * cleared once the references are kept.
   */
  private RestrictedBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.messageText = (AppCompatTextView) bindings[1];
    this.messageText.setTag(null);
    this.icon = (AppCompatImageView) bindings[2];
    this.icon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLateCheckin(boolean LateCheckin) {
    this.lateCheckin = LateCheckin;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setRestricted(boolean Restricted) {
    this.restricted = Restricted;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 overlaps both masks executeBindings tests (0x5 and 0x6), so text, color and icon are
      // all refreshed.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are swapped out under the lock, so setters that run during the update mark a later
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String lateCheckinRestrictedBoardingPassMessageSpecificMessageText = null;
    boolean restricted = this.restricted;
    boolean lateCheckin = this.lateCheckin;
    Drawable restrictedIcon = null;
    int restrictedColorMessageText = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        if(restricted) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        } else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
      }
      // Restricted gives restricted_icon with white text; otherwise not_restricted_icon with
      // text_color_secondary, each resolved from the target view's own resources.
      restrictedIcon = ViewDataBinding.getDrawableFromResource(this.icon, restricted
          ? R.drawable.restricted_icon
          : R.drawable.not_restricted_icon);
      restrictedColorMessageText = ViewDataBinding.getColorFromResource(this.messageText, restricted
          ? R.color.white
          : R.color.text_color_secondary);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        if(lateCheckin) {
            dirtyFlags |= 0x10L;
        } else {
            dirtyFlags |= 0x8L;
        }
      }
      // Example: setLateCheckin(true) alone leaves dirtyFlags at 0x2, so only this string lookup
      // runs and the late-checkin message is shown.
      lateCheckinRestrictedBoardingPassMessageSpecificMessageText=lateCheckin
          ? this.messageText.getResources()
          .getString(R.string.late_checkin_restricted_boarding_pass_message_specific)
          : this.messageText.getResources()
          .getString(R.string.restricted_boarding_pass_message_specific);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, lateCheckinRestrictedBoardingPassMessageSpecificMessageText);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.messageText.setTextColor(restrictedColorMessageText);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, restrictedIcon);
    }
  }
}

/*
 * Binds a two-text layout from three inputs: italic picks the secondary text's color, bold shows
 * or hides the primary text, gravity supplies the secondary text's string resource, and italic and
 * bold together choose the secondary text's background drawable. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and updates only the views whose inputs changed.
 */
package com.dravarel.assistant.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;

public class PriorityBoardingBinding extends TextPairBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  @NonNull
  private final LinearLayout containerLayout;

  // bit 0: italic, bit 1: gravity, bit 2: bold, bit 3: full rebind
  private long dirtyFlags = -1L;

  public PriorityBoardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id map, the three slots (root, then the two text views) are filled from the layout's
    // binding tags; the constructor clears those tags once the references are kept.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private PriorityBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.primaryText.setTag(null);
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setBold(boolean Bold) {
    this.bold = Bold;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setGravity(int Gravity) {
    this.gravity = Gravity;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setItalic(boolean Italic) {
    this.italic = Italic;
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
      // 0x8 falls inside every mask executeBindings tests (0x9, 0xa, 0xc, 0xd), so one pass
      // refreshes every bound property.
      dirtyFlags = 0x8L;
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
    // Copies and clears the flags under the lock, so a setter called while views are being updated
    // sets bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int italicTextColor = 0;
    boolean italic = this.italic;
    int gravity = this.gravity;
    boolean bold = this.bold;
    Drawable boldRequireItalicPrimaryText1 = null;
    int boldPrimaryTextVisibility = 0;
    Drawable italicBoldRequireItalicPrimaryText = null;

    if ((dirtyFlags & 0x9L) != 0) {
      if ((dirtyFlags & 0x9L) != 0) {
        if(italic) {
            dirtyFlags |= 0x80L;
        } else {
            dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x2000L) != 0) {
        if(italic) {
            dirtyFlags |= 0x200L;
        } else {
            dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x1000L) != 0) {
        if(italic) {
            dirtyFlags |= 0x800L;
        } else {
            dirtyFlags |= 0x400L;
        }
      }
      // The color resolves against secondaryText's context: dark_blue when italic, otherwise
      // white.
      italicTextColor = ViewDataBinding.getColorFromResource(this.secondaryText, italic ? R.color.dark_blue : R.color.white);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      if ((dirtyFlags & 0xcL) != 0) {
        if(bold) {
            dirtyFlags |= 0x20L;
        } else {
            dirtyFlags |= 0x10L;
        }
      }
      // Notes which background drawable is needed, 0x2000 when bold and 0x1000 when not, so the
      // next block loads only that one.
      if ((dirtyFlags & 0xdL) != 0) {
        if(bold) {
            dirtyFlags |= 0x2000L;
        } else {
            dirtyFlags |= 0x1000L;
        }
      }
      if ((dirtyFlags & 0xcL) != 0) {
        boldPrimaryTextVisibility = bold ? View.VISIBLE : View.GONE;
      }
    }
    if ((dirtyFlags & 0x3000L) != 0) {
      if ((dirtyFlags & 0x9L) != 0) {
        if(italic) {
            dirtyFlags |= 0x80L;
        } else {
            dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x2000L) != 0) {
        if(italic) {
            dirtyFlags |= 0x200L;
        } else {
            dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x1000L) != 0) {
        if(italic) {
            dirtyFlags |= 0x800L;
        } else {
            dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x2000L) != 0) {
        // Bold case loads the right-edge drawable, the priority variant when italic; e.g.
        // bold=true, italic=false loads non_priority_boarding_right.
        italicBoldRequireItalicPrimaryText = ViewDataBinding.getDrawableFromResource(this.secondaryText, italic
            ? R.drawable.priority_boarding_right
            : R.drawable.non_priority_boarding_right);
      }
      if ((dirtyFlags & 0x1000L) != 0) {
        boldRequireItalicPrimaryText1 = ViewDataBinding.getDrawableFromResource(this.secondaryText, italic
            ? R.drawable.priority_boarding_top
            : R.drawable.non_priority_boarding_top);
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Chooses the right-edge drawable when bold and the top drawable otherwise.
        italicBoldRequireItalicPrimaryText = bold
            ? italicBoldRequireItalicPrimaryText : boldRequireItalicPrimaryText1;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.primaryText.setVisibility(boldPrimaryTextVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondaryText, italicBoldRequireItalicPrimaryText);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // setText(int) treats gravity as a string resource id, so it has to name an existing string.
      this.secondaryText.setText(gravity);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.secondaryText.setTextColor(italicTextColor);
    }
  }
}

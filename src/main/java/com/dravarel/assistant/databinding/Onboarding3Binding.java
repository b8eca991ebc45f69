/*
 * Binds an onboarding layout whose root is a ConstraintLayout and whose six image views are found
 * by id. It has no variables or expressions, so a binding pass does nothing but clear the pending
 * flag. The public constructor locates the views once, the private one passes them to the base
 * class, and the root is then registered with this binding.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;

public class Onboarding3Binding extends Onboarding3BaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root,
    // which is why 7 slots are requested.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.onboarding_3_stars, 1);
    viewsWithIds.put(R.id.onboarding_3_phone_left, 2);
    viewsWithIds.put(R.id.onboarding_3_phone_right, 3);
    viewsWithIds.put(R.id.onboarding_3_ticket, 4);
    viewsWithIds.put(R.id.onboarding_3_arrow_top, 5);
    viewsWithIds.put(R.id.onboarding_3_arrow_bottom, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public Onboarding3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private Onboarding3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the base constructor's parameter order; for example slot 6
    // (arrow_bottom) is passed first, as arrowBottom.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Bit 0x1 is the only flag and stands for a full rebind; hasPendingBindings stays true until
      // executeBindings clears it.
      dirtyFlags = 0x1L;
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}

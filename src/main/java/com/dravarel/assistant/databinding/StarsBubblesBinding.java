/*
 * Binds a ConstraintLayout of decorative images located by id, with no variables or expressions,
 * so a binding pass only clears the pending flag. The public constructor maps the views into
 * slots. The private one passes them to the base class in its parameter order and registers this
 * binding on the root.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;

public class StarsBubblesBinding extends StarsBubblesBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Ids map to slots 1 to 13, and slot 0 is the root, which is why mapBindings is asked for 14
    // slots.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.star_big, 1);
    viewsWithIds.put(R.id.star_small, 2);
    viewsWithIds.put(R.id.circle_big, 3);
    viewsWithIds.put(R.id.circle_small, 4);
    viewsWithIds.put(R.id.dot_big, 5);
    viewsWithIds.put(R.id.dot_small, 6);
    viewsWithIds.put(R.id.bubble_up, 7);
    viewsWithIds.put(R.id.bubble_middle, 8);
    viewsWithIds.put(R.id.bubble_down, 9);
    viewsWithIds.put(R.id.guideline_horizontal_middle_up, 10);
    viewsWithIds.put(R.id.guideline_horizontal_middle_down, 11);
    viewsWithIds.put(R.id.guideline_vertical_middle_right, 12);
    viewsWithIds.put(R.id.guideline_vertical_middle_left, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public StarsBubblesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }

  private StarsBubblesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow the id map while arguments follow the base class's name order; e.g.
    // bubble_down is slot 9 and goes first as bubbleDown, and star_big is slot 1 and goes twelfth
    // as starBig.
    super(bindingComponent, root, 0
        , (ImageView) bindings[9]
        , (ImageView) bindings[8]
        , (ImageView) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (Guideline) bindings[11]
        , (Guideline) bindings[10]
        , (Guideline) bindings[13]
        , (Guideline) bindings[12]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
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
      // The single bit 0x1 stands for a full rebind; hasPendingBindings reports true until
      // executeBindings resets it.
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
      // Nothing is bound, so clearing the flag under the lock is the whole pass.
      this.dirtyFlags = 0;
    }
  }
}

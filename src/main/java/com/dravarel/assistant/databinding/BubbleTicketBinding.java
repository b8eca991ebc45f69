/*
 * Binds the bubble decoration layout, which has no bindable values: it maps eight views by id into
 * the base fields and keeps only a dirty flag so the rebind cycle completes.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;

public class BubbleTicketBinding extends BoardingPassBaseBinding  {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    // There are no included layouts; every child is found by id through viewIds, with the root at
    // index 0.
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.dot_small, 1);
    viewIds.put(R.id.star_big, 2);
    viewIds.put(R.id.circle_big, 3);
    viewIds.put(R.id.star_small, 4);
    viewIds.put(R.id.circle_small, 5);
    viewIds.put(R.id.dot_big, 6);
    viewIds.put(R.id.bubble, 7);
    viewIds.put(R.id.guideline_vertical_middle, 8);
  }

  public BubbleTicketBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 9 is the array size: the root plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }

  private BubbleTicketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not index order; e.g. bindings[7] (bubble) is
    // the first argument, bubbleImage.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (Guideline) bindings[8]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There is nothing to update; clearing the flag makes hasPendingBindings return false after the
   * first pass.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}

/*
 * Binds the ticket decoration layout, which has no bindable values: it finds nine views by id,
 * hands them to the base fields and runs an empty rebind cycle that only clears its dirty flag.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;

public class TicketDecorationBinding extends TicketDecorationBaseBinding  {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    // There are no included layouts; the ids map to slots 1 to 9 and the root takes slot 0, giving
    // the array size 10 used below.
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.star_big, 1);
    viewIds.put(R.id.dot_small, 2);
    viewIds.put(R.id.circle_big, 3);
    viewIds.put(R.id.star_small, 4);
    viewIds.put(R.id.circle_small, 5);
    viewIds.put(R.id.dot_big, 6);
    viewIds.put(R.id.ticket_down, 7);
    viewIds.put(R.id.ticket_up, 8);
    viewIds.put(R.id.guideline_vertical_middle, 9);
  }

  public TicketDecorationBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
  }

  private TicketDecorationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base parameter order, e.g. bindings[3] (circle_big) first and
    // bindings[8] (ticket_up) last; each cast must match the view type in the layout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (Guideline) bindings[9]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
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

  /**
   * Bit 0x1 only marks that the single empty pass has not run yet; executeBindings clears it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}

/*
 * Binds the gray part mock-up, a fixed and non-interactive boarding-pass header with two
 * HalfCutoutView edges. It has no variables, so the only dirty bit is the full-refresh bit 0x1
 * that invalidateAll sets. On that pass executeBindings applies fixed colours, orientations and
 * stroke widths to both cutouts. FragmentShareByNfcBinding casts its included gray_part_mock_up
 * layout to HeaderBinding, the base class here.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;
import com.dravarel.assistant.floatingBubble.customviews.HalfCutoutView;
import com.dravarel.assistant.floatingBubble.customviews.HalfCutoutViewBindings;

public class GrayPartMockUpBinding extends HeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The background and the two white-space images are found by id and take slots 3 to 5. The
     * cutouts are tagged views in slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.grey_image_background, 3);
        sViewsWithIds.put(R.id.left_white_space, 4);
        sViewsWithIds.put(R.id.right_white_space, 5);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout containerLayout;

    public GrayPartMockUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GrayPartMockUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // HeaderBinding keeps only the two cutouts as fields. The three id-found image views are
        // passed to it but not stored.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (HalfCutoutView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (HalfCutoutView) bindings[1]
            );
        this.topCutout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.bottomCutout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so after the first pass nothing but this method makes
                // the binding pending again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field count is 0, so no field changes can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The look matches the unselected state of BoardingPassGreyPartBinding: an upright white
        // top and an inverted pale grey bottom. Both are stroked in the secondary text colour,
        // with R.dimen.line_height converted to pixels as the width.
        if ((dirtyFlags & 0x1L) != 0) {
                HalfCutoutViewBindings.setFillColor(this.topCutout, getColorFromResource(this.topCutout, R.color.white));
                HalfCutoutViewBindings.setInverted(this.topCutout, false);
                HalfCutoutViewBindings.setStrokeStyle(this.topCutout, getColorFromResource(this.topCutout, R.color.text_color_secondary), this.topCutout.getResources().getDimension(R.dimen.line_height));
                HalfCutoutViewBindings.setFillColor(this.bottomCutout, getColorFromResource(this.bottomCutout, R.color.pale_grey));
                HalfCutoutViewBindings.setInverted(this.bottomCutout, true);
                HalfCutoutViewBindings.setStrokeStyle(this.bottomCutout, getColorFromResource(this.bottomCutout, R.color.text_color_secondary), this.bottomCutout.getResources().getDimension(R.dimen.line_height));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is false after the first pass unless invalidateAll is called again.
            return mDirtyFlags != 0;
        }
    }
}

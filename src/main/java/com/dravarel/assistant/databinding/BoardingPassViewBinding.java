/*
 * Connects the expanded bubble's views to the variables set on it. Each setter stores its value,
 * ORs a bit into a dirty mask and asks for a rebind. executeBindings later takes and clears that
 * mask and updates only the views whose bits are set. Construction maps the layout's views by
 * index, hands them to the superclass fields and schedules a full bind. The full-rebind bit 0x8 is
 * part of both the 0x9 and 0xa tests, so a full pass runs every block.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dravarel.assistant.boardingpass3.DeepLinkAction;
import com.dravarel.assistant.floatingBubble.BoardingPassLayout;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.commons.ui.SafeViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for boarding_pass_view, the expanded bubble. Bits: 0x1 click listener, 0x2 loading,
 * 0x4 the other variables, 0x8 full rebind. The action buttons carry the deep link they open as
 * their tag.
 */
public class BoardingPassViewBinding extends BoardingPassPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public BoardingPassViewBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen is the number of tagged views in the layout, indices 0 to 18, and every index
        // is read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private BoardingPassViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fields are filled by position; the nulls stand for fields declared there
        // for views this layout does not contain.
        super(bindingComponent, root, 0, (SafeViewPager) bindings[1], (ConstraintLayout) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6], (CircleIndicator) bindings[7], (AppCompatTextView) bindings[8],
                (AppCompatImageButton) bindings[9], (AppCompatImageButton) bindings[10], null, null, null, null, null,
                (AppCompatImageView) bindings[17], null, (ConstraintLayout) bindings[11], (AppCompatTextView) bindings[12], null, (AppCompatImageView) bindings[13],
                null, (Space) bindings[14], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[18], (AppCompatTextView) bindings[16]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find each view, so the views' tags are
        // free for the action buttons' deep links.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Stores this binding on the root view, so it can be found again from the root alone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the mask rather than ORing into it; no bits are lost, because 0x8
            // alone satisfies every test in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction, until executeBindings
            // clears the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is watched, so a change inside a bound object never triggers a
        // rebind by itself; only the setters do.
        return false;
    }

    private void markDirty(long flag) {
        synchronized (this) {
            // The lock keeps a bit set from another thread from being lost while executeBindings
            // reads and clears the mask.
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public void setBoardingPass(BoardingPassLayout boardingPass) {
        this.boardingPass = boardingPass;
        // Stores the value and requests a rebind under the shared 0x4 bit, which is not split per
        // variable.
        markDirty(0x4L);
    }

    @Override
    public void setBoardingPassVisible(boolean boardingPassVisible) {
        this.boardingPassVisible = boardingPassVisible;
        markDirty(0x4L);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Only the listener uses bit 0x1, so a new listener reaches the five buttons without
        // touching the visibility block.
        markDirty(0x1L);
    }

    @Override
    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
        markDirty(0x4L);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        // Bit 0x2 feeds the visibility block; for example setLoading(true) after construction
        // leaves the mask at 0x8 | 0x2 = 0xa, so all three blocks run.
        markDirty(0x2L);
    }

    @Override
    public void setPresenter(BubbleViewModel presenter) {
        this.presenter = presenter;
        markDirty(0x4L);
    }

    @Override
    public void setSeparatorVisible(boolean separatorVisible) {
        this.separatorVisible = separatorVisible;
        markDirty(0x4L);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and zeroed under the lock, so a setter called while views are being
            // updated starts a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Tags are set only on a full rebind, because the deep links never change; the click
            // listener can read the tag to tell the buttons apart.
            firstActionButton.setTag(DeepLinkAction.MANAGE_TRIP);
            secondActionButton.setTag(DeepLinkAction.PRIORITY_BOARDING);
            thirdActionButton.setTag(DeepLinkAction.FAST_TRACK);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            View.OnClickListener listener = clickListener;
            firstActionButton.setOnClickListener(listener);
            secondActionButton.setOnClickListener(listener);
            thirdActionButton.setOnClickListener(listener);
            primaryButton.setOnClickListener(listener);
            secondaryButton.setOnClickListener(listener);
        }
        // Without passes the pager and its indicator give way to the empty message.
        if ((dirtyFlags & 0xaL) != 0) {
            // When loading is true the pager and its indicator show and fourthText is removed from
            // layout; when false the pager is hidden but keeps its space.
            viewPager.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
            circleIndicator.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
            fourthText.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }
}

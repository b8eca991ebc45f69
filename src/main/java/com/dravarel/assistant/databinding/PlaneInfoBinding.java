/*
 * Binds three nullable strings to three text views of a plane info layout. Each setter stores its
 * string, sets its own dirty bit (0x1 secondary, 0x2 tertiary, 0x4 primary) and asks for a rebind.
 * executeBindings writes only the views whose own bit or the full-refresh bit 0x8 is set. The
 * plane image is mapped by resource id into slot 4, and no expression touches it.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;

public class PlaneInfoBinding extends PlaneInfoBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.plane_image, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;
    public PlaneInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlaneInfoBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The primary view comes from slot 2 and the secondary from slot 1, so the field names do
        // not follow slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);
        this.tertiaryView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each of the three masks in executeBindings, so a full refresh
                // rewrites all three texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 24, 19 and 51 match the notifyPropertyChanged ids in the three setters. A non-String
        // value fails the cast, while null is accepted and stored.
        if (24 == variableId) {
            setTertiaryText((String) variable);
        }
        else if (19 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (51 == variableId) {
            setPrimaryText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and resets the bits under the lock, so a setter running during this pass sets
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String secondaryText = mSecondaryText;
        java.lang.String tertiaryText = mMessage;
        java.lang.String primaryText = mPrimaryText;

        // Mask 0xc is the primary bit 0x4 plus the full refresh 0x8. For example, calling only
        // setPrimaryText leaves 0x4, which passes this test and fails the next two.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryView, primaryText);
        }
        // 0x9 is the secondary bit 0x1 plus 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryView, secondaryText);
        }
        // 0xa is the tertiary bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryView, tertiaryText);
        }
    }
    @Override
    public void setSecondaryText(@Nullable java.lang.String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTertiaryText(@Nullable java.lang.String tertiaryText) {
        // The tertiary string goes into mMessage, which executeBindings reads for the tertiary
        // view.
        this.mMessage = tertiaryText;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable java.lang.String primaryText) {
        this.mPrimaryText = primaryText;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
}

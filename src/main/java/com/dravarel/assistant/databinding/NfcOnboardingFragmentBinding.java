/*
 * Binds an NfcOnboardingActivity and a nullable Boolean flag to an onboarding screen with a pager,
 * a page indicator, an exit button and a next button. The flag picks the next button's text:
 * onboarding_finish when true, next otherwise. The exit button is wired to an IndexedClickListener
 * that calls back into onItemClick with source id 1. Dirty bits are 0x1 for the activity, 0x2 for
 * the flag and 0x4 for a full refresh, and executeBindings consumes them under the object lock.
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
import com.dravarel.assistant.view.click.IndexedClickListener;

public class NfcOnboardingFragmentBinding extends NfcOnboardingBinding implements IndexedClickListener.IndexedClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are found by resource id: the pager goes into slot 3 and
     * the indicator into slot 4 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nfc_onboarding_view_pager, 3);
        sViewsWithIds.put(R.id.nfc_onboarding_indicator, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags = -1;
    public NfcOnboardingFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NfcOnboardingFragmentBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (me.relex.circleindicator.CircleIndicator) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The root layout is held here because the parent type has no field for it.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nfcOnboardingExitButton.setTag(null);
        this.nfcOnboardingNextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // The click listener created just above must exist before this first full bind, because
        // the 0x4 pass is what attaches it to the exit button.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the exit listener, so only invalidateAll
                // rebinds it; setting the activity or the flag alone does not.
                mDirtyFlags = 0x4L;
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
        // Ids 8 and 29 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (8 == variableId) {
            setActivity((com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity) variable);
        }
        else if (29 == variableId) {
            setOnboardingFlag((java.lang.Boolean) variable);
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
    public void setActivity(@Nullable com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity activity) {
        // Bit 0x1 is not tested in executeBindings. Clicks still reach a newly set activity
        // because onItemClick reads the field at click time.
        this.mActivity = activity;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOnboardingFlag(@Nullable java.lang.Boolean onboardingFlag) {
        this.mOnboardingFlag = onboardingFlag;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean onboardingFlagValue = false;
        android.content.res.Resources nextButtonResources = null;
        java.lang.Boolean onboardingFlag = mOnboardingFlag;
        java.lang.String nextButtonText = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns a null flag into false, so a missing flag shows the next text.
                onboardingFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(onboardingFlag);
            if((dirtyFlags & 0x6L) != 0) {
                // Bits 0x8 and 0x10 only record the branch in this local copy.
                if(onboardingFlagValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            nextButtonResources = onboardingFlagValue ? nfcOnboardingNextButton.getResources() : nfcOnboardingNextButton.getResources();
            // Example: flag true shows onboarding_finish; flag false or null shows next.
            nextButtonText = onboardingFlagValue ? nextButtonResources.getString(com.dravarel.assistant.R.string.onboarding_finish) : nextButtonResources.getString(com.dravarel.assistant.R.string.next);
        }
        // The exit listener is attached only on a full refresh, which the constructor always
        // triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nfcOnboardingExitButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nfcOnboardingNextButton, nextButtonText);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Reads the activity at click time, so a click before any activity is set, or after it is
        // set to null, does nothing.
        com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity activity = mActivity;
        boolean hasActivity = (activity) != (null);



        if (hasActivity) {



            activity.handleExit();
        }
    }
}

/*
 * Binds the onboarding screen: two guidelines, two buttons, an indicator, a pager and four
 * included animation pages, driven by an OnboardingActivity presenter. Setting the activity, or a
 * change in either of its two Boolean observables, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, reads and re-registers the
 * observables, and updates only the views whose mask matches. Button clicks return through
 * onItemClick with the index given to each IndexedClickListener, and they are forwarded to
 * whichever activity is set at that moment. Each included page is invalidated, checked for pending
 * work and rebound together with this binding.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravarel.assistant.R;

public class OnboardingBinding extends OnboardingActivityBinding implements com.dravarel.assistant.view.click.IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // There are twelve slots in all: the root at slot 0 includes the four animation page
        // layouts, whose bindings land in slots 6 to 9 in the order listed.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[] {"onboarding_animations_page_0", "onboarding_animations_page_1", "onboarding_animations_page_2", "onboarding_animations_page_3"}, new int[] {6, 7, 8, 9}, new int[] {R.layout.onboarding_animations_page_0, R.layout.onboarding_animations_page_1, R.layout.onboarding_animations_page_2, R.layout.onboarding_animations_page_3});
        // Views without binding expressions are found by id: the pager goes to slot 10 and the
        // skip-button bottom guideline goes to slot 11.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.onboarding_view_pager, 10);
        viewIds.put(R.id.skip_button_guideline_bottom, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Both listeners are created once in the constructor and are attached only on a pass where bit
     * 0x80 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener nextListener;
    @Nullable
    private final android.view.View.OnClickListener skipListener;
    /**
     * The pending-change bits are 0x1 for page0, 0x2 for page2, 0x4 for the observable under local
     * id 2, 0x8 for page3, 0x10 for page1, 0x20 for the observable under local id 5, 0x40 for the
     * activity and 0x80 for a full invalidation. The starting value of -1 sets every bit, so
     * hasPendingBindings is true even before the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills 12 slots from includedLayouts and viewIds, and
     * the private constructor then casts those slots into fields.
     */
    public OnboardingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }
    private OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The six local field ids, 0 to 5, match the cases in onFieldChange and the ids passed to
        // updateRegistration.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (com.dravarel.assistant.databinding.BoardingPassBaseBinding) bindings[6]
                , (com.dravarel.assistant.databinding.TicketDecorationBaseBinding) bindings[7]
                , (com.dravarel.assistant.databinding.StarsBubblesBaseBinding) bindings[8]
                , (com.dravarel.assistant.databinding.Onboarding3BaseBinding) bindings[9]
                , (me.relex.circleindicator.CircleIndicator) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
        );
        // Tags on the bound views are cleared once mapping is done; the root view receives this
        // binding through setRootTag instead.
        this.guidelineTop.setTag(null);
        this.guidelineBottom.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exitButton.setTag(null);
        this.nextButton.setTag(null);
        this.exitButton.setTag(null);
        setRootTag(root);
        // listeners
        this.nextListener = new com.dravarel.assistant.view.click.IndexedClickListener(this, 2);
        this.skipListener = new com.dravarel.assistant.view.click.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so a full invalidation replaces any partial bits; 0x80
        // falls inside every mask tested in executeBindings.
        synchronized(this) {
                this.dirtyFlags = 0x80L;
        }
        // Included pages keep their own flags, so each one is invalidated separately before the
        // single rebind request.
        page0.invalidateAll();
        page1.invalidateAll();
        page2.invalidateAll();
        page3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock first, then each included page is
        // asked in turn; the first page with pending work ends the search.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (page0.hasPendingBindings()) {
            return true;
        }
        if (page1.hasPendingBindings()) {
            return true;
        }
        if (page2.hasPendingBindings()) {
            return true;
        }
        if (page3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable, by its local id, to the handler that sets
        // its bit. A true result tells the base class a rebind is needed, and an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePage0((com.dravarel.assistant.databinding.BoardingPassBaseBinding) object, fieldId);
            case 1 :
                return onChangePage2((com.dravarel.assistant.databinding.StarsBubblesBaseBinding) object, fieldId);
            // Local id 2 is the observable registered in the 0xc4 branch of executeBindings, so a
            // change to it sets bit 0x4.
            case 2 :
                return onChangeIsLast((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePage3((com.dravarel.assistant.databinding.Onboarding3BaseBinding) object, fieldId);
            case 4 :
                return onChangePage1((com.dravarel.assistant.databinding.TicketDecorationBaseBinding) object, fieldId);
            // Local id 5 is the finishResultEnabled observable, and its handler sets bit 0x20.
            case 5 :
                return onChangeCanNext((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePage0(com.dravarel.assistant.databinding.BoardingPassBaseBinding Page0, int fieldId) {
        // Only fieldId 0 is handled; any other property id returns false and marks nothing. The
        // other five handlers follow the same pattern, each with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePage2(com.dravarel.assistant.databinding.StarsBubblesBaseBinding Page2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsLast(androidx.databinding.ObservableField<java.lang.Boolean> IsLast, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePage3(com.dravarel.assistant.databinding.Onboarding3BaseBinding Page3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePage1(com.dravarel.assistant.databinding.TicketDecorationBaseBinding Page1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCanNext(androidx.databinding.ObservableField<java.lang.Boolean> CanNext, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and trigger another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The activity is read once. When it is null, both observables read as null and safeUnbox
        // turns them into false.
        com.dravarel.assistant.onboarding.OnboardingActivity presenter = mActivity;
        int IsFinishEnabledViewGONEViewVISIBLE = 0;
        float floatIsFinishEnabled11f00C3f00floatIsFinishEnabledR0dimenpadding_zeroR0dimenbutton_height = 0f;
        java.lang.Boolean presenterFinishResultEnabledGetValue = null;
        java.lang.Object nextButtonTag = null;
        java.lang.String buttonNowStyleNEXTButtonNextframeworkStringNextButtonNowStyleFINISHButtonNextframeworkString;
        float guidelineBottomPercent;
        int nextButtonAndroidVisibilityVisible;

        // 0xe4 covers the activity (0x40), a full invalidation (0x80) and either observable (0x4
        // or 0x20); the presenter is read only when one of these is set.
        if ((dirtyFlags & 0xe4L) != 0) {
            com.dravarel.assistant.onboarding.OnboardingNavigation buttonNowStyleNEXTFINISH;

            // 0xc4 leaves out 0x20, so a change to finishResultEnabled alone does not recompute
            // the button text or tag.
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read presenter.canNext
                    androidx.databinding.ObservableField<java.lang.Boolean> presenterCanNext = ((presenter) != (null)) ? (presenter.exitButtonVisible) : (null);
                    // Keeps local id 2 pointed at the field just read, so a newly set activity's
                    // observable is watched from here on.
                    updateRegistration(2, presenterCanNext);

                    // read presenter.canNext.get()
                    java.lang.Boolean presenterCanNextGet = (presenterCanNext != null) ? (presenterCanNext.get()) : (null);
                    // safeUnbox maps a null Boolean to false. A missing presenter or an unset
                    // value therefore selects the onboarding_finish text and the FINISH tag, while
                    // true selects the next string and NEXT.
                    boolean presenterCanNextGetValue = safeUnbox(presenterCanNextGet);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(presenterCanNextGetValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                    buttonNowStyleNEXTButtonNextframeworkStringNextButtonNowStyleFINISHButtonNextframeworkString = nextButton.getResources().getString(presenterCanNextGetValue ? R.string.next : R.string.onboarding_finish);
                    // The enum value becomes the next button's tag at the end of this branch.
                    buttonNowStyleNEXTFINISH = presenterCanNextGetValue ? com.dravarel.assistant.onboarding.OnboardingNavigation.NEXT : com.dravarel.assistant.onboarding.OnboardingNavigation.FINISH;
            }
            else {
                buttonNowStyleNEXTFINISH = null;
                buttonNowStyleNEXTButtonNextframeworkStringNextButtonNowStyleFINISHButtonNextframeworkString = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read presenter.finishResultEnabled
                    androidx.databinding.ObservableField<java.lang.Boolean> presenterFinishResultEnabled = (presenter != null) ? (presenter.finishResultEnabled) : (null);
                    // Local id 5 is re-registered on the field just read, so its changes reach
                    // onChangeCanNext and set bit 0x20.
                    updateRegistration(5, presenterFinishResultEnabled);

                    // read presenter.finishResultEnabled.get()
                    if (presenterFinishResultEnabled != null) {
                        presenterFinishResultEnabledGetValue = presenterFinishResultEnabled.get();
                    }
                    boolean finishResultEnabled = safeUnbox(presenterFinishResultEnabledGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(finishResultEnabled) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // When the flag is true, the top guideline moves to padding_zero, the bottom
                    // guideline percent becomes 0, and the pages and both buttons become GONE.
                    // When it is false, the top guideline moves to button_height, the bottom
                    // percent becomes 0.6, the pages become INVISIBLE and the buttons become
                    // VISIBLE.
                    floatIsFinishEnabled11f00C3f00floatIsFinishEnabledR0dimenpadding_zeroR0dimenbutton_height = guidelineTop.getResources().getDimension(finishResultEnabled ? R.dimen.padding_zero : R.dimen.button_height);
                    // INVISIBLE keeps the pages' space in the layout while they are hidden,
                    // whereas GONE removes it.
                    IsFinishEnabledViewGONEViewVISIBLE = finishResultEnabled ? View.GONE : View.INVISIBLE;
                    nextButtonAndroidVisibilityVisible = finishResultEnabled ? View.GONE : View.VISIBLE;
                    guidelineBottomPercent = finishResultEnabled ? 0f : 0.6f;
            }
            else {
                // These placeholders satisfy Java's definite-assignment rule. The view updates
                // below need 0xe0, the same mask that sets the real values, so the placeholders
                // are never applied.
                guidelineBottomPercent = 0f;
                nextButtonAndroidVisibilityVisible = 0;
            }
            // nextButtonTag stays null unless the 0xc4 branch ran, and it is applied only under
            // 0xc4.
            nextButtonTag = buttonNowStyleNEXTFINISH;
        }
        else {
            buttonNowStyleNEXTButtonNextframeworkStringNextButtonNowStyleFINISHButtonNextframeworkString = null;
            guidelineBottomPercent = 0f;
            nextButtonAndroidVisibilityVisible = 0;
        }

        // Applies everything computed from finishResultEnabled: both guideline positions and the
        // visibility of the four pages and of the buttons.
        if ((dirtyFlags & 0xe0L) != 0) {
            com.dravarel.assistant.util.ui.GuidelineHelper.setGuidelinePosition(this.guidelineTop, floatIsFinishEnabled11f00C3f00floatIsFinishEnabledR0dimenpadding_zeroR0dimenbutton_height);
            com.dravarel.commons.ui.binding.ImageVisibilityAdapter.setGuidelinePercent(this.guidelineBottom, guidelineBottomPercent);
            this.page0.getRoot().setVisibility(IsFinishEnabledViewGONEViewVISIBLE);
            this.page1.getRoot().setVisibility(IsFinishEnabledViewGONEViewVISIBLE);
            this.page2.getRoot().setVisibility(IsFinishEnabledViewGONEViewVISIBLE);
            this.page3.getRoot().setVisibility(IsFinishEnabledViewGONEViewVISIBLE);
            this.exitButton.setVisibility(nextButtonAndroidVisibilityVisible);
            this.nextButton.setVisibility(nextButtonAndroidVisibilityVisible);
            this.exitButton.setVisibility(nextButtonAndroidVisibilityVisible);
        }
        // Text and tag come from the same Boolean in the same block, so they always describe the
        // same state.
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, buttonNowStyleNEXTButtonNextframeworkStringNextButtonNowStyleFINISHButtonNextframeworkString);
            this.nextButton.setTag(nextButtonTag);
        }
        // Listeners are attached only on a full-invalidation pass; later partial rebinds leave
        // them in place.
        if ((dirtyFlags & 0x80L) != 0) {
            this.nextButton.setOnClickListener(nextListener);
            this.exitButton.setOnClickListener(skipListener);
        }
        // Each included page runs its own pending bindings after this binding's views are set.
        executeBindingsOn(this.page0);
        executeBindingsOn(this.page1);
        executeBindingsOn(this.page2);
        executeBindingsOn(this.page3);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg0) {
        // sourceId is the index given to the IndexedClickListener: 1 for skipListener and 2 for
        // nextListener.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dravarel.assistant.onboarding.OnboardingActivity javaLangObjectForACeAcProaHnLcOnDePageClickViewAndroidViewViewPresenter1 = mActivity;
                // If no activity is set, the click is dropped.
                if (javaLangObjectForACeAcProaHnLcOnDePageClickViewAndroidViewViewPresenter1 != null) {
                    javaLangObjectForACeAcProaHnLcOnDePageClickViewAndroidViewViewPresenter1.onFinishClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dravarel.assistant.onboarding.OnboardingActivity PresenterForACeAcProaIiLcOnItemClickIntIiAndroidViewView1 = mActivity;
                if (PresenterForACeAcProaIiLcOnItemClickIntIiAndroidViewView1 != null) {
                    // Only a next click passes the clicked view on to the activity.
                    PresenterForACeAcProaIiLcOnItemClickIntIiAndroidViewView1.onNextPageClick(callbackArg0);
                }
                break;
            }
        }
    }
    @Override
    public void setActivity(@Nullable com.dravarel.assistant.onboarding.OnboardingActivity Activity) {
        // Bit 0x40 lies in masks 0xe4, 0xc4 and 0xe0. A new activity therefore re-reads and
        // re-registers both observables and refreshes every view except the listeners.
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding with property id 8 before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}

/*
 * Binds an onboarding page whose button text and icon image depend on a page type and an enabled
 * flag. Each of the three setters stores a variable, sets one bit in dirtyFlags and requests a
 * rebind. executeBindings takes those bits and updates only the button text or the icon they
 * select. Clicks on both the icon and the button go through onItemClick to the presenter, which is
 * read only when a click arrives. No observables are watched, so only the setters and
 * invalidateAll start a view update.
 */
package com.dravarel.assistant.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravarel.assistant.R;
import com.dravarel.assistant.onboarding.OnboardingFragment;
import com.dravarel.assistant.onboarding.OnboardingPageType;

public class OnboardingDownloadBinding extends OnboardingPageBinding implements com.dravarel.assistant.view.click.IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // There are no included layouts. viewIds places the four views without expressions in
        // slots 3 to 6, so mapBindings fills 7 slots, with the root at 0, the icon at 1 and the
        // button at 2.
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.onboarding_download_title, 3);
        viewIds.put(R.id.onboarding_download_message, 4);
        viewIds.put(R.id.guideline_middle, 5);
        viewIds.put(R.id.guideline_bottom, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @Nullable
    private final android.view.View.OnClickListener iconClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    /**
     * The bits are 0x1 for page type, 0x2 for presenter, 0x4 for enabled and 0x8 for a full
     * invalidation. The starting value of -1 marks everything pending until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;
    public OnboardingDownloadBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private OnboardingDownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // With zero local fields, nothing is registered for tracking and onFieldChange always
        // answers false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        this.iconClickListener = new com.dravarel.assistant.view.click.IndexedClickListener(this, 1);
        this.backClickListener = new com.dravarel.assistant.view.click.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String pageTypeINSTALLPAGEEqualspageTypeR1stringDownloadR1stringUpdate = null;
        int mEnabledAR1drawableOnboarding_download_skip_iconR1drawableOnboarding_icons = 0;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableEnabledRImagingOnboarding_download_skip_icon_barebonesDrawablePadRImagingOnboarding_icons = null;
        // Variables are read once at the start of the pass; a setter called during the pass sets a
        // new bit and schedules another pass.
        OnboardingPageType pageType = mPageType;
        boolean enabled = mEnabled;
        boolean pageTypeINSTALLPAGEEqualspageType = false;

        // 0x9 means the page type bit or a full invalidation. For example, INSTALL_PAGE gives the
        // download string, while any other value, including null, gives update.
        if ((dirtyFlags & 0x9L) != 0) {
                // read pageType == INSTALL_PAGE
                pageTypeINSTALLPAGEEqualspageType = pageType == OnboardingPageType.INSTALL_PAGE;
            if((dirtyFlags & 0x9L) != 0) {
                if(pageTypeINSTALLPAGEEqualspageType) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (pageType == INSTALL_PAGE) ? R.string.download : R.string.update
                pageTypeINSTALLPAGEEqualspageTypeR1stringDownloadR1stringUpdate = (pageTypeINSTALLPAGEEqualspageType) ? (backButton.getResources().getString(R.string.download)) : (backButton.getResources().getString(R.string.update));
        }
        // 0xc means the enabled bit or a full invalidation. A true flag shows
        // onboarding_download_skip_icon and a false one shows onboarding_icons, loaded by
        // getDrawableFromResource through the icon view's context.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            mEnabledAR1drawableOnboarding_download_skip_iconR1drawableOnboarding_icons = ((enabled) ? (com.dravarel.assistant.R.drawable.onboarding_download_skip_icon) : (com.dravarel.assistant.R.drawable.onboarding_icons));
            AppCompatResourcesGetDrawableEnabledRImagingOnboarding_download_skip_icon_barebonesDrawablePadRImagingOnboarding_icons = getDrawableFromResource(iconView, mEnabledAR1drawableOnboarding_download_skip_iconR1drawableOnboarding_icons);
        }
        // Click listeners are set only on a full-invalidation pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(iconClickListener);
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, AppCompatResourcesGetDrawableEnabledRImagingOnboarding_download_skip_icon_barebonesDrawablePadRImagingOnboarding_icons);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backButton, pageTypeINSTALLPAGEEqualspageTypeR1stringDownloadR1stringUpdate);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg0) {
        // Both sources call launchBubbleStore on the current presenter; with no presenter set, the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                OnboardingFragment javaLangObjectForADbAcProaHnLcOnDePageClickViewAndroidViewViewPresenterForADbAcProaIiLcOnItemClickIntIiAndroidViewView = mPresenter;
                if (javaLangObjectForADbAcProaHnLcOnDePageClickViewAndroidViewViewPresenterForADbAcProaIiLcOnItemClickIntIiAndroidViewView != null) {
                    javaLangObjectForADbAcProaHnLcOnDePageClickViewAndroidViewViewPresenterForADbAcProaIiLcOnItemClickIntIiAndroidViewView.launchBubbleStore();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OnboardingFragment presenterForADbAcProaIiLcOnItemClickIntIiAndroidViewView2 = mPresenter;
                if (presenterForADbAcProaIiLcOnItemClickIntIiAndroidViewView2 != null) {
                    presenterForADbAcProaIiLcOnItemClickIntIiAndroidViewView2.launchBubbleStore();
                }
                break;
            }
        }
    }
    @Override
    public void setPresenter(@Nullable OnboardingFragment Presenter) {
        // Bit 0x2 matches none of the masks in executeBindings; the presenter is read only in
        // onItemClick, so no view depends on it.
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPageType(@Nullable OnboardingPageType PageType) {
        this.mPageType = PageType;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property ids 40 here, 8 in setPresenter and 27 in setEnabled are what this binding
        // reports to its own observers through notifyPropertyChanged.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
}

/*
 * Concrete binding for the NFC-turned-off screen. It maps eight views, keeps the root, and routes
 * taps on the exit icon and the action button through two IndexedClickListener instances back into
 * onItemClick. onItemClick uses the index to call onExitClicked or onSettingsClicked on the
 * NfcOffFragment stored by setHandler. Listeners are attached only on a full refresh, and because
 * they read the fragment at click time, a later setHandler takes effect without reattaching them.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;
import com.dravarel.assistant.nfcTransfer.NfcOffFragment;
import com.dravarel.assistant.view.click.IndexedClickListener;

public class NfcTransferBinding extends NfcTransferBindingBase implements IndexedClickListener.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 7. Slots 1 and 2 are tag-mapped and become the exit button and the
        // action button.
        sViewsWithIds.put(R.id.nfc_icon, 3);
        sViewsWithIds.put(R.id.nfc_turned_off_title, 4);
        sViewsWithIds.put(R.id.nfc_turned_off_message, 5);
        sViewsWithIds.put(R.id.guideline_middle, 6);
        sViewsWithIds.put(R.id.guideline_bottom, 7);
    }

    private final ConstraintLayout root;
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener actionClickListener;
    /**
     * Dirty bits are 1 for a new handler and 2 for a full refresh.
     */
    private long dirtyFlags = -1;

    public NfcTransferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NfcTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matters here: slot 3 is the icon, slot 1 the exit button, slot 2 the
        // action button, slot 5 the message text and slot 4 the title text.
        super(bindingComponent, root, 0, (Guideline) bindings[7], (Guideline) bindings[6], (ImageView) bindings[3], (ImageView) bindings[1], (Button) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        this.nfcOnboardingExitButton.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        setRootTag(root);
        // Index 2 identifies the action button and index 1 the exit icon in onItemClick. Both
        // listeners must exist before invalidateAll schedules the pass that attaches them.
        this.actionClickListener = new IndexedClickListener(this, 2);
        this.iconClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int clickedIndex, View view) {
        boolean z = false;
        // Any index other than 1 or 2 is ignored.
        switch (clickedIndex) {
            case 1:
                // If no handler has been set yet, the tap is dropped instead of throwing.
                if (this.fragment != null) {
                    z = true;
                }
                if (z) {
                    this.fragment.onExitClicked();
                    return;
                }
                return;
            case 2:
                if (this.fragment != null) {
                    z = true;
                }
                if (z) {
                    this.fragment.onSettingsClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setHandler(NfcOffFragment state) {
        this.fragment = state;
        synchronized (this) {
            // The listeners need no rebinding for a new handler, because they look up the fragment
            // only when clicked.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-refresh bit attaches the listeners, which normally happens once after
        // construction.
        if ((dirtyFlags & 2) != 0) {
            this.nfcOnboardingExitButton.setOnClickListener(this.iconClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}

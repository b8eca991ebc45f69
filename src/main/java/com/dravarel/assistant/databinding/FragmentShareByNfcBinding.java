/*
 * Binds the NFC sharing screen: a mock boarding pass built from three included layouts (plane
 * info, header and footer bindings) plus an exit button. Flight details, priority and header text
 * are copied into the included bindings. Each change sets its own bit in mDirtyFlags (details 0x8,
 * priority 0x10, header text 0x20, view model 0x40, full refresh 0x80), and changes reported by
 * the included bindings set 0x1 to 0x4. executeBindings pushes values into the children and then
 * runs their own bindings, and invalidation and pending checks are passed on to them. Exit button
 * clicks come back through onItemClick to the view model.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.nfcTransfer.ShareByNfcFragment;
import com.dravarel.assistant.view.click.IndexedClickListener;

public class FragmentShareByNfcBinding extends AbstractFlightBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * The eleven slots match the mapBindings call below. Only the view in slot 2 holds includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout containerLayout;
    private final View.OnClickListener mCallback;

    static {
        // The three layouts included under the view in slot 2 fill slots 3, 4 and 5. The
        // constructor casts these to PlaneInfoBaseBinding, HeaderBinding and FooterBinding.
        sIncludes.setIncludes(2, new String[]{"stations_mock_up", "gray_part_mock_up", "pax_part_mock_up"}, new int[]{3, 4, 5},
                new int[]{R.layout.stations_mock_up, R.layout.gray_part_mock_up, R.layout.pax_part_mock_up});
        sViewsWithIds = new SparseIntArray();
        // These views are found by resource id rather than by binding tag and take slots 6 to 10.
        sViewsWithIds.put(R.id.barcode_mockup, 6);
        sViewsWithIds.put(R.id.right_labels, 7);
        sViewsWithIds.put(R.id.nfc_information_text_view, 8);
        sViewsWithIds.put(R.id.nfc_information_second_text_view, 9);
        sViewsWithIds.put(R.id.how_it_works, 10);
    }

    public FragmentShareByNfcBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentShareByNfcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the header, footer and plane info bindings, which
        // onFieldChange sees as ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (HeaderBinding) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ImageView) bindings[1]
            , (FooterBinding) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (PlaneInfoBaseBinding) bindings[3]
            );
        this.mRoot.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nfcOnboardingExitButton.setTag(null);
        setRootTag(root);
        // The listener is built once, with this binding as its callback and index 1.
        // executeBindings attaches it to the exit button on a full refresh.
        mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well, so a full refresh redraws the whole mock
        // pass and not just this level.
        mFooter.invalidateAll();
        mHeader.invalidateAll();
        mPlaneInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The ids match the local field order given to the base constructor: 0 for the header, 1
        // for the footer and 2 for the plane info.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderBinding) variable, fieldId);
            case 1 :
                return onChangeFooter((FooterBinding) variable, fieldId);
            case 2 :
                return onChangePlaneInfo((PlaneInfoBaseBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(FooterBinding FooterBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is data binding's id for a change of the whole object. Other ids fall
            // through and return false, so they request no rebind.
            case 0:
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangePlaneInfo(PlaneInfoBaseBinding PlaneInfoBaseBinding, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0:
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    @Override
    public void setFlightDetails(BoardingPassDto FlightDetails) {
        this.mFlightDetails = FlightDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ShareByNfcFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x40, because onItemClick reads the view model at
            // click time and no view shows it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHeaderText(String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setPriority(boolean Priority) {
        this.mPriority = Priority;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoardingPassDto mFlightDetails = this.mFlightDetails;
        boolean mPriority = this.mPriority;
        java.lang.String mHeaderText = this.mHeaderText;
        boolean mFlightDetailsIsSeatPaid = false;
        java.lang.String mFlightDetailsCarrierCode = null;
        boolean mFlightDetailsRequiresManualCheck;
        java.lang.String mFlightDetailsArrivalStationCode;
        java.lang.String passengerName;
        java.lang.String flightCode;
        java.lang.String mFlightDetailsDepartureStationCode;

        // 0x88 is a flight details change or a full refresh.
        if ((dirtyFlags & 0x88L) != 0) {
            java.lang.String mFlightDetailsFirstName;
            java.lang.String mFlightDetailsLastName;
            java.lang.String mFlightDetailsFlightNumber;
            // With null details, every value below stays null or false.
            if(mFlightDetails != null) {
                    mFlightDetailsArrivalStationCode = mFlightDetails.getArrivalStationCode();
                    mFlightDetailsFirstName = mFlightDetails.getFirstName();
                    mFlightDetailsLastName = mFlightDetails.getLastName();
                    mFlightDetailsIsSeatPaid = mFlightDetails.isSeatPaid();
                    mFlightDetailsFlightNumber = mFlightDetails.getFlightNumber();
                    mFlightDetailsCarrierCode = mFlightDetails.getCarrierCode();
                    mFlightDetailsRequiresManualCheck = mFlightDetails.requiresManualCheck();
                    mFlightDetailsDepartureStationCode = mFlightDetails.getDepartureStationCode();
            } else {
                    mFlightDetailsArrivalStationCode = null;
                    mFlightDetailsFirstName = null;
                    mFlightDetailsLastName = null;
                    mFlightDetailsFlightNumber = null;
                    mFlightDetailsDepartureStationCode = null;
                    mFlightDetailsRequiresManualCheck = false;
            }
            // Java concatenation turns a null part into the text "null", so null details give the
            // passenger name "null null" and the flight code "nullnull". For example, carrier "AB"
            // and number "123" give "AB123".
            java.lang.String firstNameWithSpace = mFlightDetailsFirstName + " ";
            flightCode = mFlightDetailsCarrierCode + mFlightDetailsFlightNumber;
            passengerName = firstNameWithSpace + mFlightDetailsLastName;
        } else {
            mFlightDetailsArrivalStationCode = null;
            passengerName = null;
            flightCode = null;
            mFlightDetailsDepartureStationCode = null;
            mFlightDetailsRequiresManualCheck = false;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener never changes, so it is attached only on a full refresh.
            this.nfcOnboardingExitButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The plane info uses seat-paid as its visibility, the manual-check need as its
            // enabled state and the passenger name as its title. The footer gets the arrival code,
            // the departure code and the flight code.
            this.mPlaneInfo.setVisible(mFlightDetailsIsSeatPaid);
            this.mPlaneInfo.setEnabled(mFlightDetailsRequiresManualCheck);
            this.mPlaneInfo.setTitle(passengerName);
            this.mFooter.setPrimaryText(mFlightDetailsArrivalStationCode);
            this.mFooter.setSecondaryText(mFlightDetailsDepartureStationCode);
            this.mFooter.setTertiaryText(flightCode);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // 0x90 is a priority change or a full refresh.
            this.mPlaneInfo.setExpanded(mPriority);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // 0xa0 is a header text change or a full refresh.
            this.mPlaneInfo.setSubtitle(mHeaderText);
        }
        // The children bind after this binding has pushed new values into them, so they show this
        // pass's values. Each child applies only its own dirty bits.
        executeBindingsOn(mFooter);
        executeBindingsOn(mHeader);
        executeBindingsOn(mPlaneInfo);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only this binding's flags. The children's own checks below run
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while any included binding still has work, even when this
        // level's flags are clear.
        if (mFooter.hasPendingBindings()) {
            return true;
        }
        if (mHeader.hasPendingBindings()) {
            return true;
        }
        if (mPlaneInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position and view are ignored. A click before a view model is set does nothing.
        boolean modelViewModelvalidateClain = false;
        ShareByNfcFragment mViewModel = this.mViewModel;
        modelViewModelvalidateClain = (mViewModel) != (null);
        if(modelViewModelvalidateClain) {

            mViewModel.disableExitButton();
        }
    }
}

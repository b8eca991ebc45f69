/*
 * Declares the views and bound variables shared by flight-card layout bindings. The constructor
 * stores the views that the subclass has already mapped and links three included part bindings to
 * this binding. Four protected fields hold the flight details, view model, priority flag and
 * header text, which concrete subclasses receive through the abstract setters and apply to the
 * views.
 */
package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.nfcTransfer.ShareByNfcFragment;

public abstract class AbstractFlightBinding extends ViewDataBinding {
    /**
     * These are final references fixed at construction, and parameter names differ from field
     * names, so follow the constructor assignments to see which view each field holds.
     */
    public final ConstraintLayout boardingCardMockUp;
    public final HeaderBinding mHeader;
    public final TextView mDepartureText;
    public final TextView mArrivalText;
    public final TextView mStatusText;
    public final ImageView nfcOnboardingExitButton;
    public final FooterBinding mPlaneInfo;
    public final PlaneInfoBaseBinding mFooter;
    /**
     * Holds the current values of the four layout variables, written by subclass setters and read
     * when bindings execute.
     */
    protected BoardingPassDto mFlightDetails;
    protected ShareByNfcFragment mViewModel;
    protected boolean mPriority;
    protected String mHeaderText;

    protected AbstractFlightBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView imgAirplaneBorder, ConstraintLayout flightDetailsRoot, HeaderBinding flightDetailsPart,
                                    TextView flightDetailsStartStation, TextView flightDetailsFinalStation,
                                    TextView flightDetailsTime, ImageView flightDetailsIcon,
                                    FooterBinding flightDetailsPaxPart, AppCompatImageView flightDetailsActionIcon,
                                    PlaneInfoBaseBinding flightDetailsContainer) {
        super(bindingComponent, root, localFieldCount);
        boardingCardMockUp = flightDetailsRoot;
        mHeader = flightDetailsPart;
        // setContainedBinding links each included part to this binding, so rebind requests from
        // the part are routed through this one.
        setContainedBinding(mHeader);
        mDepartureText = flightDetailsStartStation;
        mArrivalText = flightDetailsFinalStation;
        mStatusText = flightDetailsTime;
        nfcOnboardingExitButton = flightDetailsIcon;
        mPlaneInfo = flightDetailsPaxPart;
        setContainedBinding(mPlaneInfo);
        mFooter = flightDetailsContainer;
        setContainedBinding(mFooter);
    }

    public abstract void setFlightDetails(BoardingPassDto FlightDetails);

    public abstract void setViewModel(ShareByNfcFragment ViewModel);

    public abstract void setHeaderText(String HeaderText);

    public abstract void setPriority(boolean Priority);
}

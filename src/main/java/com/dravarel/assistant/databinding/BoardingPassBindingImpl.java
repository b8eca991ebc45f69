/*
 * Binds one boarding-pass card from five variables (show-arrow flag, observable flag, click
 * listener, BoardingPassItem, BubbleViewModel) and the observables registered under local ids 0 to
 * 6. Setters and change callbacks only set bits in mDirtyFlags and request a rebind, so a burst of
 * changes collapses into one pass. executeBindings takes the flags once, derives every value,
 * pushes them into this layout's views and six included part bindings, then runs those parts' own
 * bindings. Bit 0x800, set by invalidateAll, is in every mask there, and the constructor calls
 * invalidateAll, so the first pass binds everything.
 */
package com.dravarel.assistant.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.boardingpass3.Segment;
import com.dravarel.assistant.floatingBubble.customviews.CustomArrowView;
import com.dravarel.assistant.floatingBubble.customviews.OverScrollView;
import com.dravarel.assistant.floatingBubble.customviews.OverScrollViewKt;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.assistant.util.ui.ViewHelper;

import java.util.List;

public class BoardingPassBindingImpl extends BubbleMenuBinding  {

    /**
     * The view at slot 2 includes three part layouts stored at binding slots 7, 8 and 9. The view
     * at slot 3 includes three more at slots 10, 11 and 12.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views found by resource id instead of by tag; only nfc_message, stored at slot 13.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at all ones, so nothing counts as clean until the constructor's invalidateAll
     * replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * Included parts the superclass does not expose; kept here so they are invalidated, checked
     * and executed together with stationsPart, greyPart and lowerPart.
     */
    private final TextPairBaseBinding mboundView0;
    private final LinearLayout priorityContainer;
    private final SeatInfoBaseBinding mboundView1;
    private final RestrictedBaseBinding mboundView2;

    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(2, new String[] {"boarding_pass_product_bar", "boarding_pass_stations_part", "boarding_pass_grey_part"}, new int[] {7, 8, 9}, new int[] {R.layout.boarding_pass_product_bar, R.layout.boarding_pass_stations_part, R.layout.boarding_pass_grey_part});
        includes.setIncludes(3, new String[] {"boarding_pass_pax_part", "boarding_pass_lower_part", "boarding_pass_restricted_part"}, new int[] {10, 11, 12}, new int[] {R.layout.boarding_pass_pax_part, R.layout.boarding_pass_lower_part, R.layout.boarding_pass_restricted_part});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nfc_message, 13);
    }
    public BoardingPassBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array: root at 0, included
        // parts at 7 to 12, nfc_message at 13. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }
    private BoardingPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids this binding registers, matching cases 0 to 6 of
        // onFieldChange.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[2]
            , (OverScrollView) bindings[0]
            , (BubbleArrowBinding) bindings[9]
            , (BubbleScrollBinding) bindings[11]
            , (AppCompatTextView) bindings[1]
            , (CustomArrowView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (FlightInfoBinding) bindings[8]
            , (AppCompatTextView) bindings[13]
            );
        // Tags on the bound views are cleared once mapBindings has located them.
        this.mRoot.setTag(null);
        this.overScrollView.setTag(null);
        this.mboundView0 = (TextPairBaseBinding) bindings[7];
        // Contained parts route their rebind requests through this binding.
        setContainedBinding(this.mboundView0);
        this.priorityContainer = (LinearLayout) bindings[3];
        this.priorityContainer.setTag(null);
        this.mboundView1 = (SeatInfoBaseBinding) bindings[10];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (RestrictedBaseBinding) bindings[12];
        setContainedBinding(this.mboundView2);
        this.arrowView.setTag(null);
        this.iconView.setTag(null);
        this.actionPart.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view shows item data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed because 0x800 alone satisfies every
                // mask in executeBindings. The parts are invalidated separately because each keeps
                // its own flags.
                mDirtyFlags = 2048L;
        }
        mboundView0.invalidateAll();
        stationsPart.invalidateAll();
        greyPart.invalidateAll();
        mboundView1.invalidateAll();
        lowerPart.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (stationsPart.hasPendingBindings()) {
            return true;
        }
        if (greyPart.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (lowerPart.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change from a registered observable to its bit by local id. Id 0 is the
        // observable flag (0x1) and id 1 the gate (0x2). Ids 2 to 4 are lowerPart, greyPart and
        // stationsPart (0x4, 0x8, 0x10), id 5 is expanded (0x20) and id 6 the bitmap (0x40).
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeObservableString((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeLowerPart((BubbleScrollBinding) object, fieldId);
            case 3 :
                return onChangeGreyPart((BubbleArrowBinding) object, fieldId);
            case 4 :
                return onChangeStationsPart((FlightInfoBinding) object, fieldId);
            case 5 :
                return onChangeObservableBoolean((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeObservableBitmap((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableFlag(ObservableBoolean ObservableFlag, int fieldId) {
        // ObservableBoolean and ObservableField report a change of their value with field id 0, so
        // only that id marks the bit; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableString(ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLowerPart(BubbleScrollBinding LowerPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGreyPart(BubbleArrowBinding GreyPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationsPart(FlightInfoBinding StationsPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableBoolean(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableBitmap(ObservableField<Bitmap> ObservableBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setObservable(ObservableBoolean Observable) {
        // Registering before storing moves listener id 0 from the previous ObservableBoolean to
        // this one, so later set() calls on it reach onFieldChange.
        updateRegistration(0, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(BubbleViewModel ViewModel) {
        // Only gateNumber is read from the view model. Bit 0x400 reruns the gate block, which
        // moves registration id 1 to the new model's field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setItem(BoardingPassItem Item) {
        // Bit 0x200 drives the item, priority-service, expanded and bitmap blocks, and
        // re-registers ids 5 and 6 on the new item's observables.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setShowArrow(boolean ShowArrow) {
        // Bit 0x80 affects only the arrow and nfc message visibility.
        this.mShowArrow = ShowArrow;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so the whole pass works on a single snapshot of
        // each.
        boolean showArrow = mShowArrow;
        ObservableBoolean observable = mObservable;
        View.OnClickListener clickListener = mClickListener;
        BoardingPassItem item = mItem;
        BubbleViewModel viewModel = mViewModel;
        boolean itemEnabledGet = false;
        // Mask 0x880 covers a show-arrow change or a full invalidate. A false flag hides the arrow
        // and the nfc message with GONE, which frees their space.
        long showArrowFlags = dirtyFlags & 0x880L;
        int arrowVisibility;
        if (showArrowFlags != 0L) {
            if (showArrowFlags != 0L) {
                // These extra bits go into the local copy only, after mDirtyFlags was cleared, so
                // they never carry into a later pass; the same holds for each such OR below.
                dirtyFlags |= showArrow ? 524288L : 262144L;
            }
            if (!showArrow) {
                arrowVisibility = View.GONE;
            } else {
                arrowVisibility = View.VISIBLE;
            }
        } else {
            // This value is never applied, because the setVisibility calls that use it are guarded
            // by the same mask; likewise for every default in the else branches below.
            arrowVisibility = 0;
        }
        String viewModelGateGet = null;
        boolean observableGet;
        Drawable closeDrawable;
        // The observable flag is read on item or flag changes, because animateBackgroundChange at
        // the end needs it in both cases. The close drawable is resolved only when the flag itself
        // is dirty and true; when it is dirty and false, null clears the arrow background.
        if ((dirtyFlags & 0xa01L) != 0L) {
            if (observable != null) {
                observableGet = observable.get();
            } else {
                observableGet = false;
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                dirtyFlags |= observableGet ? 2097152L : 1048576L;
            }
            closeDrawable = (dirtyFlags & 0x801L) != 0L && observableGet ? ViewDataBinding.getDrawableFromResource(this.arrowView, R.drawable.ic_close_small) : null;
        } else {
            closeDrawable = null;
            observableGet = false;
        }
        Bitmap itemIconGet;
        float headerPadding;
        Drawable priorityContainerBackground;
        Drawable headerBackground;
        int lowerPartVisibility;
        String itemZone;
        boolean itemDeparted;
        String itemDepartureTime;
        boolean itemDelayed;
        String itemArrivalTime;
        String arrivalStation;
        boolean itemFrontDoorBoarding;
        boolean itemHasDiscount;
        String itemPassengerType;
        List<Segment> itemSegments;
        String sequenceNumber;
        String itemStatus;
        String itemDate;
        int itemProductLevel;
        String statusMessage;
        String departureStation;
        String departureCode = null;
        String arrivalCode = null;
        boolean restricted;
        int bagWeight;
        boolean restrictionWarning;
        boolean hasCabinBag;
        boolean infant;
        boolean itemHasPriorityService;
        String carrierFlightNumber;
        int actionVisibility;
        int itemBagCount;
        String itemSeat;
        boolean hasProduct;
        String passengerName;
        boolean itemBoardingOpen;
        int restrictedVisibility;
        boolean priority;
        boolean itemHasSeatInfo;
        int detailsVisibility;
        // 0xa61 covers the item, its expanded and bitmap observables, the observable flag and a
        // full invalidate, so every item-derived value is computed inside this block.
        if ((dirtyFlags & 0xa61L) != 0L) {
            // Item and pass fields are re-read only when the item changed or everything was
            // invalidated. A lone observable change takes the default branch, whose values go
            // unused because their setters need 0xa00.
            long itemFlags = dirtyFlags & 0xa00L;
            if (itemFlags != 0L) {
                boolean itemActionable;
                BoardingPassDto boardingPass;
                BoardingPassDto boardingPass1;
                if (item != null) {
                    itemActionable = item.hasSegments();
                    itemZone = item.getGate();
                    itemDeparted = item.isConnectedFlight();
                    itemDepartureTime = item.getFormattedTime();
                    itemDelayed = item.isFirstSegment();
                    itemBoardingOpen = item.requiresManualCheck();
                    itemBagCount = item.getQueueTextRes();
                    itemArrivalTime = item.getFormattedDate();
                    itemSeat = item.getSeatNumber();
                    boardingPass = item.getPass();
                    itemFrontDoorBoarding = item.isFrontDoorBoarding();
                    itemHasDiscount = item.hasDiscount();
                    itemPassengerType = item.getDiscount();
                    itemSegments = item.getSegments();
                    boardingPass1 = item.getPass();
                    itemStatus = item.getBookingReference();
                    itemDate = item.getFormattedDate();
                    itemHasSeatInfo = item.hasSeatInfo();
                    itemProductLevel = item.getHeaderTextRes();
                } else {
                    itemZone = null;
                    itemDepartureTime = null;
                    itemArrivalTime = null;
                    itemSeat = null;
                    boardingPass = null;
                    itemPassengerType = null;
                    itemSegments = null;
                    boardingPass1 = null;
                    itemStatus = null;
                    itemDate = null;
                    itemActionable = false;
                    itemDeparted = false;
                    itemDelayed = false;
                    itemBoardingOpen = false;
                    itemBagCount = 0;
                    itemFrontDoorBoarding = false;
                    itemHasDiscount = false;
                    itemHasSeatInfo = false;
                    itemProductLevel = 0;
                }
                if (itemFlags != 0L) {
                    long flags;
                    long extraFlags;
                    if (itemActionable) {
                        flags = dirtyFlags | 0x2000L;
                        extraFlags = 131072L;
                    } else {
                        flags = dirtyFlags | 0x1000L;
                        extraFlags = 65536L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // hasSegments decides both values. With segments, the action part, icon and header
                // show. Without them, the icon and header are GONE while the action part is
                // INVISIBLE and keeps its space.
                actionVisibility = itemActionable ? View.VISIBLE : View.INVISIBLE;
                detailsVisibility = itemActionable ? View.VISIBLE : View.GONE;
                String flightNumber;
                String carrierCode;
                if (boardingPass != null) {
                    carrierCode = boardingPass.getCarrierCode();
                    flightNumber = boardingPass.getFlightNumber();
                } else {
                    carrierCode = null;
                    flightNumber = null;
                }
                Integer bagWeightValue;
                String lastName;
                String firstName;
                // Passenger, station and priority data come from the pass, not from the item, so a
                // null pass gives the same defaults as a null item.
                if (boardingPass1 != null) {
                    arrivalStation = boardingPass1.getArrivalStationDisplayName();
                    sequenceNumber = boardingPass1.getReservationNumber();
                    statusMessage = boardingPass1.getDestinationStationCode();
                    firstName = boardingPass1.getFirstName();
                    hasProduct = boardingPass1.isFastTrack();
                    priority = boardingPass1.isPriorityBoarding();
                    departureStation = boardingPass1.getDepartureStationDisplayName();
                    departureCode = boardingPass1.getDepartureStationCode();
                    arrivalCode = boardingPass1.getArrivalStationCode();
                    restricted = boardingPass1.requiresManualCheck();
                    bagWeightValue = boardingPass1.getSequenceNumber();
                    restrictionWarning = boardingPass1.isLateCheckIn();
                    hasCabinBag = boardingPass1.isSeatPaid();
                    infant = boardingPass1.isInfant();
                    lastName = boardingPass1.getLastName();
                } else {
                    firstName = null;
                    lastName = null;
                    arrivalStation = null;
                    sequenceNumber = null;
                    statusMessage = null;
                    departureStation = null;
                    bagWeightValue = null;
                    hasProduct = false;
                    priority = false;
                    restricted = false;
                    restrictionWarning = false;
                    hasCabinBag = false;
                    infant = false;
                }
                if ((dirtyFlags & 0xa00L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (priority) {
                        flags = dirtyFlags | 0x2000000L;
                        extraFlags = 536870912L;
                    } else {
                        flags = dirtyFlags | 0x1000000L;
                        extraFlags = 268435456L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if ((dirtyFlags & 0xa00L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (restricted) {
                        flags = dirtyFlags | 0x8000L;
                        extraFlags = 134217728L;
                    } else {
                        flags = dirtyFlags | 0x4000L;
                        extraFlags = 67108864L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Java concatenation writes a null part as the text "null". Carrier "XX" with
                // number "123" gives "XX123", but a missing pass gives "nullnull" here and "null
                // null" for the passenger name.
                carrierFlightNumber = carrierCode + flightNumber;
                String firstNameWithSpace = firstName + " ";
                // The pass's priority boarding flag picks the header start padding (padding_zero
                // or margin_one) and the container background (gradient_priority_boarding or
                // white_rounded_bottom).
                headerPadding = this.headerText.getResources().getDimension(priority ? R.dimen.padding_zero : R.dimen.margin_one);
                priorityContainerBackground = ViewDataBinding.getDrawableFromResource(this.priorityContainer,
                        priority ? R.drawable.gradient_priority_boarding : R.drawable.white_rounded_bottom);
                // requiresManualCheck on the pass swaps the parts: when true, the restricted part
                // shows and the lower part is GONE, and the reverse when false.
                restrictedVisibility = restricted ? View.VISIBLE : View.GONE;
                if (restricted) {
                    lowerPartVisibility = View.GONE;
                } else {
                    lowerPartVisibility = View.VISIBLE;
                }
                // safeUnbox turns a missing sequence number into 0 instead of throwing on
                // unboxing.
                bagWeight = ViewDataBinding.safeUnbox(bagWeightValue);
                passengerName = firstNameWithSpace + lastName;
            } else {
                passengerName = null;
                carrierFlightNumber = null;
                priorityContainerBackground = null;
                itemZone = null;
                itemDepartureTime = null;
                itemArrivalTime = null;
                itemSeat = null;
                arrivalStation = null;
                itemPassengerType = null;
                itemSegments = null;
                sequenceNumber = null;
                itemStatus = null;
                itemDate = null;
                statusMessage = null;
                departureStation = null;
                headerPadding = 0.0F;
                restrictedVisibility = 0;
                actionVisibility = 0;
                detailsVisibility = 0;
                lowerPartVisibility = 0;
                itemDeparted = false;
                itemDelayed = false;
                itemBoardingOpen = false;
                itemBagCount = 0;
                itemFrontDoorBoarding = false;
                itemHasDiscount = false;
                itemHasSeatInfo = false;
                itemProductLevel = 0;
                hasProduct = false;
                priority = false;
                restricted = false;
                bagWeight = 0;
                restrictionWarning = false;
                hasCabinBag = false;
                infant = false;
            }
            // The header background uses the item's own isPriorityBoarding, not the pass flag used
            // above. Its drawable is resolved only on item changes, but the flag is also read on
            // observable-flag changes for the arrow animation.
            if ((dirtyFlags & 0xa01L) != 0L) {
                if (item != null) {
                    itemHasPriorityService = item.isPriorityBoarding();
                } else {
                    itemHasPriorityService = false;
                }
                if ((dirtyFlags & 0xa00L) != 0L) {
                    dirtyFlags |= itemHasPriorityService ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0xa00L) != 0L) {
                    headerBackground = ViewDataBinding.getDrawableFromResource(this.headerText,
                            itemHasPriorityService ? R.drawable.ssr_priority_boarding_gradient : R.drawable.grey_rounded_corners);
                } else {
                    headerBackground = null;
                }
            } else {
                headerBackground = null;
                itemHasPriorityService = false;
            }
            if ((dirtyFlags & 0xa20L) != 0L) {
                ObservableBoolean itemEnabled;
                if (item != null) {
                    itemEnabled = item.expanded;
                } else {
                    itemEnabled = null;
                }
                // Moves listener id 5 to the current item's expanded field, or drops it for a null
                // item, so toggling expanded later reruns only the 0xa20 setter.
                updateRegistration(5, itemEnabled);
                if (itemEnabled != null) {
                    itemEnabledGet = itemEnabled.get();
                }
            }
            if ((dirtyFlags & 0xa40L) != 0L) {
                ObservableField<Bitmap> itemIcon;
                if (item != null) {
                    itemIcon = item.aztecBitmap;
                } else {
                    itemIcon = null;
                }
                // Same for id 6: a later set on aztecBitmap reruns only lowerPart.setBitmap.
                updateRegistration(6, itemIcon);
                if (itemIcon != null) {
                    itemIconGet = itemIcon.get();
                } else {
                    itemIconGet = null;
                }
            } else {
                itemIconGet = null;
            }
        } else {
            // Nothing item-related is dirty; these defaults are never applied.
            itemStatus = null;
            itemZone = null;
            itemSeat = null;
            sequenceNumber = null;
            itemDepartureTime = null;
            arrivalStation = null;
            passengerName = null;
            statusMessage = null;
            carrierFlightNumber = null;
            itemArrivalTime = null;
            headerBackground = null;
            itemPassengerType = null;
            itemSegments = null;
            departureStation = null;
            itemDate = null;
            priorityContainerBackground = null;
            itemIconGet = null;
            itemBoardingOpen = false;
            itemHasDiscount = false;
            hasCabinBag = false;
            priority = false;
            lowerPartVisibility = 0;
            itemHasSeatInfo = false;
            itemDeparted = false;
            actionVisibility = 0;
            detailsVisibility = 0;
            restrictedVisibility = 0;
            itemFrontDoorBoarding = false;
            hasProduct = false;
            bagWeight = 0;
            itemBagCount = 0;
            itemDelayed = false;
            headerPadding = 0.0F;
            restricted = false;
            restrictionWarning = false;
            infant = false;
            itemProductLevel = 0;
            itemEnabledGet = false;
            itemHasPriorityService = false;
        }
        // 0xc02 covers a view model swap, a gate change or a full invalidate. Re-registering id 1
        // makes the binding follow the new view model's gateNumber.
        long gateFlags = dirtyFlags & 0xc02L;
        if (gateFlags != 0L) {
            ObservableField<String> viewModelGate;
            if (viewModel != null) {
                viewModelGate = viewModel.gateNumber;
            } else {
                viewModelGate = null;
            }
            updateRegistration(1, viewModelGate);
            if (viewModelGate != null) {
                viewModelGateGet = viewModelGate.get();
            }
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            // Expands or collapses the scroll view with the flag, and shows the close icon only
            // while the flag is true.
            OverScrollViewKt.setExpanded(this.overScrollView, observableGet);
            ViewBindingAdapter.setBackground(this.arrowView, closeDrawable);
        }
        // All item-derived values are pushed as one group, so any item change rewrites every one
        // of these views and part variables.
        if ((dirtyFlags & 0xa00L) != 0L) {
            this.greyPart.setPrimaryText(itemSeat);
            this.greyPart.setLabel(itemZone);
            this.greyPart.setSecondaryText(sequenceNumber);
            this.greyPart.setSelected(priority);
            // Part visibility is set on each part's root view, because the part bindings are not
            // views themselves.
            this.lowerPart.getRoot().setVisibility(lowerPartVisibility);
            this.lowerPart.setSubtitle(itemStatus);
            this.lowerPart.setCheckedIn(infant);
            this.lowerPart.setHidden(itemHasDiscount);
            this.lowerPart.setSelected(itemFrontDoorBoarding);
            this.lowerPart.setPrimary(priority);
            this.lowerPart.setPlaceholder(priority);
            this.lowerPart.setAnimated(itemHasSeatInfo);
            this.lowerPart.setSequenceNumber(itemBagCount);
            this.lowerPart.setDiscount(itemPassengerType);
            this.lowerPart.setSeatIndex(bagWeight);
            this.mboundView0.setItalic(priority);
            this.mboundView0.setBold(hasProduct);
            this.mboundView0.setGravity(itemProductLevel);
            ViewBindingAdapter.setBackground(this.priorityContainer, priorityContainerBackground);
            this.mboundView1.setNumberHidden(itemHasSeatInfo);
            this.mboundView1.setHighlighted(priority);
            this.mboundView1.setHidden(restricted);
            this.mboundView1.setStarred(hasCabinBag);
            this.mboundView1.setSeatLabel(passengerName);
            this.mboundView1.setSeatNumber(itemSeat);
            this.mboundView2.getRoot().setVisibility(restrictedVisibility);
            this.mboundView2.setLateCheckin(restrictionWarning);
            this.mboundView2.setRestricted(priority);
            this.iconView.setVisibility(detailsVisibility);
            this.actionPart.setVisibility(actionVisibility);
            ViewBindingAdapter.setBackground(this.headerText, headerBackground);
            ViewBindingAdapter.setPaddingStart(this.headerText, headerPadding);
            this.headerText.setVisibility(detailsVisibility);
            // The segments are listed in the action part with the priority styling.
            ViewHelper.populateRoundedList(this.actionPart, itemSegments, priority);
            // The stations part gets the carrier plus flight number, the station display names and
            // codes, and the item's connected-flight and first-segment flags.
            this.stationsPart.setSeatText(carrierFlightNumber);
            this.stationsPart.setPrimaryText(departureStation);
            this.stationsPart.setOriginText(departureCode);
            this.stationsPart.setSecondaryText(arrivalStation);
            this.stationsPart.setTimeText(arrivalCode);
            this.stationsPart.setStationCode(statusMessage);
            this.stationsPart.setHighlighted(itemDeparted);
            this.stationsPart.setPriorityFlag(itemDelayed);
            this.stationsPart.setBoardingFlag(priority);
        }
        if (gateFlags != 0L) {
            // The gate number comes from the view model, not the item, so it updates without
            // rewriting the item views.
            this.greyPart.setGateNumber(viewModelGateGet);
        }
        if ((dirtyFlags & 0xa40L) != 0L) {
            this.lowerPart.setBitmap(itemIconGet);
        }
        if ((dirtyFlags & 0xa20L) != 0L) {
            this.lowerPart.setActive(itemEnabledGet);
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            this.arrowView.setVisibility(arrowVisibility);
            this.nfcMessage.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            // Runs on item or flag changes and always passes both current values, so the arrow
            // background reflects priority service and the expanded state together.
            ViewHelper.animateBackgroundChange(this.arrowView, itemHasPriorityService, observableGet);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            // 0x900 covers a listener change or a full invalidate; a null listener replaces the
            // previous one on the action part.
            this.actionPart.setOnClickListener(clickListener);
        }
        // Parts run their own pending bindings last, after every value has been pushed into them,
        // so each part binds once per pass.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.stationsPart);
        executeBindingsOn(this.greyPart);
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.lowerPart);
        executeBindingsOn(this.mboundView2);
    }
}

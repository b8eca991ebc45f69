/*
 * Abstract binding base for the bubble menu layout. It holds final references to the card's views
 * and to the bindings of three included layouts, plus five variables that a concrete subclass
 * binds through the abstract setters. The constructor receives views that are already mapped and
 * registers each included binding as contained in this one, so this binding acts as their
 * container.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;

public abstract class BubbleMenuBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout cardContainer;
    @NonNull
    public final com.dravarel.assistant.floatingBubble.customviews.OverScrollView overScrollView;
    @Nullable
    public final com.dravarel.assistant.databinding.BubbleArrowBinding greyPart;
    @Nullable
    public final com.dravarel.assistant.databinding.BubbleScrollBinding lowerPart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    @NonNull
    public final com.dravarel.assistant.floatingBubble.customviews.CustomArrowView arrowView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.LinearLayout actionPart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nfcMessage;
    @Nullable
    public final com.dravarel.assistant.databinding.FlightInfoBinding stationsPart;
    // variables
    @Nullable
    protected BoardingPassItem mItem;
    @Nullable
    protected View.OnClickListener mClickListener;
    @Nullable
    protected BubbleViewModel mViewModel;
    @Nullable
    protected androidx.databinding.ObservableBoolean mObservable;
    /**
     * Primitive variable, so it is false until setShowArrow assigns it.
     */
    protected boolean mShowArrow;
    /**
     * Parameter names differ from the fields they fill: root becomes cardContainer, arrowBinding
     * becomes greyPart, scrollBinding becomes lowerPart, titleText becomes headerText,
     * contentLayout becomes actionPart and flightInfo becomes stationsPart.
     */
    protected BubbleMenuBinding(@NonNull java.lang.Object _bindingComponent, @NonNull android.view.View _root, int localFieldCount
        , android.widget.LinearLayout root, com.dravarel.assistant.floatingBubble.customviews.OverScrollView scrollView, com.dravarel.assistant.databinding.BubbleArrowBinding arrowBinding, com.dravarel.assistant.databinding.BubbleScrollBinding scrollBinding, androidx.appcompat.widget.AppCompatTextView titleText, com.dravarel.assistant.floatingBubble.customviews.CustomArrowView arrowView, androidx.appcompat.widget.AppCompatImageView iconView, android.widget.LinearLayout contentLayout, com.dravarel.assistant.databinding.FlightInfoBinding flightInfo, androidx.appcompat.widget.AppCompatTextView nfcMessage) {
        // localFieldCount is the number of observables the subclass will track, and it is
        // forwarded unchanged to ViewDataBinding.
        super(_bindingComponent, _root, localFieldCount);
        this.cardContainer = root;
        this.overScrollView = scrollView;
        this.greyPart = arrowBinding;
        // setContainedBinding runs for each included binding after its field is assigned, so that
        // child records this binding as its container.
        setContainedBinding(this.greyPart);
        this.lowerPart = scrollBinding;
        setContainedBinding(this.lowerPart);
        this.headerText = titleText;
        this.arrowView = arrowView;
        this.iconView = iconView;
        this.actionPart = contentLayout;
        this.stationsPart = flightInfo;
        this.nfcMessage = nfcMessage;
        setContainedBinding(this.stationsPart);
    }
    public abstract void setItem(@Nullable BoardingPassItem Item);
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setViewModel(@Nullable BubbleViewModel ViewModel);
    public abstract void setObservable(@Nullable androidx.databinding.ObservableBoolean Observable);
    public abstract void setShowArrow(boolean ShowArrow);
}

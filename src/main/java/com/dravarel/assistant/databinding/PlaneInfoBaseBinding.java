/*
 * Exposes three text views and three string fields that subclasses fill through the primary,
 * secondary and tertiary setters. The plane image passed to the constructor is not kept as a
 * field.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlaneInfoBaseBinding extends ViewDataBinding {
    /**
     * Holds the tertiary text; there is no field named for the tertiary value, and
     * PlaneInfoBinding stores it here.
     */
    protected String mMessage;
    protected String mSecondaryText;
    protected String mPrimaryText;
    @NonNull
    public final AppCompatTextView primaryView;
    @NonNull
    public final AppCompatTextView secondaryView;
    @NonNull
    public final AppCompatTextView tertiaryView;
    protected PlaneInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView primaryView
        , androidx.appcompat.widget.AppCompatTextView secondaryView
        , androidx.appcompat.widget.AppCompatTextView tertiaryView
        , android.widget.ImageView planeImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }
    public abstract void setTertiaryText(@Nullable String tertiaryText);
    public abstract void setSecondaryText(@Nullable String secondaryText);
    public abstract void setPrimaryText(@Nullable String primaryText);

}

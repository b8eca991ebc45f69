/*
 * Static helpers for view binding: one shows or hides a view, and one moves a ConstraintLayout
 * guideline to a fractional position.
 */
package com.dravarel.commons.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public class ImageVisibilityAdapter {

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setGuidelinePercent(final Guideline guideline, final float topPercent) {
        // The cast only succeeds when the guideline's params are ConstraintLayout params.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        layoutParams.guidePercent = topPercent;
        // Setting the params again makes the view request a new layout, so the new percent takes
        // effect.
        guideline.setLayoutParams(layoutParams);
    }
}

/*
 * Places a ConstraintLayout guideline at a pixel offset from its start. The offset is truncated to
 * an int, so 12.9 becomes 12. The guideline must be inside a ConstraintLayout, or the cast throws.
 */
package com.dravarel.assistant.util.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public class GuidelineHelper {
    public static void setGuidelinePosition(Guideline guideline, float position) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        params.guideBegin = (int) position;
        guideline.setLayoutParams(params);
    }
}

package com.dravarel.assistant.util.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public class GuidelineHelper {
    public static void setGuidelinePosition(Guideline guideline, float position) {
        ConstraintLayout.a_2 params = (ConstraintLayout.a_2) guideline.getLayoutParams();
        // The float position is truncated to whole pixels before it is set on the guideline.
        params.b = (int) position;
        guideline.setLayoutParams(params);
    }
}

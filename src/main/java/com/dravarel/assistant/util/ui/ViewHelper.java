/*
 * View helpers for boarding-pass screens. They cover enabling or dimming controls, margins,
 * barcode images, plane icons, building a list of rounded segment rows, and an animated background
 * swap. Each method acts directly on the views passed in and keeps no state.
 */
package com.dravarel.assistant.util.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass3.Segment;
import com.dravarel.assistant.databinding.SsrLayoutBinding;

import java.util.List;

public class ViewHelper {

    public static void updateViewState(View view, boolean isReader, boolean isHotSpotVisible, boolean isOnLess) {
        // A view is disabled only for a reader, and then when the hot spot is hidden or isOnLess
        // is set. Any non-reader is always enabled. For example, a reader with the hot spot
        // visible and isOnLess false is enabled.
        boolean shouldDisable = isReader && (!isHotSpotVisible || isOnLess);
        if (shouldDisable) {
            view.setAlpha(0.3f);
            view.setEnabled(false);
            view.setClickable(false);
        } else {
            view.setAlpha(1.0f);
            view.setEnabled(true);
            view.setClickable(true);
        }
    }

    public static void setEnabledState(View disableThisView, boolean isReader, boolean isHotSpotVisible, boolean isOnLess) {
        // Uses the same rule as updateViewState: 0.3 alpha and no clicks when disabled, full alpha
        // otherwise.
        if (isReader && (!isHotSpotVisible || isOnLess)) {
            disableThisView.setAlpha(0.3f);
            disableThisView.setEnabled(false);
            disableThisView.setClickable(false);
        } else {
            disableThisView.setAlpha(1.0f);
            disableThisView.setEnabled(true);
            disableThisView.setClickable(true);
        }
    }

    public static void setStartMargin(ViewGroup view, float startMarginPx) {
        // The view must sit in a ConstraintLayout, or the cast throws. The margin is truncated to
        // an int.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.setMarginStart((int) startMarginPx);
        view.setLayoutParams(params);
    }

    public static void setImageOrPlaceholder(ImageView viewToPopulate, Bitmap item, Boolean showPlaceholder) {
        // showPlaceholder is unboxed, so passing null throws. When it is false and the bitmap is
        // null, the view keeps whatever image it already had.
        if(showPlaceholder) {
            viewToPopulate.setImageResource(R.drawable.barcode_placeholder);
        } else {
            if(item != null) {
                viewToPopulate.setImageBitmap(item);
            }
        }
    }

    public static void setPlaneIcon(ImageView priorityPlane, boolean isHighlighted, boolean isPriority, boolean isDarkTheme) {
        if (isHighlighted) {
            // Hidden with GONE unless highlighted, so it takes no layout space. The priority icon
            // gets full alpha on the dark theme and 0.5 on the light theme.
            priorityPlane.setVisibility(View.VISIBLE);
            if (isPriority) {
                priorityPlane.setImageResource(R.drawable.ic_plane_priority);
                priorityPlane.setAlpha(isDarkTheme ? 1.0f : 0.5f);
            } else {
                priorityPlane.setImageResource(isDarkTheme ? R.drawable.ic_plane_dark : R.drawable.ic_plane_bubble);
            }
        } else {
            priorityPlane.setVisibility(View.GONE);
        }
    }

    public static void populateRoundedList(LinearLayout container, List<Segment> sequenceList, boolean isDarkTheme) {
        // Rows are appended after any existing children, and the container is not cleared. An
        // empty list adds nothing.
        if (!sequenceList.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            for (int i = 0; i < sequenceList.size(); i++) {
                Segment item = sequenceList.get(i);
                SsrLayoutBinding binding = SsrLayoutBinding.inflate(inflater, container, true);
                binding.setItem(item);
                binding.setSelected(isDarkTheme);

                // the arrow is hidden only on the last row
                if (i == 0 && i == sequenceList.size() - 1) {
                    binding.root.setBackgroundResource(isDarkTheme ? R.drawable.dark_rounded_corners : R.drawable.white_rounded_corners);
                    binding.arrowIcon.setVisibility(View.GONE);
                } else if (i == 0) {
                    binding.root.setBackgroundResource(isDarkTheme ? R.drawable.dark_rounded_top : R.drawable.white_rounded_top);
                } else if (i == sequenceList.size() - 1) {
                    binding.root.setBackgroundResource(isDarkTheme ? R.drawable.dark_rounded_bottom : R.drawable.white_rounded_bottom);
                    binding.arrowIcon.setVisibility(View.GONE);
                } else if (!isDarkTheme) {
                    binding.root.setBackgroundResource(R.color.white);
                }
            }
        }
    }

    public static void animateBackgroundChange(View view, boolean isPriority, boolean isFooterRow) {
        int drawableRes;

        // Priority rows use the pink or dark gray background, other rows the dark gray or
        // blue one.
        if (isPriority) {
            drawableRes = isFooterRow
                    ? R.drawable.pink_rounded
                    : R.drawable.dark_gray_rounded_bottom;
        } else {
            drawableRes = isFooterRow
                    ? R.drawable.dark_gray_rounded
                    : R.drawable.blue_rounded_bottom;
        }

        // Shrink, swap the background, then grow back
        view.animate()
                .scaleX(0)
                .setDuration(200)
                .withEndAction(() -> {
                    view.setBackgroundResource(drawableRes);
                    view.animate()
                            .scaleX(1)
                            .setDuration(200)
                            .start();
                })
                .start();
    }

}

/*
 * On every global layout pass, keeps the feedback text field's minimum height at 30% of the root
 * view's current height, so the input area scales with the screen.
 */
package com.dravarel.assistant.feedback;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.dravarel.assistant.databinding.SendFeedbackBinding;

import kotlin.jvm.internal.Intrinsics;

final class ContentHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final SendFeedbackBinding binding;

   ContentHeightListener(SendFeedbackBinding binding) {
      this.binding = binding;
   }

   @Override
   public final void onGlobalLayout() {
      EditText content = this.binding.feedbackInput;
      Intrinsics.checkExpressionValueIsNotNull(content, "sendFeedbackContent");
      View root = this.binding.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(root, "root");
      // The cast truncates toward zero: a root of 1001 px gives 300.3, so the minimum becomes 300
      // px.
      int minHeight = (int) (root.getHeight() * 0.3);
      // Setting the height asks for another layout, so it is set only when it changes.
      if (content.getMinHeight() != minHeight) {
         content.setMinHeight(minHeight);
      }
   }
}

package com.dravarel.assistant.util.pager;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose callbacks, cancel included, do nothing unless overridden.
 */
public abstract class AnimationCancelListener extends AnimatorListenerAdapter {
}

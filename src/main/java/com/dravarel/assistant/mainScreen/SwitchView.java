/*
 * Shows an animated on/off switch whose thumb position follows enabledState. A property callback
 * turns each change of enabledState into a slide, rotate and background transition. Touches on the
 * thumb and background go through a gesture detector, which only notifies the registered listener
 * and leaves enabledState to be set by others. On attach, the view queries the floating-bubble
 * service off the main thread and sets the initial state, and detaching removes the callback and
 * drops that pending query.
 */
package com.dravarel.assistant.mainScreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import androidx.core.view.GestureDetectorCompat;

import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.databinding.SwitchViewBaseBinding;
import com.dravarel.assistant.floatingBubble.SwipeDirection;
import com.dravarel.assistant.launch.FloatingBubbleChecker;
import com.dravarel.assistant.util.HtmlFormatter;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class SwitchView extends FrameLayout {

    /**
     * The single source of the thumb's position. ObservableBoolean notifies only on an actual
     * change, so setting the current value again does not animate.
     */
    public final ObservableBoolean enabledState = new ObservableBoolean();

    private boolean isOn;
    /**
     * True from the start action to the end action of animateSwitch, and passed on to the listener
     * with each notification.
     */
    private boolean isAnimating;

    private SwitchViewBaseBinding binding;
    private Context context;
    private GestureDetectorCompat gestureDetector;
    private SwitchActionListener switchActionListener;
    //Disposable
    private CompositeDisposable disposables = new CompositeDisposable();
    FloatingBubbleChecker bubbleRepository;


    public interface SwitchActionListener {
        void onSwitchAction(boolean isOn, boolean isAnimating);
    }

    private Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            moveSwitch(enabledState.get());
        }
    };


    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflates the layout attached to this FrameLayout and binds this view as the layout
        // variable, so the layout can reach its public members.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.switch_layout, this, true);
        this.binding.setSwitchView(this);

        // 180 degrees is where rotateButton leaves the thumb in the off state, so the first on
        // animation starts from a matching angle.
        binding.thumbButton.setRotation(180);

        isAnimating = false;
        isOn = false;

        gestureDetector = new GestureDetectorCompat(context, swipeListener);
        binding.thumbButton.setOnTouchListener(touchListener);
        binding.backgroundLayout.setOnTouchListener(touchListener);

        // Fills bubbleRepository. It must run before attach, because loadBubbleState dereferences
        // it.
        App.getComponent(context).inject(this);
    }

    private void animateSwitch(boolean on, float distance) {
        binding.thumbButton
                .animate()
                .translationX(distance)
                .setInterpolator(new OvershootInterpolator())
                .withStartAction(() -> {
                    // isAnimating is set here and not before start(), so it turns true only once
                    // the animation actually begins.
                    isAnimating = true;
                    SwitchAnimator.rotateButton(binding.thumbButton, on, 125);
                    SwitchAnimator.transitionBackground(binding.backgroundLayout, on, 250);
                })
                .withEndAction(() -> {
                    isAnimating = false;
                })
                .setDuration(250)
                .start();
    }

    private void moveSwitch(boolean on) {
        // Translation is absolute: on moves the thumb to +30 dp and off to -30 dp, measured from
        // its layout position.
        animateSwitch(on, HtmlFormatter.dpToPx(context, on ? 30 : -30));
    }

    private SwitchGestureListener swipeListener = new SwitchGestureListener() {
        @Override
        public boolean onSwitchDirection(SwipeDirection direction) {
            // Right only notifies while the switch is off and Left only while it is on, so a swipe
            // toward the current side does nothing. A tap (Down) always notifies. Returning true
            // consumes every gesture.
            if (direction == SwipeDirection.Right) {
                if (!enabledState.get()) {
                    notifyListener();
                }
            } else if (direction == SwipeDirection.Left) {
                if (enabledState.get()) {
                    notifyListener();
                }
            } else if (direction == SwipeDirection.Down) {
                notifyListener();
            }
            return true;
        }
    };

    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    };

    private void loadBubbleState() {
        disposables.add(Single.fromCallable((Callable<Boolean>) () -> bubbleRepository.isServiceRunning())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(isBubbleRunning -> {
                    if (isBubbleRunning) {
                        // Setting true from false fires propertyCallback, which starts the slide.
                        // resetPosition then snaps the rotation, background and translation to the
                        // on look.
                        enabledState.set(true);
                        resetPosition();
                    } else {
                        enabledState.set(false);
                    }
                }, throwable -> timber.log.Timber.e(throwable, "init IsBubbleServiceRunning")
        ));
    }

    private void resetPosition() {
        SwitchAnimator.rotateButton(binding.thumbButton, true, 0);
        SwitchAnimator.transitionBackground(binding.backgroundLayout, true, 0);
        // 30 dp is the same end position that moveSwitch(true) animates to.
        binding.thumbButton.setTranslationX(HtmlFormatter.dpToPx(context, 30));
    }

    public void notifyListener() {
        // The listener must be set through setSwitchActionListener before any gesture can reach
        // it.
        switchActionListener.onSwitchAction(isOn, isAnimating);
    }

    @Override
    protected void onAttachedToWindow() {
        // The callback is registered before loading, so a running service found by loadBubbleState
        // moves the thumb.
        enabledState.addOnPropertyChangedCallback(propertyCallback);
        loadBubbleState();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        enabledState.removeOnPropertyChangedCallback(propertyCallback);
        // clear() disposes any pending query so a late result does not touch a detached view,
        // while keeping the container usable on the next attach.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    public void setSwitchActionListener(SwitchActionListener switchActionListener) {
        this.switchActionListener = switchActionListener;
    }
}

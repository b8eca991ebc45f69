/*
 * Screen where the user types feedback and sends it by email. On view creation it wires the close
 * and submit buttons, subscribes to the view model's output actions, ties the input's minimum
 * height to the layout, and animates the submit button as the text becomes empty or non-empty.
 * Submit pushes the text to the view model; its debounced SendEmail output opens an email chooser
 * through startActivityForResult. The chooser result dismisses the screen when the proxy has
 * reported a chosen app or, below API 22, in every case.
 */
package com.dravarel.assistant.feedback;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.databinding.SendFeedbackBinding;
import com.dravarel.assistant.text.DisposableExtensionsKt;
import com.dravarel.assistant.text.IgnoreKt;
import com.dravarel.assistant.util.text.SimpleTextWatcher;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SendFeedbackFragment extends androidx.fragment.app.Fragment {
    public static final Companion Companion = new Companion(null);
    private SendFeedbackBinding binding;
    public FeedbackViewModel viewModel;
    public FeedbackProxy proxy;
    /**
     * Set to true by the proxy's app-chosen stream and never reset here; onActivityResult reads it
     * to decide whether to dismiss.
     */
    private boolean appChosen;
    /**
     * Holds view-scoped subscriptions, cleared in onDestroyView; the view model's own subscription
     * is disposed separately in onDestroy.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        // Injects viewModel and proxy; this must run before onCreateView, which throws if either
        // is still null.
        App.getComponent(this.requireContext()).inject(this);
        super.onAttach(context);
    }

    /**
     * Builds a SENDTO intent from the bundle and wraps it in a chooser started with request code
     * 1, which onActivityResult matches; any exception while building or starting it is caught and
     * logged, not rethrown.
     */
    private final void launchEmailChooser(FeedbackViewModel.EmailBundle emailBundle) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(emailBundle.getData());
        intent.putExtra("android.intent.extra.SUBJECT", emailBundle.getSubject());
        intent.putExtra("android.intent.extra.TEXT", emailBundle.getContent());
        Context context = this.getContext();
        // Explicit intent to FeedbackAppReceiver; when the chooser fires it, the receiver notifies
        // the proxy and the fragment's appChosen flag becomes true.
        Intent i = new Intent(this.getContext(), FeedbackAppReceiver.class);
        // Request code 0 means repeated sends reuse and update the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        Object result;
        try {
            kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
            Intent chooser;
            // The createChooser overload taking an IntentSender is available from API 22 onward;
            // the else branch uses the two-argument form.
            if (Build.VERSION.SDK_INT >= 22) {
                // The chosen app is reported back through FeedbackAppReceiver
                String title = this.requireContext().getString(R.string.opinion_title);
                Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "pendingIntent");
                chooser = Intent.createChooser(intent, title, pendingIntent.getIntentSender());
            } else {
                chooser = Intent.createChooser(intent, this.requireContext().getString(R.string.opinion_title));
            }
            this.startActivityForResult(chooser, 1);
            result = Unit.INSTANCE;
        } catch (Throwable exc) {
            kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
            result = kotlin.ResultKt.createFailure(exc);
        }

        // Only a failure result carries an exception; on success error stays null and nothing is
        // logged.
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            timber.log.Timber.e(error, "Sending E-mail exception");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        SendFeedbackBinding fragmentSendFeedbackBinding = SendFeedbackBinding.inflate(inflater, container, false);
        Intrinsics.checkExpressionValueIsNotNull(fragmentSendFeedbackBinding, "this");
        this.binding = fragmentSendFeedbackBinding;
        // The binding field must already be set here, since addLayoutListener reads it, and
        // viewModel and proxy must already be injected.
        this.bindClickListeners(fragmentSendFeedbackBinding);
        this.subscribeOutputActions();
        this.addLayoutListener();
        this.bindSubmitButton(fragmentSendFeedbackBinding);
        FeedbackProxy proxy = this.proxy;
        if (proxy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proxy");
            throw null;
        }

        // Each app-chosen event sets the flag on the main thread; events from before this
        // subscription are not seen.
        io.reactivex.disposables.Disposable disposableAppChosen = proxy.getAppChosenStream().subscribe(new io.reactivex.functions.Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                SendFeedbackFragment.setAppChosen(SendFeedbackFragment.this, true);
            }
        }, MailChosenErrorLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposableAppChosen, "proxy.appChosenStream\n  \u2026tream\")\n                }");
        DisposableExtensionsKt.addTo(disposableAppChosen, this.disposables);
        Intrinsics.checkExpressionValueIsNotNull(fragmentSendFeedbackBinding, "FragmentSendFeedbackBind\u2026iewDisposable)\n\n        }");
        return fragmentSendFeedbackBinding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int code, Intent data) {
        // Request code 1 is the chooser started in launchEmailChooser; other codes go to the
        // default handling.
        if (requestCode == 1) {
            // Below API 22 there is no callback for the chosen app
            if (Build.VERSION.SDK_INT < 22 || this.appChosen) {
                this.dismissDialog();
            }
        } else {
            super.onActivityResult(requestCode, code, data);
        }

    }

    @Override
    public void onDestroyView() {
        // Stops the output and app-chosen subscriptions with the view, so no callback touches a
        // destroyed binding; a new view subscribes again in onCreateView.
        this.disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The view model is disposed only when the fragment itself is destroyed, not with each
        // view.
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.dispose();
        super.onDestroy();
    }

    private final void addLayoutListener() {
        SendFeedbackBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View root = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "root");
        // Registered on the root's observer, so it runs on every layout pass of that tree.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ContentHeightListener(binding));
    }

    /**
     * Starts the button at 95% scale, then adjusts it relatively as the text changes: empty text
     * shrinks it by 0.05 (0.95 to 0.90) and fades it to 20% opacity; non-empty text grows it by
     * 0.05 and restores full opacity only while the button is not clickable.
     */
    private final void bindSubmitButton(final SendFeedbackBinding binding) {
        Button submitButton = binding.sendFeedbackSubmitButton;
        Intrinsics.checkExpressionValueIsNotNull(submitButton, "sendFeedbackSubmitButton");
        submitButton.setScaleX(0.95F);
        submitButton = binding.sendFeedbackSubmitButton;
        Intrinsics.checkExpressionValueIsNotNull(submitButton, "sendFeedbackSubmitButton");
        submitButton.setScaleY(0.95F);
        binding.feedbackInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    SendFeedbackFragment fragment;
                    Button button;
                    float scale;
                    float alpha;
                    if (editable.length() == 0) {
                        fragment = SendFeedbackFragment.this;
                        button = binding.sendFeedbackSubmitButton;
                        Intrinsics.checkExpressionValueIsNotNull(button, "sendFeedbackSubmitButton");
                        scale = -0.05F;
                        alpha = 0.2F;
                        SendFeedbackFragment.animateButton(fragment, button, scale, alpha);
                    } else if (editable.length() > 0) {
                        Button currentButton = binding.sendFeedbackSubmitButton;
                        Intrinsics.checkExpressionValueIsNotNull(currentButton, "sendFeedbackSubmitButton");
                        if (!currentButton.isClickable()) {
                            fragment = SendFeedbackFragment.this;
                            button = binding.sendFeedbackSubmitButton;
                            Intrinsics.checkExpressionValueIsNotNull(button, "sendFeedbackSubmitButton");
                            scale = 0.05F;
                            alpha = 1.0F;
                            SendFeedbackFragment.animateButton(fragment, button, scale, alpha);
                        }
                    }

                    IgnoreKt.ignore(Unit.INSTANCE);
                }

            }
        });
    }

    private final void bindClickListeners(SendFeedbackBinding binding) {
        binding.sendFeedbackCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SendFeedbackFragment.onDismissClicked(SendFeedbackFragment.this);
            }
        });
        binding.sendFeedbackSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SendFeedbackFragment.onSubmitClicked(SendFeedbackFragment.this);
            }
        });
    }

    /**
     * SendEmail opens the chooser; any other action type throws, which RxJava passes to
     * ActionNeededErrorLogger, and that ends this subscription.
     */
    private final void subscribeOutputActions() {
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        io.reactivex.disposables.Disposable disposable = viewModel.getOutputActions().subscribe(new io.reactivex.functions.Consumer<FeedbackViewModel.OutputAction>() {
            @Override
            public final void accept(FeedbackViewModel.OutputAction action) {
                if (action instanceof FeedbackViewModel.OutputAction.SendEmail) {
                    SendFeedbackFragment.sendEmail(SendFeedbackFragment.this, ((FeedbackViewModel.OutputAction.SendEmail) action).getEmailBundle());
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }

                IgnoreKt.ignore(Unit.INSTANCE);
            }
        }, ActionNeededErrorLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.outputActionSt\u2026aviour, action needed\") }");
        DisposableExtensionsKt.addTo(disposable, this.disposables);
    }

    private final void dismissDialog() {
        // getFragmentManager returns null once the fragment is detached, and then nothing happens;
        // popBackStack is queued and runs later, not immediately.
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }

    }

    private final void animateButton(Button button, float scale, float alpha) {
        // scaleXBy and scaleYBy add to the current scale rather than set it, while alpha is
        // absolute; all three animate together over 200 ms.
        button.animate().scaleXBy(scale).scaleYBy(scale).setDuration(200L).alpha(alpha).start();
    }

    /**
     * A null feedback string sends nothing, but an empty string is still submitted; either way no
     * email is built until the view model's one-second debounce passes.
     */
    private final void submitFeedback() {
        SendFeedbackBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String it = binding.getFeedback();
        if (it != null) {
            FeedbackViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            viewModel.submitInput(new FeedbackViewModel.InputAction.FeedbackSubmitted(it));
        }

    }

    /**
     * Static bridges that let the anonymous listeners call private members of the fragment
     * instance.
     */
    public static final void setAppChosen(SendFeedbackFragment fragment, boolean appChosen) {
        fragment.appChosen = appChosen;
    }

    public static final void sendEmail(SendFeedbackFragment fragment, FeedbackViewModel.EmailBundle emailBundle) {
        fragment.launchEmailChooser(emailBundle);
    }

    public static final void onDismissClicked(SendFeedbackFragment fragment) {
        fragment.dismissDialog();
    }

    public static final void onSubmitClicked(SendFeedbackFragment fragment) {
        fragment.submitFeedback();
    }

    public static final void animateButton(SendFeedbackFragment fragment, Button button, float scale, float alpha) {
        fragment.animateButton(button, scale, alpha);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fresh fragment with no arguments; its fields are filled later by injection in
         * onAttach.
         */
        public final SendFeedbackFragment newInstance() {
            return new SendFeedbackFragment();
        }
    }
}

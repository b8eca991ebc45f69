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

import b.k.a.i_2;

import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.databinding.SendFeedbackBinding;
import com.dravarel.assistant.text.DisposableExtensionsKt;
import com.dravarel.assistant.text.IgnoreKt;
import com.dravarel.assistant.util.text.SimpleTextWatcher;

import g.l;
import g.p.c.h_2;

/**
 * Dialog that collects feedback text and hands it to an email app through a system chooser. It
 * closes itself once an app has been chosen.
 */
public final class SendFeedbackFragment extends b.k.a.d_2 {
    public static final Companion Companion = new Companion(null);
    private SendFeedbackBinding binding;
    public FeedbackViewModel viewModel;
    public FeedbackProxy proxy;
    private boolean appChosen;
    private final e.b.l.a_2 disposables = new e.b.l.a_2();

    @Override
    public void a(Context context) {
        // Injection runs before super, so viewModel and proxy are set before any later lifecycle
        // call reads them.
        App.getComponent(this.a0()).inject(this);
        super.a(context);
    }

    /**
     * Builds a SENDTO intent from the bundle and wraps it in a chooser. A failure to launch is
     * logged rather than thrown.
     */
    private final void launchEmailChooser(FeedbackViewModel.EmailBundle emailBundle) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(emailBundle.getData());
        intent.putExtra("android.intent.extra.SUBJECT", emailBundle.getSubject());
        intent.putExtra("android.intent.extra.TEXT", emailBundle.getContent());
        Context context = this.k();
        Intent i = new Intent(this.k(), FeedbackAppReceiver.class);
        // The flag value 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. Request code 0 means
        // repeated sends reuse and update the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, 134217728);

        Object result;
        try {
            g.g_2.a_2 resultCompanion = g.g_2.b;
            Intent chooser;
            if (Build.VERSION.SDK_INT >= 22) {
                // The chosen app is reported back through FeedbackAppReceiver
                String title = this.a0().getString(R.string.opinion_title);
                h_2.a(pendingIntent, "pendingIntent");
                // The three-argument createChooser with an IntentSender exists only from API 22.
                // That is why the branch checks the version.
                chooser = Intent.createChooser(intent, title, pendingIntent.getIntentSender());
            } else {
                chooser = Intent.createChooser(intent, this.a0().getString(R.string.opinion_title));
            }
            // Request code 1 must match the check in the activity-result handler, or the dialog
            // never closes.
            this.a(chooser, 1);
            result = l.a;
            g.g_2.a(result);
        } catch (Throwable exc) {
            g.g_2.a_2 resultCompanion = g.g_2.b;
            result = g.h_2.a(exc);
            g.g_2.a(result);
        }

        Throwable error = g.g_2.b(result);
        if (error != null) {
            j.a.a_2.a(error, "Sending E-mail exception");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h_2.b(inflater, "inflater");
        SendFeedbackBinding fragmentSendFeedbackBinding = SendFeedbackBinding.inflate(inflater, container, false);
        h_2.a(fragmentSendFeedbackBinding, "this");
        this.binding = fragmentSendFeedbackBinding;
        this.bindClickListeners(fragmentSendFeedbackBinding);
        // The ViewModel stream is subscribed before the view is returned, so a submit can never
        // emit with no listener.
        this.subscribeOutputActions();
        this.addLayoutListener();
        this.bindSubmitButton(fragmentSendFeedbackBinding);
        FeedbackProxy proxy = this.proxy;
        if (proxy == null) {
            h_2.c("proxy");
            throw null;
        }

        // Sets appChosen when the receiver reports a choice. The flag is read later, when the
        // chooser activity returns.
        e.b.l.b_2 disposableAppChosen = proxy.getAppChosenStream().a(new e.b.n.d_2<l>() {
            @Override
            public final void a(l unit) {
                SendFeedbackFragment.setAppChosen(SendFeedbackFragment.this, true);
            }
        }, MailChosenErrorLogger.INSTANCE);
        h_2.a(disposableAppChosen, "proxy.appChosenStream\n  \u2026tream\")\n                }");
        DisposableExtensionsKt.addTo(disposableAppChosen, this.disposables);
        h_2.a(fragmentSendFeedbackBinding, "FragmentSendFeedbackBind\u2026iewDisposable)\n\n        }");
        return fragmentSendFeedbackBinding.d();
    }

    /**
     * Dismisses only when returning from the chooser. On API 22 and above, backing out without
     * picking an app leaves the dialog open.
     */
    @Override
    public void a(int requestCode, int code, Intent data) {
        if (requestCode == 1) {
            // Below API 22 there is no callback for the chosen app
            if (Build.VERSION.SDK_INT < 22 || this.appChosen) {
                this.dismissDialog();
            }
        } else {
            super.a(requestCode, code, data);
        }

    }

    @Override
    public void L() {
        // Clearing the subscriptions here stops callbacks from touching a view that is gone. A
        // later onCreateView adds new ones to the same container.
        this.disposables.a();
        super.L();
    }

    @Override
    public void J() {
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            h_2.c("viewModel");
            throw null;
        }

        // Stops the debounced input pipeline. After this the ViewModel no longer turns submits
        // into emails.
        viewModel.dispose();
        super.J();
    }

    private final void addLayoutListener() {
        SendFeedbackBinding binding = this.binding;
        if (binding == null) {
            h_2.c("binding");
            throw null;
        }

        View root = binding.d();
        h_2.a(root, "root");
        // The listener is never removed, so the minimum height is recomputed on every layout pass.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ContentHeightListener(binding));
    }

    private final void bindSubmitButton(final SendFeedbackBinding binding) {
        Button submitButton = binding.sendFeedbackSubmitButton;
        h_2.a(submitButton, "sendFeedbackSubmitButton");
        // The button starts at 0.95 scale. Along with the ±0.05 relative animations, this keeps it
        // between 0.95 and 1.0 in normal use.
        submitButton.setScaleX(0.95F);
        submitButton = binding.sendFeedbackSubmitButton;
        h_2.a(submitButton, "sendFeedbackSubmitButton");
        submitButton.setScaleY(0.95F);
        binding.sendFeedbackContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    SendFeedbackFragment fragment;
                    Button button;
                    float scale;
                    float alpha;
                    // Empty text shrinks and fades the button. This fires on every edit that
                    // leaves the field empty, even if the button is already faded.
                    if (editable.length() == 0) {
                        fragment = SendFeedbackFragment.this;
                        button = binding.sendFeedbackSubmitButton;
                        h_2.a(button, "sendFeedbackSubmitButton");
                        scale = -0.05F;
                        alpha = 0.2F;
                        SendFeedbackFragment.animateButton(fragment, button, scale, alpha);
                    } else if (editable.length() > 0) {
                        Button currentButton = binding.sendFeedbackSubmitButton;
                        h_2.a(currentButton, "sendFeedbackSubmitButton");
                        // Grows the button only when it is not clickable. Clickability is never
                        // changed here, so this test depends on the button's state set elsewhere.
                        if (!currentButton.isClickable()) {
                            fragment = SendFeedbackFragment.this;
                            button = binding.sendFeedbackSubmitButton;
                            h_2.a(button, "sendFeedbackSubmitButton");
                            scale = 0.05F;
                            alpha = 1.0F;
                            SendFeedbackFragment.animateButton(fragment, button, scale, alpha);
                        }
                    }

                    IgnoreKt.ignore(l.a);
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

    private final void subscribeOutputActions() {
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            h_2.c("viewModel");
            throw null;
        }

        e.b.l.b_2 disposable = viewModel.getOutputActions().a(new e.b.n.d_2<FeedbackViewModel.OutputAction>() {
            @Override
            public final void a(FeedbackViewModel.OutputAction action) {
                if (action instanceof FeedbackViewModel.OutputAction.SendEmail) {
                    SendFeedbackFragment.sendEmail(SendFeedbackFragment.this, ((FeedbackViewModel.OutputAction.SendEmail) action).getEmailBundle());
                } else {
                    // The ViewModel has only one output type, so any other action ends up as an
                    // error passed to ActionNeededErrorLogger.
                    throw new g.e_2();
                }

                IgnoreKt.ignore(l.a);
            }
        }, ActionNeededErrorLogger.INSTANCE);
        h_2.a(disposable, "viewModel.outputActionSt\u2026aviour, action needed\") }");
        DisposableExtensionsKt.addTo(disposable, this.disposables);
    }

    private final void dismissDialog() {
        // A null fragment manager means the fragment is detached. In that case dismissing does
        // nothing.
        i_2 fragmentManager = this.p();
        if (fragmentManager != null) {
            // Pops the back stack rather than calling dismiss() on the fragment.
            fragmentManager.d();
        }

    }

    private final void animateButton(Button button, float scale, float alpha) {
        // scaleXBy and scaleYBy are relative, so repeated calls in the same direction add up past
        // the intended bounds.
        button.animate().scaleXBy(scale).scaleYBy(scale).setDuration(200L).alpha(alpha).start();
    }

    private final void submitFeedback() {
        SendFeedbackBinding binding = this.binding;
        if (binding == null) {
            h_2.c("binding");
            throw null;
        }

        String it = binding.getFeedback();
        // A null feedback text submits nothing. Empty text is still submitted.
        if (it != null) {
            FeedbackViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                h_2.c("viewModel");
                throw null;
            }

            h_2.a(it, "it");
            viewModel.submitInput(new FeedbackViewModel.InputAction.FeedbackSubmitted(it));
        }

    }

    /**
     * These static forwarders give the anonymous listeners access to private members.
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

        public Companion(g.p.c.e_2 marker) {
            this();
        }

        public final SendFeedbackFragment newInstance() {
            return new SendFeedbackFragment();
        }
    }
}

package com.dravarel.assistant.feedback;

import android.content.Context;
import android.net.Uri;

import com.dravarel.assistant.R;
import com.dravarel.assistant.util.AnalyticsEvents;
import com.dravarel.assistant.text.DisposableExtensionsKt;

import g.p.c.h_2;

import java.util.concurrent.TimeUnit;

/**
 * Turns submitted feedback into an email to send. Submits are debounced so a burst of taps
 * produces a single email.
 */
public final class FeedbackViewModel {
    private final e.b.s.a_2<InputAction> inputActionSubject;
    private final e.b.s.a_2<OutputAction> outputActionSubject;
    private final Context context;
    /**
     * This is a debounce window: only the last input in any 1000 ms quiet period gets through.
     */
    static final int INPUT_DEBOUNCE_MILLIS = (int)1000L;
    private final e.b.l.a_2 disposables;

    static {
        new FeedbackViewModel.ViewModelCompanion(null);
    }

    /**
     * Each call returns a fresh view of the same PublishSubject. Emissions before subscribing are
     * not replayed.
     */
    public final e.b.d_2<FeedbackViewModel.OutputAction> getOutputActions() {
        e.b.d_2<FeedbackViewModel.OutputAction> oberservable = this.outputActionSubject.a(e.b.k.c.a_2.a());
        h_2.a(oberservable, "outputActionSubject.obse\u2026dSchedulers.mainThread())");
        return oberservable;
    }

    public final void submitInput(FeedbackViewModel.InputAction inputAction) {
        h_2.b(inputAction, "inputAction");
        this.inputActionSubject.a(inputAction);
    }

    public final void dispose() {
        this.disposables.a();
    }

    public FeedbackViewModel(Context context) {
        h_2.b(context, "context");
        this.context = context;
        this.disposables = new e.b.l.a_2();
        e.b.s.a_2<InputAction> subject = e.b.s.a_2.d();
        h_2.a(subject, "PublishSubject.create<InputAction>()");
        this.inputActionSubject = subject;
        e.b.s.a_2<OutputAction> outputSubject = e.b.s.a_2.d();
        h_2.a(outputSubject, "PublishSubject.create<OutputAction>()");
        this.outputActionSubject = outputSubject;
        // Runs once per construction, so a new ViewModel instance counts as a new send-opinion
        // event.
        AnalyticsEvents.trackSendOpinionEmail();
        // Debounce runs on a computation scheduler. observeOn then moves the result to the main
        // thread before the email bundle is built and emitted.
        e.b.l.b_2 disposable = this.inputActionSubject.b((long)INPUT_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS).a(e.b.k.c.a_2.a()).a(new e.b.n.d_2<InputAction>() {
            @Override
            public final void a(InputAction it) {
                e.b.s.a_2 outputActions = FeedbackViewModel.getOutputActionSubject(FeedbackViewModel.this);
                h_2.a(it, "it");
                outputActions.a(FeedbackViewModel.mapInputAction(FeedbackViewModel.this, it));
            }
        }, InvalidStateErrorLogger.INSTANCE);
        h_2.a(disposable, "inputActionSubject\n     \u2026Invalid action state\") })");
        DisposableExtensionsKt.addTo(disposable, this.disposables);
    }

    private final FeedbackViewModel.OutputAction toOutputAction(FeedbackViewModel.InputAction action) {
        if (action instanceof FeedbackViewModel.InputAction.FeedbackSubmitted) {
            Uri uri = Uri.parse("mailto:" + "feedback@mail.example");
            h_2.a(uri, "Uri.parse(\"mailto:\" + Constants.OPINION_EMAIL)");
            String subject = this.context.getString(R.string.opinion_subject);
            h_2.a(subject, "context.getString(R.string.opinion_subject)");
            // The body is the greeting string, one space, then the user's text, for example
            // "Hello" + " " + "Great app" gives "Hello Great app".
            String content = this.context.getString(R.string.email_hello_header) + ' ' + ((FeedbackViewModel.InputAction.FeedbackSubmitted)action).getMessage();
            FeedbackViewModel.EmailBundle emailBundle = new FeedbackViewModel.EmailBundle(uri, subject, content);
            // Tracked when the email is prepared, not when it is actually sent.
            AnalyticsEvents.trackFeedbackSubmitted();
            return new FeedbackViewModel.OutputAction.SendEmail(emailBundle);
        } else {
            throw new g.e_2();
        }
    }

    public static final FeedbackViewModel.OutputAction mapInputAction(FeedbackViewModel viewModel, FeedbackViewModel.InputAction action) {
        return viewModel.toOutputAction(action);
    }

    public static final e.b.s.a_2 getOutputActionSubject(FeedbackViewModel viewModel) {
        return viewModel.outputActionSubject;
    }

    public static final class ViewModelCompanion {
        private ViewModelCompanion() {
        }

        public ViewModelCompanion(g.p.c.e_2 marker) {
            this();
        }
    }

    /**
     * Sealed-style hierarchy: the private constructor limits subclasses to nested types.
     */
    public abstract static class OutputAction {
        private OutputAction() {
        }

        public OutputAction(g.p.c.e_2 marker) {
            this();
        }

        public static final class SendEmail extends FeedbackViewModel.OutputAction {
            private final FeedbackViewModel.EmailBundle emailBundle;

            public final FeedbackViewModel.EmailBundle getEmailBundle() {
                return this.emailBundle;
            }

            public SendEmail(FeedbackViewModel.EmailBundle emailBundle) {
                super(null);
                h_2.b(emailBundle, "emailBundle");
                this.emailBundle = emailBundle;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof FeedbackViewModel.OutputAction.SendEmail) {
                        FeedbackViewModel.OutputAction.SendEmail other = (FeedbackViewModel.OutputAction.SendEmail) o;
                        if (h_2.a(this.emailBundle, other.emailBundle)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                FeedbackViewModel.EmailBundle bundle = this.emailBundle;
                return bundle != null ? bundle.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "SendEmail(emailBundle=" + this.emailBundle + ")";
            }
        }
    }

    public abstract static class InputAction {
        private InputAction() {
        }

        public InputAction(g.p.c.e_2 marker) {
            this();
        }

        public static final class FeedbackSubmitted extends FeedbackViewModel.InputAction {
            private final String message;

            public final String getMessage() {
                return this.message;
            }

            public FeedbackSubmitted(String message) {
                super(null);
                h_2.b(message, "message");
                this.message = message;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof FeedbackViewModel.InputAction.FeedbackSubmitted) {
                        FeedbackViewModel.InputAction.FeedbackSubmitted other = (FeedbackViewModel.InputAction.FeedbackSubmitted) o;
                        if (h_2.a((Object) this.message, (Object) other.message)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String string = this.message;
                return string != null ? string.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "FeedbackSubmitted(message=" + this.message + ")";
            }
        }
    }

    /**
     * Everything needed to fill the SENDTO intent: the mailto URI, the subject and the body. None
     * of the three may be null.
     */
    public static final class EmailBundle {
        private final Uri data;
        private final String subject;
        private final String content;

        public final Uri getData() {
            return this.data;
        }

        public final String getSubject() {
            return this.subject;
        }

        public final String getContent() {
            return this.content;
        }

        public EmailBundle(Uri data, String subject, String content) {
            h_2.b(data, "data");
            h_2.b(subject, "subject");
            h_2.b(content, "content");
            this.data = data;
            this.subject = subject;
            this.content = content;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FeedbackViewModel.EmailBundle) {
                    FeedbackViewModel.EmailBundle other = (FeedbackViewModel.EmailBundle) o;
                    if (h_2.a(this.data, other.data) && h_2.a((Object) this.subject, (Object) other.subject) && h_2.a((Object) this.content, (Object) other.content)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Uri uri = this.data;
            // Standard 31-multiplier combination over data, subject and content, in that order.
            int result = (uri != null ? uri.hashCode() : 0) * 31;
            String subject = this.subject;
            int result1 = (result + (subject != null ? subject.hashCode() : 0)) * 31;
            String content = this.content;
            return result1 + (content != null ? content.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "EmailBundle(data=" + this.data + ", subject=" + this.subject + ", content=" + this.content + ")";
        }
    }
}

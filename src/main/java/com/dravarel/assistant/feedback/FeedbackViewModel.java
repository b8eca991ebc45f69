/*
 * Turns user feedback into a request to send an email. Input actions from submitInput go into one
 * PublishSubject, which the constructor subscribes to with a 1000 ms debounce; each action that
 * gets through is mapped by toOutputAction into a SendEmail output and pushed into a second
 * subject, which getOutputActions exposes on the main thread. InputAction, OutputAction and
 * EmailBundle are value types with field-based equality. dispose ends the only input subscription,
 * after which submitted input produces no output.
 */
package com.dravarel.assistant.feedback;

import android.content.Context;
import android.net.Uri;

import com.dravarel.assistant.R;
import com.dravarel.assistant.util.AnalyticsEvents;
import com.dravarel.assistant.text.DisposableExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class FeedbackViewModel {
    /**
     * Keeps no history, so only the debounced subscription made in the constructor sees the
     * actions pushed here.
     */
    private final io.reactivex.subjects.PublishSubject<InputAction> inputActionSubject;
    /**
     * Carries mapped results to the view; actions emitted while nothing is subscribed are dropped,
     * not replayed.
     */
    private final io.reactivex.subjects.PublishSubject<OutputAction> outputActionSubject;
    private final Context context;
    /**
     * Quiet period before an input is acted on: submits at 0 ms and 400 ms yield one output about
     * 1400 ms after the first, built from the second.
     */
    static final int INPUT_DEBOUNCE_MILLIS = (int)1000L;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    static {
        new FeedbackViewModel.ViewModelCompanion(null);
    }

    /**
     * Returns a new main-thread view of the output subject on each call; all such views share the
     * same underlying events.
     */
    public final io.reactivex.Observable<FeedbackViewModel.OutputAction> getOutputActions() {
        io.reactivex.Observable<FeedbackViewModel.OutputAction> oberservable = this.outputActionSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(oberservable, "outputActionSubject.obse\u2026dSchedulers.mainThread())");
        return oberservable;
    }

    /**
     * Null is rejected by the check; otherwise the action is queued for the debounced mapping, and
     * after dispose it reaches no subscriber.
     */
    public final void submitInput(FeedbackViewModel.InputAction inputAction) {
        Intrinsics.checkParameterIsNotNull(inputAction, "inputAction");
        this.inputActionSubject.onNext(inputAction);
    }

    /**
     * Clearing the composite disposes the input subscription; nothing resubscribes afterwards, so
     * this ends the view model's processing.
     */
    public final void dispose() {
        this.disposables.clear();
    }

    public FeedbackViewModel(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        io.reactivex.subjects.PublishSubject<InputAction> subject = io.reactivex.subjects.PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<InputAction>()");
        this.inputActionSubject = subject;
        io.reactivex.subjects.PublishSubject<OutputAction> outputSubject = io.reactivex.subjects.PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(outputSubject, "PublishSubject.create<OutputAction>()");
        this.outputActionSubject = outputSubject;
        // Fires an analytics event each time a view model is built, before any input arrives.
        AnalyticsEvents.trackSendOpinionEmail();
        // Debounce runs on RxJava's computation scheduler, so results are moved back to the main
        // thread before mapping. If mapping throws, RxJava routes the exception to
        // InvalidStateErrorLogger and ends this subscription, so later inputs get no output.
        io.reactivex.disposables.Disposable disposable = this.inputActionSubject.debounce((long)INPUT_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<InputAction>() {
            @Override
            public final void accept(InputAction it) {
                io.reactivex.subjects.PublishSubject outputActions = FeedbackViewModel.getOutputActionSubject(FeedbackViewModel.this);
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The mapped result is pushed into the output subject for whoever subscribed
                // through getOutputActions.
                outputActions.onNext(FeedbackViewModel.mapInputAction(FeedbackViewModel.this, it));
            }
        }, InvalidStateErrorLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "inputActionSubject\n     \u2026Invalid action state\") })");
        // Added to the composite so dispose can end it.
        DisposableExtensionsKt.addTo(disposable, this.disposables);
    }

    /**
     * Only FeedbackSubmitted is handled; any other input type throws NoWhenBranchMatchedException,
     * which then reaches the error logger.
     */
    private final FeedbackViewModel.OutputAction toOutputAction(FeedbackViewModel.InputAction action) {
        if (action instanceof FeedbackViewModel.InputAction.FeedbackSubmitted) {
            // The target is a fixed mailto address; the email app takes the recipient from this
            // Uri.
            Uri uri = Uri.parse("mailto:" + "feedback@mail.example");
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(\"mailto:\" + Constants.OPINION_EMAIL)");
            String subject = this.context.getString(R.string.opinion_subject);
            Intrinsics.checkExpressionValueIsNotNull(subject, "context.getString(R.string.opinion_subject)");
            // The body is the greeting resource, one space, then the raw message: header H and
            // message M give "H M"; an empty message leaves a trailing space.
            String content = this.context.getString(R.string.email_hello_header) + ' ' + ((FeedbackViewModel.InputAction.FeedbackSubmitted)action).getMessage();
            FeedbackViewModel.EmailBundle emailBundle = new FeedbackViewModel.EmailBundle(uri, subject, content);
            // Counted as submitted when the email request is built, before any app is chosen or
            // anything is sent.
            AnalyticsEvents.trackFeedbackSubmitted();
            return new FeedbackViewModel.OutputAction.SendEmail(emailBundle);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Static bridges that let the anonymous consumer reach private members of the enclosing
     * instance.
     */
    public static final FeedbackViewModel.OutputAction mapInputAction(FeedbackViewModel viewModel, FeedbackViewModel.InputAction action) {
        return viewModel.toOutputAction(action);
    }

    public static final io.reactivex.subjects.PublishSubject getOutputActionSubject(FeedbackViewModel viewModel) {
        return viewModel.outputActionSubject;
    }

    /**
     * Has no members; the static initializer only creates one instance and discards it.
     */
    public static final class ViewModelCompanion {
        private ViewModelCompanion() {
        }

        public ViewModelCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Results sent to the view; SendEmail is the only subclass here, and the fragment throws on
     * any other.
     */
    public abstract static class OutputAction {
        private OutputAction() {
        }

        public OutputAction(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public static final class SendEmail extends FeedbackViewModel.OutputAction {
            private final FeedbackViewModel.EmailBundle emailBundle;

            public final FeedbackViewModel.EmailBundle getEmailBundle() {
                return this.emailBundle;
            }

            public SendEmail(FeedbackViewModel.EmailBundle emailBundle) {
                super(null);
                Intrinsics.checkParameterIsNotNull(emailBundle, "emailBundle");
                this.emailBundle = emailBundle;
            }

            /**
             * Equal when both are SendEmail with equal bundles; hashCode delegates to the bundle,
             * so equal actions hash alike.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof FeedbackViewModel.OutputAction.SendEmail) {
                        FeedbackViewModel.OutputAction.SendEmail other = (FeedbackViewModel.OutputAction.SendEmail) o;
                        if (Intrinsics.areEqual(this.emailBundle, other.emailBundle)) {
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

    /**
     * Actions coming from the view; FeedbackSubmitted is the only type toOutputAction accepts.
     */
    public abstract static class InputAction {
        private InputAction() {
        }

        public InputAction(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public static final class FeedbackSubmitted extends FeedbackViewModel.InputAction {
            private final String message;

            public final String getMessage() {
                return this.message;
            }

            /**
             * Rejects a null message; an empty string is accepted and yields an email with just
             * the greeting.
             */
            public FeedbackSubmitted(String message) {
                super(null);
                Intrinsics.checkParameterIsNotNull(message, "message");
                this.message = message;
            }

            /**
             * Value equality on the message text, so two submits of the same text are equal
             * objects.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof FeedbackViewModel.InputAction.FeedbackSubmitted) {
                        FeedbackViewModel.InputAction.FeedbackSubmitted other = (FeedbackViewModel.InputAction.FeedbackSubmitted) o;
                        if (Intrinsics.areEqual((Object) this.message, (Object) other.message)) {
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
     * Immutable payload for the email intent, holding the mailto Uri, subject line and body text,
     * each checked non-null in the constructor.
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
            Intrinsics.checkParameterIsNotNull(data, "data");
            Intrinsics.checkParameterIsNotNull(subject, "subject");
            Intrinsics.checkParameterIsNotNull(content, "content");
            this.data = data;
            this.subject = subject;
            this.content = content;
        }

        /**
         * True only when the Uri, subject and content all match.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FeedbackViewModel.EmailBundle) {
                    FeedbackViewModel.EmailBundle other = (FeedbackViewModel.EmailBundle) o;
                    if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual((Object) this.subject, (Object) other.subject) && Intrinsics.areEqual((Object) this.content, (Object) other.content)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Computes hash(data)*961 + hash(subject)*31 + hash(content) in int arithmetic, which
         * wraps on overflow.
         */
        @Override
        public int hashCode() {
            Uri uri = this.data;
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

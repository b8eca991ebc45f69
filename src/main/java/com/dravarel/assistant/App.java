package com.dravarel.assistant;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravarel.assistant.di.AppComponent;
import com.dravarel.assistant.di.AppModule;
import com.dravarel.assistant.di.BubbleComponent;
import com.dravarel.assistant.di.DaggerAppComponent;
import com.dravarel.assistant.floatingBubble.receivers.ServiceStateReceiver;
import com.dravarel.assistant.floatingBubble.receivers.StopServiceReceiver;
import com.dravarel.assistant.logging.CrashlyticsTree;

import timber.log.Timber;

/**
 * Builds the dependency graph once per process and hands it out. The bubble's parts share one
 * BubbleComponent until the bubble closes.
 */
public class App extends Application {

    private AppComponent component;
    private BubbleComponent bubbleComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted before the graph is built, so anything the component creates at startup already
        // logs through this tree.
        Timber.plant(new CrashlyticsTree());
        component = DaggerAppComponent.builder().setModule(new AppModule(this)).build();
        // Start and stop requests from inside the app arrive as local broadcasts; the
        // notification's stop action arrives as a system broadcast.
        IntentFilter serviceActions = new IntentFilter("bubble_service_start");
        serviceActions.addAction("bubble_service_stop");
        LocalBroadcastManager.getInstance(this).registerReceiver(new ServiceStateReceiver(), serviceActions);
        // This is the context's own registerReceiver, not the local manager, because the
        // notification's stop action comes in as a system broadcast.
        registerReceiver(new StopServiceReceiver(), new IntentFilter("bubble_service_stop"));
    }

    public static AppComponent getComponent(Context context) {
        // Casts the application context, so any context of this process works, as long as the
        // process runs App.
        return ((App) context.getApplicationContext()).component;
    }

    /** The components of the bubble that is showing, made on first use. */
    public BubbleComponent getComponent() {
        if (bubbleComponent == null) {
            // After onBubbleClosed this builds a fresh subcomponent, so objects scoped to it are
            // never shared between two bubbles.
            bubbleComponent = component.bubbleComponent();
        }
        return bubbleComponent;
    }

    /** Ends the bubble's shared parts; the next bubble gets new ones. */
    public void onBubbleClosed() {
        // Only drops the reference; parts already handed out keep working but are not given to the
        // next bubble.
        bubbleComponent = null;
    }
}

/*
 * Receives a deep-link intent, injects its dispatcher, forwards the URI and finishes at once, so
 * it never shows a screen of its own.
 */
package com.dravarel.assistant.deepLink;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dravarel.assistant.App;

public class DispatcherActivity extends AppCompatActivity {
    DeepLinkDispatcher dispatcher;

    private void handleDeepLink(Uri uri) {
        // Intents without data, URIs without a host and unsupported hosts are dropped without any
        // message.
        if (uri != null && uri.getHost() != null && dispatcher.isSupportedHost(uri.getHost())) {
            dispatcher.dispatchUri(uri);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent(this).inject(this);
        Uri uri = getIntent().getData();
        handleDeepLink(uri);
        finish();
    }
}

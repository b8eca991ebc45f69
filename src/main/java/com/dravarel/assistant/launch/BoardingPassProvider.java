/*
 * Tests whether a content provider is registered for a fixed boarding-passes URI; acquiring a
 * client returns null when none is registered. The client is held only for this check and is
 * released in finally, after the return value has been computed.
 */
package com.dravarel.assistant.launch;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class BoardingPassProvider {
    private static final Uri BOARDING_PASSES_URI = Uri.parse("content://com.dravarel.cheapflights.provider/boardingPasses");
    private Context context;

    public BoardingPassProvider(Context context) {
        this.context = context;
    }

    public boolean isProviderInstalled() {
        ContentResolver contentResolver = context.getContentResolver();
        ContentProviderClient client = null;
        try {
            client = contentResolver.acquireContentProviderClient(BOARDING_PASSES_URI);
            return client != null;
        } finally {
            if (client != null) {
                client.release();
            }
        }
    }
}

/*
 * Turns change notifications on a boarding-pass content URI into LiveData emissions. The
 * ContentObserver is registered in onActive and removed in onInactive, so notifications reach it
 * only while at least one observer is active.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

public class BoardingPassLiveData extends LiveData<Boolean> {
    /**
     * The observer is bound to the main looper because setValue must be called on the main thread.
     * Both onChange overloads push true, so the value only ever becomes true.
     */
    private ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            setValue(true);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            setValue(true);
        }
    };
    private Context context;

    BoardingPassLiveData(Context context) {
        this.context = context;
    }

    @Override
    protected void onActive() {
        super.onActive();
        context.getContentResolver()
                .registerContentObserver(Uri.parse("content://com.dravarel.cheapflights.provider/boardingPasses"), false, observer);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        context.getContentResolver().unregisterContentObserver(observer);
    }
}

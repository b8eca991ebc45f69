/*
 * LiveData of BubbleAvailability that follows the NFC adapter. While it has an active observer, it
 * listens for adapter state-change broadcasts and posts whatever nfcState reports at that moment.
 * The receiver is registered in onActive and removed in onInactive, so broadcasts only arrive
 * while someone is observing. nfcState is filled by member injection and must be set before the
 * first broadcast.
 */
package com.dravarel.assistant.nfcTransfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;

import com.dravarel.assistant.floatingBubble.state.BubbleAvailability;
import com.dravarel.assistant.launch.NfcStatusChecker;

public final class NfcStateLiveData extends LiveData<BubbleAvailability> {
  /**
   * Public so that NfcStateLiveDataMembersInjector can assign it.
   */
  public NfcStatusChecker nfcState;

  private final BroadcastReceiver stateReceiver;

  private final Context appContext;

  public NfcStateLiveData(Context context) {
    this.appContext = context;
    this.stateReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            // The state comes from the checker, not from the intent extras. postValue delivers it
            // to observers on the main thread.
            NfcStateLiveData.postState(NfcStateLiveData.this, getNfcState().getNfcState());
          }
        };
  }

  @Override
  protected void onActive() {
    super.onActive();
    IntentFilter filter = new IntentFilter("android.nfc.action.ADAPTER_STATE_CHANGED");
    this.appContext.registerReceiver(this.stateReceiver, filter);
  }

  @Override
  protected void onInactive() {
    super.onInactive();
    this.appContext.unregisterReceiver(this.stateReceiver);
  }

  public final NfcStatusChecker getNfcState() {
    return this.nfcState;
  }

  public static final void postState(NfcStateLiveData liveData, BubbleAvailability state) {
    liveData.postValue(state);
  }
}

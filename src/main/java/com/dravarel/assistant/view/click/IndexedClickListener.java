/*
 * Lets one IndexedClickCallback serve many views. Each listener keeps the position it was built
 * with and passes it, with the clicked view, to the callback on every click.
 */
package com.dravarel.assistant.view.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    final int position;
    final IndexedClickCallback listener;

    public IndexedClickListener(final IndexedClickCallback listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        listener.onItemClick(position, v);
    }

    public interface IndexedClickCallback {
        void onItemClick(int position, View view);
    }
}

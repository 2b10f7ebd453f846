/*
 * Animates a loading label by cycling the dots after a fixed text through three, two and one. It
 * uses a counter and a handler shared through DelayedTextRestorer. Each run advances the counter,
 * updates the TextView and posts itself again.
 */
package com.raltevo.android.vhbuildertools.deeplink;

import android.widget.TextView;

public final class LoadingDotsRunnable implements Runnable {
    public final String baseText;
    public final TextView textView;

    public LoadingDotsRunnable(TextView textView, String baseText) {
        this.textView = textView;
        this.baseText = baseText;
    }

    // Changes the dots after the text on each step and schedules itself again after 500 ms.
    @Override
    public final void run() {
        DelayedTextRestorer.pendingCount = DelayedTextRestorer.pendingCount + 1;
        int pendingCount = DelayedTextRestorer.pendingCount;
        String baseText = this.baseText;
        TextView textView = this.textView;
        if (pendingCount == 1) {
            textView.setText(baseText + "...");
        } else if (pendingCount == 2) {
            textView.setText(baseText + "..");
        } else if (pendingCount == 3) {
            textView.setText(baseText + ".");
            // Resetting to 0 here makes the next run show three dots again.
            DelayedTextRestorer.pendingCount = 0;
        }
        // Posts itself again on every run, so the cycle continues until this runnable is removed
        // from the handler.
        DelayedTextRestorer.handler.postDelayed(this, 500L);
    }
}

package com.raltevo.android.vhbuildertools.bag;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.raltevo.android.vhbuildertools.events.AnalyticsEventBuilder;
import com.raltevo.android.vhbuildertools.views.FocusableInputView;
import com.google.android.material.search.SearchView;
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker;

/**
 * Mode selects the touch behaviour; every mode except 2 returns false so the view still handles
 * the event.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int mode;

    public TouchHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                int i = VariantSelectorView.ZERO_INT;
                // 1 is MotionEvent.ACTION_UP
                if (motionEvent.getAction() == 1) {
                    FirebaseEventTracker tracker = FirebaseEventTracker.instanceProvider.get();
                    Bundle bundle = new AnalyticsEventBuilder().bundle;
                    tracker.eventLogger.logEvent(bundle, "select_variant");
                    // A null view still logs the event but cannot be clicked.
                    if (view == null) {
                        return false;
                    }
                    // Touch is not consumed, so the click is triggered explicitly to keep
                    // accessibility click handling working.
                    view.performClick();
                }
                return false;
            case 1:
                int i2 = VariantSelectorView.ZERO_INT;
                // 1 is MotionEvent.ACTION_UP
                if (motionEvent.getAction() == 1) {
                    FirebaseEventTracker tracker2 = FirebaseEventTracker.instanceProvider.get();
                    Bundle bundle2 = new AnalyticsEventBuilder().bundle;
                    tracker2.eventLogger.logEvent(bundle2, "select_size");
                    if (view == null) {
                        return false;
                    }
                    view.performClick();
                }
                return false;
            case 2:
                int i3 = SearchView.DEF_STYLE_RES;
                // Consumes every touch, so the view gets none of them.
                return true;
            default:
                FocusableInputView.Companion companion = FocusableInputView.Companion;
                // Focus is requested only when missing, to avoid repeating focus changes on every
                // touch.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
        }
    }
}

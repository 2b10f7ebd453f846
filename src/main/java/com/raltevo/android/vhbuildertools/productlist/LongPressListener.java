/*
 * A long-click listener for product rows that logs gesture_product_long_press through the shared
 * tracker instance. Both kind branches run the same logging and differ only in which holder class
 * constant they read.
 */
package com.raltevo.android.vhbuildertools.productlist;

import android.os.Bundle;
import android.view.View;

import com.raltevo.android.vhbuildertools.events.AnalyticsEventBuilder;

import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker;

public final class LongPressListener implements View.OnLongClickListener {
    public final int kind;

    public LongPressListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                int i = ProductViewHolder.DEFAULT_FLAG;
                FirebaseEventTracker.Companion.getClass();
                FirebaseEventTracker tracker = FirebaseEventTracker.instanceHolder.get();
                Bundle bundle = new AnalyticsEventBuilder().bundle;
                // The bundle comes from a newly built AnalyticsEventBuilder, so the event carries
                // only what that builder sets by default.
                tracker.eventLogger.logEvent(bundle, "gesture_product_long_press");
                break;
            }
            default: {
                int i2 = ProductViewHolder2.DEFAULT_ZERO;
                FirebaseEventTracker.Companion.getClass();
                FirebaseEventTracker tracker = FirebaseEventTracker.instanceHolder.get();
                Bundle bundle = new AnalyticsEventBuilder().bundle;
                tracker.eventLogger.logEvent(bundle, "gesture_product_long_press");
                break;
            }
        }
        // Returning true consumes the long press, so the view does not go on to fire its click
        // listener for the same touch.
        return true;
    }
}

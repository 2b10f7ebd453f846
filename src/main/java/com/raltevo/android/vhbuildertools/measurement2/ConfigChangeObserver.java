/*
 * Content observer that sets the tag context's started flag to true on every change notification,
 * without looking at the self-change argument.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import android.database.ContentObserver;
import android.os.Handler;

public final class ConfigChangeObserver extends ContentObserver {
    public final TagContext tagContext;

    public ConfigChangeObserver(TagContext tagContext, Handler handler) {
        super(null);
        this.tagContext = tagContext;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        this.tagContext.started.set(true);
    }
}

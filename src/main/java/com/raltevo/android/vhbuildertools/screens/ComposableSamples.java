/*
 * Builds the shared ComposableLambda wrappers once, when the class loads, around the
 * EventLogContent, SearchIconContent and EventLogPreviewContent singletons, so callers reuse one
 * wrapper per content block instead of wrapping it again.
 */
package com.raltevo.android.vhbuildertools.screens;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSamples {
    public static final ComposableSamples instance = new ComposableSamples();

    public static final ComposableLambda searchIconContent;

    public static final ComposableLambda eventLogContent;

    static {
        searchIconContent = new ComposableLambda(-384040842, false, SearchIconContent.instance);
        eventLogContent = new ComposableLambda(1986200406, false, EventLogContent.instance);
        // created but never stored
        new ComposableLambda(1772186862, false, EventLogPreviewContent.instance);
    }
}

/*
 * Returns the content capture session the platform reports for a view by forwarding to
 * View.getContentCaptureSession; nothing is cached.
 */
package com.raltevo.android.vhbuildertools.autofill;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public class ViewContentCaptureHelper {
    private ViewContentCaptureHelper() {
    }

    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }
}

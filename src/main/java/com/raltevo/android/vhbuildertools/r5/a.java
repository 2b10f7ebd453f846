/*
 * Holds a content capture session, stored as a plain Object, paired with a View; the private
 * constructor allows creation only from inside the class.
 */
package com.raltevo.android.vhbuildertools.r5;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.NonNull;

public class a {
    public final Object a;
    public final View b;

    private a(@NonNull ContentCaptureSession contentCaptureSession,
              @NonNull View view) {
        this.a = contentCaptureSession;
        this.b = view;
    }

}

package com.zaldenex.sdk.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The widget's call-to-action link: a text that opens the CTA's page when tapped. */
public class TFCallToActionView extends AppCompatTextView {
    public TFCallToActionView(Context context) {
        super(context);
    }

    public TFCallToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Turns font requests into Typeface objects from app resources. Only FontRef requests are
 * accepted, and each is loaded through TypefaceLoader with the stored Context.
 */
package com.raltevo.android.vhbuildertools.x3;

import android.content.Context;
import android.graphics.Typeface;

import com.raltevo.android.vhbuildertools.q3.FontRef;
import com.raltevo.android.vhbuildertools.q3.FontProvider;
import com.raltevo.android.vhbuildertools.q3.FontRequest;

import org.jetbrains.annotations.NotNull;

public final class ResourceTypefaceProvider implements FontProvider {

    public final Context context;

    public ResourceTypefaceProvider(@NotNull Context context) {
        this.context = context;
    }

    @Override // com.raltevo.android.vhbuildertools.q3.FontProvider
    public final Typeface createTypeface(FontRequest fontRequest) {
        // Any other request type throws IllegalArgumentException naming its class; a null request
        // fails the instanceof test and then throws NullPointerException at getClass.
        if (!(fontRequest instanceof FontRef)) {
            throw new IllegalArgumentException("Unknown font type: " + fontRequest.getClass().getName());
        }
        return TypefaceLoader.INSTANCE.load(this.context, (FontRef) fontRequest);
    }
}

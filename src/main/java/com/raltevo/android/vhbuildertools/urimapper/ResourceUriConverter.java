/*
 * Turns an integer resource id into an android.resource URI, but only when the id resolves to a
 * resource entry in the context's resources.
 */
package com.raltevo.android.vhbuildertools.urimapper;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.raltevo.android.vhbuildertools.loading.ContextHolder;

public final class ResourceUriConverter implements Converter {

    @Override // com.raltevo.android.vhbuildertools.urimapper.Converter
    public final Object convert(Object obj, ContextHolder ctx) {
        Context context = ctx.context;
        int intValue = ((Number) obj).intValue();
        try {
            // Only resource ids that resolve to an entry are mapped
            if (context.getResources().getResourceEntryName(intValue) == null) {
                return null;
            }
        } catch (Resources.NotFoundException unused) {
            // An unknown id throws inside getResourceEntryName and is mapped to null here instead
            // of failing.
            return null;
        }
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + intValue);
    }
}

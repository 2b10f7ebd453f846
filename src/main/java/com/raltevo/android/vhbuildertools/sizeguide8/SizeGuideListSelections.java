/*
 * Describes a named list of size guides: name plus sizeGuides, whose entries each request
 * __typename and a SizeGuide fragment holding SizeGuideSelections.sizeGuideDetailSelections.
 * SizeGuideCategorySelections nests this under each category, and since SizeGuideQuerySelections
 * uses the same detail list, both paths ask for identical size guide fields.
 */
package com.raltevo.android.vhbuildertools.sizeguide8;

import com.raltevo.android.vhbuildertools.schema.BrandNameTextState;
import com.raltevo.android.vhbuildertools.schema.StringType;
import com.raltevo.android.vhbuildertools.za.c0;
import com.raltevo.android.vhbuildertools.za.r;
import com.raltevo.android.vhbuildertools.za.s;
import com.raltevo.android.vhbuildertools.za.u;
import com.raltevo.android.vhbuildertools.za.x;
import com.raltevo.android.vhbuildertools.za.y;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SizeGuideListSelections {
    public static final SizeGuideListSelections INSTANCE = new SizeGuideListSelections();
    public static final List selections;
    public static final List sizeGuideSelections;

    static {
        StringType.Companion.getClass();
        // Slot 0 gets name and slot 1 sizeGuides; sizeGuideSelections must be assigned before slot
        // 1 is filled because sizeGuides nests it.
        r[] fields = new r[2];
        c0 stringType = StringType.type;
        x typenameType = u.b(stringType);
        r typenameField = new r.a("__typename", typenameType).a();
        List possibleTypes = CollectionsKt.listOf("SizeGuide");
        s.a sizeGuideFragment = new s.a("SizeGuide", possibleTypes);
        SizeGuideSelections.INSTANCE.getClass();
        sizeGuideFragment.b(SizeGuideSelections.sizeGuideDetailSelections);
        sizeGuideSelections = CollectionsKt.listOf(new y[]{typenameField, sizeGuideFragment.a()});
        x nameType = u.b(stringType);
        fields[0] = new r.a("name", nameType).a();
        BrandNameTextState.Companion.getClass();
        // The element type passed in is BrandNameTextState.type, wrapped the same way as the other
        // list fields here.
        x sizeGuidesType = u.b(u.a(u.b(BrandNameTextState.type)));
        r.a sizeGuidesField = new r.a("sizeGuides", sizeGuidesType);
        sizeGuidesField.b(sizeGuideSelections);
        fields[1] = sizeGuidesField.a();
        selections = CollectionsKt.listOf(fields);
    }

    private SizeGuideListSelections() {
    }
}

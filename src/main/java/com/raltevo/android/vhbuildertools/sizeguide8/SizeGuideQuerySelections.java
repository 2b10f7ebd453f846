/*
 * Top-level selection for a size guide request: id plus sizeGuide. sizeGuide requests __typename
 * and two fragments, one on SizeGuide with the full detail selections and one on SizeGuides with
 * the groups tree, so the same selection covers either returned type. Its static initializer pulls
 * in every other class in this package, directly or through SizeGuideGroupSelections.
 */
package com.raltevo.android.vhbuildertools.sizeguide8;

import com.raltevo.android.vhbuildertools.schema.IdType;
import com.raltevo.android.vhbuildertools.schema.SizeGuideType;
import com.raltevo.android.vhbuildertools.schema.StringType;
import com.raltevo.android.vhbuildertools.za.b1;
import com.raltevo.android.vhbuildertools.za.r;
import com.raltevo.android.vhbuildertools.za.s;
import com.raltevo.android.vhbuildertools.za.u;
import com.raltevo.android.vhbuildertools.za.x;
import com.raltevo.android.vhbuildertools.za.y;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SizeGuideQuerySelections {
    public static final SizeGuideQuerySelections INSTANCE = new SizeGuideQuerySelections();
    public static final List selections;
    public static final List sizeGuideSelections;

    static {
        StringType.Companion.getClass();
        x typenameType = u.b(StringType.type);
        r typenameField = new r.a("__typename", typenameType).a();
        List sizeGuidePossibleTypes = CollectionsKt.listOf("SizeGuide");
        s.a sizeGuideFragment = new s.a("SizeGuide", sizeGuidePossibleTypes);
        SizeGuideSelections.INSTANCE.getClass();
        sizeGuideFragment.b(SizeGuideSelections.sizeGuideDetailSelections);
        s sizeGuide = sizeGuideFragment.a();
        List sizeGuidesPossibleTypes = CollectionsKt.listOf("SizeGuides");
        s.a sizeGuidesFragment = new s.a("SizeGuides", sizeGuidesPossibleTypes);
        SizeGuideGroupSelections.INSTANCE.getClass();
        sizeGuidesFragment.b(SizeGuideGroupSelections.selections);
        // Order is __typename, then the SizeGuide fragment, then the SizeGuides fragment; the
        // SizeGuide fragment reuses the detail list that SizeGuideListSelections also nests.
        sizeGuideSelections = CollectionsKt.listOf(new y[]{typenameField, sizeGuide, sizeGuidesFragment.a()});
        r[] fields = new r[2];
        IdType.Companion.getClass();
        x idType = u.b(IdType.type);
        fields[0] = new r.a("id", idType).a();
        SizeGuideType.Companion.getClass();
        // Unlike the list fields elsewhere, sizeGuide is given SizeGuideType.type directly, with
        // no u.b or u.a wrapping.
        b1 sizeGuideType = SizeGuideType.type;
        r.a sizeGuideField = new r.a("sizeGuide", sizeGuideType);
        sizeGuideField.b(sizeGuideSelections);
        fields[1] = sizeGuideField.a();
        selections = CollectionsKt.listOf(fields);
    }

    private SizeGuideQuerySelections() {
    }
}

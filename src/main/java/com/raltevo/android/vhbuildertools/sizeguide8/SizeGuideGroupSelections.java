/*
 * Declares the groups selection: a list field whose entries request __typename plus a
 * SizeGuideGroup fragment carrying SizeGuideCategorySelections.selections (name, categories,
 * isDefault). SizeGuideQuerySelections nests this selections list in its SizeGuides fragment, so
 * loading this class pulls in the category, list, size guide and cell classes.
 */
package com.raltevo.android.vhbuildertools.sizeguide8;

import com.raltevo.android.vhbuildertools.schema.SizeGuideGroupType;
import com.raltevo.android.vhbuildertools.schema.StringType;
import com.raltevo.android.vhbuildertools.za.r;
import com.raltevo.android.vhbuildertools.za.s;
import com.raltevo.android.vhbuildertools.za.u;
import com.raltevo.android.vhbuildertools.za.x;
import com.raltevo.android.vhbuildertools.za.y;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SizeGuideGroupSelections {
    public static final SizeGuideGroupSelections INSTANCE = new SizeGuideGroupSelections();
    public static final List groupSelections;
    public static final List selections;

    static {
        StringType.Companion.getClass();
        x typenameType = u.b(StringType.type);
        r typenameField = new r.a("__typename", typenameType).a();
        List possibleTypes = CollectionsKt.listOf("SizeGuideGroup");
        s.a groupFragment = new s.a("SizeGuideGroup", possibleTypes);
        SizeGuideCategorySelections.INSTANCE.getClass();
        groupFragment.b(SizeGuideCategorySelections.selections);
        // groupSelections stays public as its own list and is also handed to the groups field
        // below.
        groupSelections = CollectionsKt.listOf(new y[]{typenameField, groupFragment.a()});
        SizeGuideGroupType.Companion.getClass();
        x groupsType = u.b(u.a(u.b(SizeGuideGroupType.type)));
        r.a groupsField = new r.a("groups", groupsType);
        groupsField.b(groupSelections);
        selections = CollectionsKt.listOf(groupsField.a());
    }

    private SizeGuideGroupSelections() {
    }
}

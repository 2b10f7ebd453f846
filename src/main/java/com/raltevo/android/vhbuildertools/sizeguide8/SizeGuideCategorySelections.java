/*
 * Builds, once at class load, the static selection lists for a size guide category: name, an
 * isDefault flag, and a categories list whose entries request __typename plus a fragment on
 * SizeGuideCategory. That fragment reuses SizeGuideListSelections.selections, so loading this
 * class first initializes the list, size guide and cell classes beneath it;
 * SizeGuideGroupSelections then reads the finished selections list.
 */
package com.raltevo.android.vhbuildertools.sizeguide8;

import com.raltevo.android.vhbuildertools.schema.BooleanType;
import com.raltevo.android.vhbuildertools.schema.SizeGuideCategoryType;
import com.raltevo.android.vhbuildertools.schema.StringType;
import com.raltevo.android.vhbuildertools.za.c0;
import com.raltevo.android.vhbuildertools.za.r;
import com.raltevo.android.vhbuildertools.za.s;
import com.raltevo.android.vhbuildertools.za.u;
import com.raltevo.android.vhbuildertools.za.x;
import com.raltevo.android.vhbuildertools.za.y;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SizeGuideCategorySelections {
    public static final SizeGuideCategorySelections INSTANCE = new SizeGuideCategorySelections();
    public static final List categorySelections;
    public static final List selections;

    static {
        StringType.Companion.getClass();
        r[] fields = new r[3];
        c0 stringType = StringType.type;
        x typenameType = u.b(stringType);
        r typenameField = new r.a("__typename", typenameType).a();
        List possibleTypes = CollectionsKt.listOf("SizeGuideCategory");
        s.a categoryFragment = new s.a("SizeGuideCategory", possibleTypes);
        // Reading INSTANCE makes SizeGuideListSelections run its static initializer, so its
        // selections list is already assigned when the next line reads it.
        SizeGuideListSelections.INSTANCE.getClass();
        categoryFragment.b(SizeGuideListSelections.selections);
        // categorySelections must be assigned before the categories field is built, because that
        // field takes it as its sub-selection.
        categorySelections = CollectionsKt.listOf(new y[]{typenameField, categoryFragment.a()});
        x nameType = u.b(stringType);
        fields[0] = new r.a("name", nameType).a();
        SizeGuideCategoryType.Companion.getClass();
        x categoriesType = u.b(u.a(u.b(SizeGuideCategoryType.type)));
        r.a categoriesField = new r.a("categories", categoriesType);
        categoriesField.b(categorySelections);
        fields[1] = categoriesField.a();
        BooleanType.Companion.getClass();
        x isDefaultType = u.b(BooleanType.type);
        fields[2] = new r.a("isDefault", isDefaultType).a();
        selections = CollectionsKt.listOf(fields);
    }

    private SizeGuideCategorySelections() {
    }
}

/*
 * Defines the nested selections for one size guide cell, which may come back as a
 * FixedValueSizeGuideCell or a DynamicValueSizeGuideCell. The lists are built bottom-up: filterId
 * and optionId pairs feed each filter option, options feed the values field, and values forms the
 * dynamic fragment, while a single value field forms the fixed fragment. cellSelections puts
 * __typename ahead of both fragments and is the list SizeGuideSelections embeds.
 */
package com.raltevo.android.vhbuildertools.sizeguide8;

import com.raltevo.android.vhbuildertools.schema.CellFilterOptionType;
import com.raltevo.android.vhbuildertools.schema.CellValueType;
import com.raltevo.android.vhbuildertools.schema.IdType;
import com.raltevo.android.vhbuildertools.schema.StringType;
import com.raltevo.android.vhbuildertools.za.c0;
import com.raltevo.android.vhbuildertools.za.r;
import com.raltevo.android.vhbuildertools.za.s;
import com.raltevo.android.vhbuildertools.za.u;
import com.raltevo.android.vhbuildertools.za.x;
import com.raltevo.android.vhbuildertools.za.y;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SizeGuideCellSelections {
    public static final SizeGuideCellSelections INSTANCE = new SizeGuideCellSelections();
    public static final List cellSelections;
    public static final List filterIdSelections;
    public static final List filterOptionSelections;
    public static final List fixedValueSelections;
    public static final List valueSelections;

    static {
        StringType.Companion.getClass();
        // Slot 0 takes name and slot 1 filterOptions; both are filled further down, only after
        // filterIdSelections exists.
        r[] optionFields = new r[2];
        c0 stringType = StringType.type;
        x valueType = u.b(stringType);
        fixedValueSelections = CollectionsKt.listOf(new r.a("value", valueType).a());
        // filterIdSelections is built before the option fields because filterOptions below nests
        // it.
        r[] filterIdFields = new r[2];
        IdType.Companion.getClass();
        c0 idType = IdType.type;
        x filterIdType = u.b(idType);
        filterIdFields[0] = new r.a("filterId", filterIdType).a();
        x optionIdType = u.b(idType);
        filterIdFields[1] = new r.a("optionId", optionIdType).a();
        filterIdSelections = CollectionsKt.listOf(filterIdFields);
        x nameType = u.b(stringType);
        optionFields[0] = new r.a("name", nameType).a();
        CellFilterOptionType.Companion.getClass();
        x filterOptionsType = u.b(u.a(u.b(CellFilterOptionType.type)));
        r.a filterOptionsField = new r.a("filterOptions", filterOptionsType);
        filterOptionsField.b(filterIdSelections);
        optionFields[1] = filterOptionsField.a();
        filterOptionSelections = CollectionsKt.listOf(optionFields);
        CellValueType.Companion.getClass();
        x valuesType = u.b(u.a(u.b(CellValueType.type)));
        r.a valuesField = new r.a("values", valuesType);
        // Each values entry carries filterOptionSelections, so a dynamic cell asks for values,
        // each with a name and filterOptions entries that hold filterId and optionId.
        valuesField.b(filterOptionSelections);
        valueSelections = CollectionsKt.listOf(valuesField.a());
        x typenameType = u.b(stringType);
        r typenameField = new r.a("__typename", typenameType).a();
        List fixedPossibleTypes = CollectionsKt.listOf("FixedValueSizeGuideCell");
        s.a fixedFragment = new s.a("FixedValueSizeGuideCell", fixedPossibleTypes);
        fixedFragment.b(fixedValueSelections);
        s fixedCell = fixedFragment.a();
        List dynamicPossibleTypes = CollectionsKt.listOf("DynamicValueSizeGuideCell");
        s.a dynamicFragment = new s.a("DynamicValueSizeGuideCell", dynamicPossibleTypes);
        dynamicFragment.b(valueSelections);
        // __typename comes first, then the fixed and dynamic fragments; each fragment's
        // possible-type list names only its own cell type.
        cellSelections = CollectionsKt.listOf(new y[]{typenameField, fixedCell, dynamicFragment.a()});
    }

    private SizeGuideCellSelections() {
    }
}

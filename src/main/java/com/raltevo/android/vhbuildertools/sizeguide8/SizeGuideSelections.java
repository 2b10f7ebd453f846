/*
 * Holds the detail selections of one size guide: id, name, brand, filters and tables. Lists are
 * built from the leaves up, since each later field takes an earlier list: options go into filters,
 * the SizeGuideCell fragment into rows, rows into tables, and filters plus tables into
 * sizeGuideDetailSelections. The cell fragment embeds SizeGuideCellSelections.cellSelections, so
 * this class loads that one first, while SizeGuideListSelections and SizeGuideQuerySelections both
 * read sizeGuideDetailSelections.
 */
package com.raltevo.android.vhbuildertools.sizeguide8;

import com.raltevo.android.vhbuildertools.schema.BrandNameStyle;
import com.raltevo.android.vhbuildertools.schema.IdType;
import com.raltevo.android.vhbuildertools.schema.SizeGuideFilterType;
import com.raltevo.android.vhbuildertools.schema.SizeGuideOptionType;
import com.raltevo.android.vhbuildertools.schema.SizeGuideTableType;
import com.raltevo.android.vhbuildertools.schema.StringType;
import com.raltevo.android.vhbuildertools.za.c0;
import com.raltevo.android.vhbuildertools.za.r;
import com.raltevo.android.vhbuildertools.za.s;
import com.raltevo.android.vhbuildertools.za.u;
import com.raltevo.android.vhbuildertools.za.x;
import com.raltevo.android.vhbuildertools.za.y;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SizeGuideSelections {
    public static final SizeGuideSelections INSTANCE = new SizeGuideSelections();
    public static final List cellSelections;
    public static final List filterSelections;
    public static final List optionSelections;
    public static final List rowSelections;
    public static final List sizeGuideDetailSelections;

    static {
        // Of the five option fields, id and name go through u.b, while label, filterId and
        // optionId take the bare type, the same split brand shows below.
        r[] optionFields = new r[5];
        IdType.Companion.getClass();
        c0 idType = IdType.type;
        x optionIdRequiredType = u.b(idType);
        optionFields[0] = new r.a("id", optionIdRequiredType).a();
        StringType.Companion.getClass();
        c0 stringType = StringType.type;
        x optionNameType = u.b(stringType);
        optionFields[1] = new r.a("name", optionNameType).a();
        optionFields[2] = new r.a("label", stringType).a();
        optionFields[3] = new r.a("filterId", idType).a();
        optionFields[4] = new r.a("optionId", idType).a();
        optionSelections = CollectionsKt.listOf(optionFields);
        x filterIdType = u.b(idType);
        r filterIdField = new r.a("id", filterIdType).a();
        x filterNameType = u.b(stringType);
        r filterNameField = new r.a("name", filterNameType).a();
        SizeGuideOptionType.Companion.getClass();
        x optionsType = u.b(u.a(u.b(SizeGuideOptionType.type)));
        r.a optionsField = new r.a("options", optionsType);
        optionsField.b(optionSelections);
        filterSelections = CollectionsKt.listOf(new r[]{filterIdField, filterNameField, optionsField.a()});
        x typenameType = u.b(stringType);
        r typenameField = new r.a("__typename", typenameType).a();
        // The type condition is SizeGuideCell but the possible types list both concrete cell
        // types, so the fragment applies to either; the nested cellSelections then separates them
        // again with one fragment per concrete type.
        List cellPossibleTypes = CollectionsKt.listOf(new String[]{"FixedValueSizeGuideCell", "DynamicValueSizeGuideCell"});
        s.a cellFragment = new s.a("SizeGuideCell", cellPossibleTypes);
        SizeGuideCellSelections.INSTANCE.getClass();
        cellFragment.b(SizeGuideCellSelections.cellSelections);
        cellSelections = CollectionsKt.listOf(new y[]{typenameField, cellFragment.a()});
        x tableNameType = u.b(stringType);
        r tableNameField = new r.a("name", tableNameType).a();
        BrandNameStyle.Companion.getClass();
        // rows nests u.a twice, each layer inside u.b, one level deeper than every other list
        // field in this package.
        x rowsType = u.b(u.a(u.b(u.a(u.b(BrandNameStyle.type)))));
        r.a rowsField = new r.a("rows", rowsType);
        // the "rows" field is requested under the alias "cells"
        rowsField.c = "cells";
        // Each item under rows gets __typename and the SizeGuideCell fragment.
        rowsField.b(cellSelections);
        rowSelections = CollectionsKt.listOf(new r[]{tableNameField, rowsField.a()});
        x guideIdType = u.b(idType);
        r guideIdField = new r.a("id", guideIdType).a();
        x guideNameType = u.b(stringType);
        r guideNameField = new r.a("name", guideNameType).a();
        // brand, like label above, takes the bare string type without u.b.
        r brandField = new r.a("brand", stringType).a();
        SizeGuideFilterType.Companion.getClass();
        x filtersType = u.b(u.a(u.b(SizeGuideFilterType.type)));
        r.a filtersBuilder = new r.a("filters", filtersType);
        filtersBuilder.b(filterSelections);
        r filtersField = filtersBuilder.a();
        SizeGuideTableType.Companion.getClass();
        x tablesType = u.b(u.a(u.b(SizeGuideTableType.type)));
        r.a tablesField = new r.a("tables", tablesType);
        tablesField.b(rowSelections);
        // filtersField is finished before this line because the list needs the built field, while
        // the tables field is completed inline as the last of the five.
        sizeGuideDetailSelections = CollectionsKt.listOf(new r[]{guideIdField, guideNameField, brandField, filtersField, tablesField.a()});
    }

    private SizeGuideSelections() {
    }
}

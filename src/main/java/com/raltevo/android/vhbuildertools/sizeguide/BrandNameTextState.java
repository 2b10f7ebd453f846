/*
 * Builds a fixed catalogue of clothing, footwear and jewellery size tables once, when the class is
 * initialized, and publishes it through the static field CHARTS. The static block builds each
 * table from the bottom up. First come a list of units and a header row of SizeGuideRow.Label
 * cells. Then come data rows, each a list whose first cell is a SizeGuideRow.Value and whose other
 * cells are SizeGuideRow.Sizes maps built from unit-tagged pairs. The header and rows become a
 * SizeGuide, the guides become a SizeChart, and the five charts become CHARTS. Every measurement
 * is a literal string written in this block. The class declares no instance members, so CHARTS is
 * its only point of use.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import java.util.List;

import com.raltevo.android.vhbuildertools.sizeguide4.SizeChart;
import com.raltevo.android.vhbuildertools.sizeguide4.SizeGuide;
import com.raltevo.android.vhbuildertools.sizeguide4.SizeGuideRow;
import com.raltevo.android.vhbuildertools.sizeguide4.UnitValue;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * The static block below runs once, when the JVM first initializes this class, for example on the
 * first read of CHARTS. If any call inside it throws, initialization fails with
 * ExceptionInInitializerError, CHARTS is never assigned, and later uses of the class fail with
 * NoClassDefFoundError rather than seeing a partly built catalogue.
 */
public abstract class BrandNameTextState {
    // Static size guide tables, one SizeChart per department.
    public static final List CHARTS;

    static {
        // centimetres is reassigned from a fresh UnitValue.of("cm") call at the start of each
        // guide that shows centimetres and inches. It feeds only that guide's units list. Cells
        // inside the rows call UnitValue.of("cm") themselves and never read this variable.
        UnitValue centimetres;
        // label holds the first cell of the row being built and is overwritten for every row.
        // Reusing it is harmless: the array initializer in each listOf call captures the reference
        // current at that moment, so a later reassignment never reaches rows already built.
        SizeGuideRow.Value label;
        // mens is used only in the four footwear guides, for the middle column under the "Mens"
        // header. Like label, it is overwritten per row, and the array passed to listOf has
        // already captured the previous value. The third, "Womens", cell is built inline in the
        // same listOf call.
        SizeGuideRow.Sizes mens;
        // bust holds the second cell of each womenswear garment row and is overwritten per row.
        // The row's hips cell, the fourth, is built inline in the row's listOf call instead of
        // through a variable.
        SizeGuideRow.Sizes bust;
        // waist holds the third cell of each womenswear garment row, between bust and the inline
        // hips cell. It is overwritten per row in the same way as bust and label.
        SizeGuideRow.Sizes waist;

        // Menswear
        UnitValue.validate("cm");
        // The guide's units come from UnitValue.of, and in each case UnitValue.validate is called
        // on the same string just before. That pairing, validate then of, repeats for every unit
        // list and every row in this block.
        centimetres = UnitValue.of("cm");
        // Only "inch" is validated here before the inch UnitValue is created for the units list.
        // The cm value built a line earlier is reused in the list below through centimetres.
        UnitValue.validate("inch");
        // Units are listed as cm then inch. Every casual row below builds its Sizes map in the
        // same order, the cm pair first and the inch pair second. Kotlin's mapOf keeps insertion
        // order, so each cell's entries iterate as cm then inch.
        List casualUnits = CollectionsKt.listOf(new UnitValue[]{centimetres, UnitValue.of("inch")});
        // The header has two cells, Size and Chest. Each casual row also has two: the size label
        // and one Sizes cell that carries both units. The count of header labels equals the count
        // of cells per row in every guide built in this block.
        List casualHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Size"), new SizeGuideRow.Label("Chest")});
        // Row labels are SizeGuideRow.Value objects holding plain text such as "S" or "1XL". Their
        // order in the table comes only from their position in the rows array below; nothing here
        // sorts them.
        label = new SizeGuideRow.Value("S");
        UnitValue.validate("cm");
        // For S, the chest is "91 - 97" in cm and "36 - 38" in inch, written as text with spaced
        // hyphens. The cm pair goes through pairOfChecked with a trailing "inch" argument and the
        // inch pair through pairOf. In every call in this block, the first two arguments carry the
        // same text.
        List casualS = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("91 - 97", "91 - 97", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("36 - 38", "36 - 38", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("M");
        UnitValue.validate("cm");
        // For M, the chest is 99 - 104 cm and 39 - 41 inch. Each cm range here spans 5, against 6
        // for S, and it starts 2 cm above the previous row's upper bound of 97.
        List casualM = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("99 - 104", "99 - 104", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("39 - 41", "39 - 41", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("L");
        UnitValue.validate("cm");
        // For L, the chest is 107 - 112 cm and 42 - 44 inch. Each inch range covers three whole
        // numbers, and the lower bound rises by 3 per row: 36, 39, 42.
        List casualL = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("107 - 112", "107 - 112", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("42 - 44", "42 - 44", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("XL");
        UnitValue.validate("cm");
        // XL continues the same step, with 114 - 119 cm and 45 - 47 inch.
        List casualXl = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("114 - 119", "114 - 119", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("45 - 47", "45 - 47", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("1XL");
        UnitValue.validate("cm");
        // For 1XL, the chest is 122 - 127 cm and 48 - 50 inch. This is the last row where the inch
        // lower bound rises by 3. From 2XL it rises by 4: 52, 56, 60, 64.
        List casual1xl = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("122 - 127", "122 - 127", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("48 - 50", "48 - 50", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("2XL");
        UnitValue.validate("cm");
        // For 2XL, the chest is 132 - 137 cm and 52 - 54 inch. The cm lower bound jumps by 10 from
        // 122, where earlier rows rose by 7 or 8.
        List casual2xl = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("132 - 137", "132 - 137", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("52 - 54", "52 - 54", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("3XL");
        UnitValue.validate("cm");
        // For 3XL, the chest is 142 - 147 cm and 56 - 58 inch. The cm lower bound again rises by
        // 10.
        List casual3xl = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("142 - 147", "142 - 147", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("56 - 58", "56 - 58", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("4XL");
        UnitValue.validate("cm");
        // For 4XL, the chest is 152 - 157 cm and 60 - 62 inch.
        List casual4xl = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("152 - 157", "152 - 157", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("60 - 62", "60 - 62", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("5XL");
        UnitValue.validate("cm");
        // 5XL is the last casual row, with 163 - 168 cm and 64 - 66 inch. Its cm lower bound rises
        // by 11 from 152.
        List casual5xl = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("163 - 168", "163 - 168", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("64 - 66", "64 - 66", UnitValue.of("inch"))))});
        // The rows array begins with the header list, followed by the nine size rows from S to
        // 5XL, ten lists in all. The position in this array is the only thing that orders the
        // rows. A row built above but left out of this array would not appear in the guide.
        SizeGuide casualShirts = new SizeGuide("Casual Shirts", casualUnits, (List) CollectionsKt.listOf(new List[]{casualHeader, casualS, casualM, casualL, casualXl, casual1xl, casual2xl, casual3xl, casual4xl, casual5xl}));

        UnitValue.validate("cm");
        // The formal guide creates its own cm UnitValue instead of reusing the one built for
        // casual shirts. Its units list is again cm then inch.
        centimetres = UnitValue.of("cm");
        UnitValue.validate("inch");
        List formalUnits = CollectionsKt.listOf(new UnitValue[]{centimetres, UnitValue.of("inch")});
        // Under this header, the row label is the neck size and the single Sizes cell is the
        // chest, held in both units.
        List formalHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Neck size"), new SizeGuideRow.Label("Chest")});
        label = new SizeGuideRow.Value("15.5");
        UnitValue.validate("cm");
        // Neck 15.5 maps to a chest of 102 cm and 40 inch. Each half-size step adds 5 cm and 2
        // inch. For example, neck 21 is eleven steps up, giving 102 + 55 = 157 cm and 40 + 22 = 62
        // inch, which matches the last row.
        List neck15Half = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("102", "102", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("40", "40", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("16");
        UnitValue.validate("cm");
        // Whole neck sizes are written as "16" with no ".0", so the labels are not uniform decimal
        // text. Anything that compares labels must treat them as strings as written.
        List neck16 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("107", "107", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("42", "42", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("16.5");
        UnitValue.validate("cm");
        List neck16Half = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("112", "112", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("44", "44", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("17");
        UnitValue.validate("cm");
        List neck17 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("117", "117", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("46", "46", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("17.5");
        UnitValue.validate("cm");
        List neck17Half = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("122", "122", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("48", "48", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("18");
        UnitValue.validate("cm");
        // Neck 18 has a chest of 127 cm and 50 inch, six half-size steps above the first row.
        List neck18 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("127", "127", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("50", "50", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("18.5");
        UnitValue.validate("cm");
        List neck18Half = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("132", "132", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("52", "52", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("19");
        UnitValue.validate("cm");
        List neck19 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("137", "137", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("54", "54", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("19.5");
        UnitValue.validate("cm");
        List neck19Half = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("142", "142", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("56", "56", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("20");
        UnitValue.validate("cm");
        // Neck 20 has a chest of 147 cm and 58 inch.
        List neck20 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("147", "147", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("58", "58", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("20.5");
        UnitValue.validate("cm");
        List neck20Half = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("152", "152", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("60", "60", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("21");
        UnitValue.validate("cm");
        List neck21 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("157", "157", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("62", "62", UnitValue.of("inch"))))});
        // This guide holds twelve neck rows, from 15.5 to 21, after the header, thirteen lists in
        // total.
        SizeGuide formalShirts = new SizeGuide("Formal Shirts", formalUnits, (List) CollectionsKt.listOf(new List[]{formalHeader, neck15Half, neck16, neck16Half, neck17, neck17Half, neck18, neck18Half, neck19, neck19Half, neck20, neck20Half, neck21}));

        UnitValue.validate("inch");
        // This guide has a single unit, inch. Each of its cells is built with mapOfKey, giving a
        // one-entry map, not with MapsKt.mapOf over two pairs.
        List jeansUnits = CollectionsKt.listOf(UnitValue.of("inch"));
        // The "Waist (cm)" column is filled by each row's Value label, not by a Sizes cell. Only
        // "Waist (inches)" lives in a Sizes map, which is why inch alone is listed as the guide's
        // unit.
        List jeansHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Waist (cm)"), new SizeGuideRow.Label("Waist (inches)")});
        label = new SizeGuideRow.Value("81");
        UnitValue.validate("inch");
        // The row for 81 cm holds 32 inch. No "cm" is validated in these rows, because no cell
        // carries a cm entry; each row validates only "inch".
        List waist81 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("32", "32", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("86");
        UnitValue.validate("inch");
        List waist86 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("34", "34", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("91");
        UnitValue.validate("inch");
        List waist91 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("36", "36", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("96");
        UnitValue.validate("inch");
        List waist96 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("38", "38", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("102");
        UnitValue.validate("inch");
        // At 102 cm the cell holds 40 inch. Across the rows, the inch figure rises by 2 per row,
        // from 32 at 81 cm to 62 at 157 cm.
        List waist102 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("40", "40", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("107");
        UnitValue.validate("inch");
        List waist107 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("42", "42", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("112");
        UnitValue.validate("inch");
        List waist112 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("44", "44", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("117");
        UnitValue.validate("inch");
        List waist117 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("46", "46", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("122");
        UnitValue.validate("inch");
        // At 122 cm the cell holds 48 inch. The cm labels mostly rise by 5 per row, with steps of
        // 6 at 96 to 102 and at 157 to 163.
        List waist122 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("48", "48", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("127");
        UnitValue.validate("inch");
        List waist127 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("50", "50", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("132");
        UnitValue.validate("inch");
        List waist132 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("52", "52", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("137");
        UnitValue.validate("inch");
        List waist137 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("54", "54", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("142");
        UnitValue.validate("inch");
        List waist142 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("56", "56", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("147");
        UnitValue.validate("inch");
        List waist147 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("58", "58", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("152");
        UnitValue.validate("inch");
        List waist152 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("60", "60", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("157");
        UnitValue.validate("inch");
        List waist157 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("62", "62", UnitValue.of("inch")))});
        label = new SizeGuideRow.Value("163");
        UnitValue.validate("inch");
        // The last row, 163 cm, holds 65 inch. That is a rise of 3 from the previous row's 62,
        // where every earlier step was 2.
        List waist163 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("65", "65", UnitValue.of("inch")))});
        // There are seventeen waist rows after the header. The title is a single string with an
        // ampersand in it, passed to SizeGuide unchanged.
        SizeGuide jeansTrousersChinos = new SizeGuide("Jeans, Trousers & Chinos", jeansUnits, (List) CollectionsKt.listOf(new List[]{jeansHeader, waist81, waist86, waist91, waist96, waist102, waist107, waist112, waist117, waist122, waist127, waist132, waist137, waist142, waist147, waist152, waist157, waist163}));

        UnitValue.validate("cm");
        centimetres = UnitValue.of("cm");
        UnitValue.validate("inch");
        // The leg length guide is again cm then inch, so each row carries a two-entry Sizes cell
        // like the shirt guides.
        List legUnits = CollectionsKt.listOf(new UnitValue[]{centimetres, UnitValue.of("inch")});
        // The second column is Leg Length. Each row's label is a length code, and its Sizes cell
        // holds that length in both units.
        List legHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Size"), new SizeGuideRow.Label("Leg Length")});
        label = new SizeGuideRow.Value("XS");
        UnitValue.validate("cm");
        // XS is 69 cm and 27 inch. Each row adds 5 cm and 2 inch: S is 74/29, R is 79/31, L is
        // 84/33 and XL is 89/35.
        List legXs = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("69", "69", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("27", "27", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("S");
        UnitValue.validate("cm");
        List legS = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("74", "74", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("29", "29", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("R");
        UnitValue.validate("cm");
        // "R" sits between S and L only because of its place in the rows array. The labels are
        // plain text with no ordering of their own.
        List legR = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("79", "79", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("31", "31", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("L");
        UnitValue.validate("cm");
        List legL = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("84", "84", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("33", "33", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("XL");
        UnitValue.validate("cm");
        List legXl = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("89", "89", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("35", "35", UnitValue.of("inch"))))});
        // This is the only SizeGuide in this block built with a null title; every other guide gets
        // a string. Code that reads a guide's title must allow for null here.
        SizeGuide legLength = new SizeGuide(null, legUnits, (List) CollectionsKt.listOf(new List[]{legHeader, legXs, legS, legR, legL, legXl}));

        // Menswear holds four guides in this order: casual shirts, formal shirts,
        // jeans/trousers/chinos, and the untitled leg length guide.
        SizeChart sizeChartMenswear = new SizeChart("Menswear", CollectionsKt.listOf(new SizeGuide[]{casualShirts, formalShirts, jeansTrousersChinos, legLength}));

        // Footwear
        UnitValue.validate("mm");
        // Every footwear guide uses millimetres alone, so each cell is a one-entry map built with
        // mapOfKey.
        List standardUnits = CollectionsKt.listOf(UnitValue.of("mm"));
        // There are three columns, Size, Mens and Womens. Each row is the size label, the mens
        // cell held in the mens variable, and the womens cell built inline.
        List standardHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Size"), new SizeGuideRow.Label("Mens"), new SizeGuideRow.Label("Womens")});
        label = new SizeGuideRow.Value("3");
        UnitValue.validate("mm");
        // A cell with no length holds the text "-" instead of being left out, so every row keeps
        // three cells and stays aligned with the header. In this guide, Mens is "-" for sizes 3 to
        // 5.
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // For size 3 the womens length is 210 mm. Each footwear row calls validate("mm") twice,
        // once before each of its two cells.
        List standard3 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("210", "210", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("4");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // Size 4 has a womens length of 216 mm, 6 mm above size 3. The womens column mostly steps
        // by 6 mm, with 7 mm steps at 234 to 241 and 241 to 247.
        List standard4 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("216", "216", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("5");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List standard5 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("222", "222", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("6");
        UnitValue.validate("mm");
        // Size 6 is the first row with both columns filled: mens 239 mm and womens 228 mm.
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("239", "239", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List standard6 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("228", "228", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("7");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("245", "245", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List standard7 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("234", "234", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("8");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("251", "251", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // Size 8 has mens 251 mm and womens 241 mm. The mens column steps by 6 mm per size from
        // 239.
        List standard8 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("241", "241", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("9");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("257", "257", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List standard9 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("247", "247", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("10");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("263", "263", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // From size 10 the womens column holds "-", so sizes 6 to 9 are the only rows in this
        // guide with a figure in both columns.
        List standard10 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("11");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("269", "269", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List standard11 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("12");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("275", "275", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List standard12 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("13");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("281", "281", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List standard13 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("14");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("287", "287", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List standard14 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("15");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("293", "293", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // Size 15 has mens 293 mm, the largest value in the standard guide.
        List standard15 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        // There are thirteen size rows, 3 to 15, after the header.
        SizeGuide standardFit = new SizeGuide("Standard Fit (Foot Length)", standardUnits, (List) CollectionsKt.listOf(new List[]{standardHeader, standard3, standard4, standard5, standard6, standard7, standard8, standard9, standard10, standard11, standard12, standard13, standard14, standard15}));

        UnitValue.validate("mm");
        List wideUnits = CollectionsKt.listOf(UnitValue.of("mm"));
        // The wide guide builds its own header list with the same three labels instead of sharing
        // standardHeader.
        List wideHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Size"), new SizeGuideRow.Label("Mens"), new SizeGuideRow.Label("Womens")});
        label = new SizeGuideRow.Value("3");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // Wide size 3 has womens 216 mm, the length that standard fit gives size 4. Throughout, a
        // wide size N holds the length of standard size N+1 wherever the standard guide has one.
        // For example, wide 6 gives mens 245 and womens 234, which are standard 7's figures.
        List wide3 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("216", "216", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("4");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List wide4 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("222", "222", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("5");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List wide5 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("228", "228", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("6");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("245", "245", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List wide6 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("234", "234", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("7");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("251", "251", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List wide7 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("241", "241", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("8");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("257", "257", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List wide8 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("247", "247", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("9");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("263", "263", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // Wide size 9 holds womens 254 mm, a length the standard guide never reaches, because its
        // womens column stops at 247 for size 9.
        List wide9 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("254", "254", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("10");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("269", "269", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // As in the standard guide, the womens column is "-" from size 10 upward.
        List wide10 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("11");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("275", "275", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List wide11 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("12");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("281", "281", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List wide12 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("13");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("287", "287", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List wide13 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("14");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("293", "293", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List wide14 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("15");
        UnitValue.validate("mm");
        // Wide size 15 holds mens 299 mm, one 6 mm step beyond the standard guide's top value of
        // 293.
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("299", "299", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List wide15 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        // The wide guide has the same thirteen sizes and the same three-column layout as the
        // standard guide.
        SizeGuide wideFit = new SizeGuide("Wide Fit (Foot Length)", wideUnits, (List) CollectionsKt.listOf(new List[]{wideHeader, wide3, wide4, wide5, wide6, wide7, wide8, wide9, wide10, wide11, wide12, wide13, wide14, wide15}));

        UnitValue.validate("mm");
        List extraWideUnits = CollectionsKt.listOf(UnitValue.of("mm"));
        // The extra wide guide has its own header list, again with the labels Size, Mens and
        // Womens.
        List extraWideHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Size"), new SizeGuideRow.Label("Mens"), new SizeGuideRow.Label("Womens")});
        label = new SizeGuideRow.Value("3");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // Extra wide shifts by one more size. Size 3 womens is 222 mm, equal to wide 4 and
        // standard 5. Mens at size 6 is 251, equal to wide 7 and standard 8.
        List extraWide3 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("222", "222", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("4");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide4 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("228", "228", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("5");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide5 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("234", "234", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("6");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("251", "251", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide6 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("241", "241", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("7");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("257", "257", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide7 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("247", "247", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("8");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("263", "263", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide8 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("254", "254", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("9");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("269", "269", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // Extra wide size 9 holds womens 260 mm, one 6 mm step above wide 9's 254.
        List extraWide9 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("260", "260", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("10");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("275", "275", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide10 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("11");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("281", "281", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide11 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("12");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("287", "287", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide12 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("13");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("293", "293", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide13 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("14");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("299", "299", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide14 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("15");
        UnitValue.validate("mm");
        // Extra wide size 15 holds mens 305 mm, and its womens cell is "-" like every row from
        // size 10 up.
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("305", "305", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List extraWide15 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        // There are thirteen rows after the header, matching the other footwear guides row for
        // row.
        SizeGuide extraWideFit = new SizeGuide("Extra Wide Fit (Foot Length)", extraWideUnits, (List) CollectionsKt.listOf(new List[]{extraWideHeader, extraWide3, extraWide4, extraWide5, extraWide6, extraWide7, extraWide8, extraWide9, extraWide10, extraWide11, extraWide12, extraWide13, extraWide14, extraWide15}));

        UnitValue.validate("mm");
        List ultraWideUnits = CollectionsKt.listOf(UnitValue.of("mm"));
        // The fourth footwear guide again builds its own three-label header.
        List ultraWideHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Size"), new SizeGuideRow.Label("Mens"), new SizeGuideRow.Label("Womens")});
        label = new SizeGuideRow.Value("3");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // In this guide the womens column shifts one size from extra wide, but the mens column
        // shifts two. Size 3 womens is 228 mm, which is extra wide size 4. Size 6 mens is 263 mm,
        // which is extra wide size 8.
        List ultraWide3 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("228", "228", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("4");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide4 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("234", "234", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("5");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide5 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("241", "241", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("6");
        UnitValue.validate("mm");
        // Size 6 mens is 263 mm, where extra wide gives 251 and standard gives 239, a rise of 12
        // mm per width here against 6 between the narrower widths.
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("263", "263", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide6 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("247", "247", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("7");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("269", "269", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide7 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("254", "254", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("8");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("275", "275", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide8 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("260", "260", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("9");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("281", "281", UnitValue.of("mm")));
        UnitValue.validate("mm");
        // Size 9 womens is 266 mm, the largest womens value in any footwear guide.
        List ultraWide9 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("266", "266", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("10");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("287", "287", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide10 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("11");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("293", "293", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide11 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("12");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("299", "299", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide12 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("13");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("305", "305", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide13 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("14");
        UnitValue.validate("mm");
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("311", "311", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide14 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("15");
        UnitValue.validate("mm");
        // Size 15 mens is 317 mm, the largest value in the footwear chart.
        mens = new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("317", "317", UnitValue.of("mm")));
        UnitValue.validate("mm");
        List ultraWide15 = CollectionsKt.listOf(new SizeGuideRow[]{label, mens, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("-", "-", UnitValue.of("mm")))});
        // The stored title is "Extra Ultra Wide Fit (Foot Length)"; the local variable names
        // differ from it, and only the title string is passed to SizeGuide.
        SizeGuide extraUltraWideFit = new SizeGuide("Extra Ultra Wide Fit (Foot Length)", ultraWideUnits, (List) CollectionsKt.listOf(new List[]{ultraWideHeader, ultraWide3, ultraWide4, ultraWide5, ultraWide6, ultraWide7, ultraWide8, ultraWide9, ultraWide10, ultraWide11, ultraWide12, ultraWide13, ultraWide14, ultraWide15}));

        // Footwear holds four guides, from narrowest to widest: standard, wide, extra wide and
        // extra ultra wide.
        SizeChart sizeChartFootwear = new SizeChart("Footwear", CollectionsKt.listOf(new SizeGuide[]{standardFit, wideFit, extraWideFit, extraUltraWideFit}));

        // Womenswear
        UnitValue.validate("cm");
        // The garment guide uses cm then inch, and each of its three measurement cells per row is
        // a two-entry Sizes map.
        centimetres = UnitValue.of("cm");
        UnitValue.validate("inch");
        List garmentUnits = CollectionsKt.listOf(new UnitValue[]{centimetres, UnitValue.of("inch")});
        // There are four columns. Each row is the size label, then bust, then waist, then a hips
        // cell built inline in the row's listOf call.
        List garmentHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Size"), new SizeGuideRow.Label("Bust"), new SizeGuideRow.Label("Waist"), new SizeGuideRow.Label("Hips")});
        label = new SizeGuideRow.Value("10");
        UnitValue.validate("cm");
        // Each garment row calls validate("cm") three times, once before each of its cm pairs, so
        // there are four validate calls per row counting none for the label.
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("89", "89", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("35", "35", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("71", "71", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("28", "28", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        // Size 10 has a bust of 89 cm and 35 inch, a waist of 71 cm and 28 inch, and hips of 94 cm
        // and 37 inch.
        List women10 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("94", "94", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("37", "37", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("12");
        UnitValue.validate("cm");
        // The bust at each size equals the hips two sizes down. Here size 12's bust of 94 cm and
        // 37 inch matches size 10's hips. The pattern holds for every row up to 38, so editing a
        // hips cell without the matching bust breaks it.
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("94", "94", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("37", "37", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("77", "77", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("30", "30", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women12 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("99", "99", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("39", "39", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("14");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("99", "99", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("39", "39", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        // Size 14 has a waist of 81 cm and 32 inch. The waist inch figures rise by 2 per size,
        // from 28 at size 10 to 56 at size 38.
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("81", "81", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("32", "32", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women14 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("104", "104", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("41", "41", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("16");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("104", "104", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("41", "41", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        // From size 16 some cm cells carry a half, such as 86.5. The values are strings, so the
        // text is kept exactly as written.
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("86.5", "86.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("34", "34", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women16 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("109", "109", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("43", "43", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("18");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("109", "109", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("43", "43", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("91.5", "91.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("36", "36", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women18 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("114", "114", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("45", "45", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("20");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("114", "114", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("45", "45", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("96.5", "96.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("38", "38", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        // Size 20 has hips of 119.5 cm and 47 inch, the first half-centimetre hips value. Size
        // 22's bust repeats it under the two-size rule.
        List women20 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("119.5", "119.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("47", "47", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("22");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("119.5", "119.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("47", "47", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("101.5", "101.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("40", "40", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women22 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("124.5", "124.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("49", "49", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("24");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("124.5", "124.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("49", "49", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("106.5", "106.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("42", "42", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women24 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("129.5", "129.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("51", "51", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("26");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("129.5", "129.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("51", "51", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("111.5", "111.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("44", "44", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women26 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("134.5", "134.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("53", "53", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("28");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("134.5", "134.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("53", "53", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        // Size 28's waist is 117 cm, and whole-centimetre values resume from here: 117, 122, 127
        // and upward by 5.
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("117", "117", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("46", "46", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women28 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("140", "140", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("55", "55", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("30");
        UnitValue.validate("cm");
        // At size 30 the bust is 140 cm beside 55 inches, and the hips at size 28 are also 140
        // cm beside 55 inches. Both cells hold the same cm and inch text.
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("140", "140", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("55", "55", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("122", "122", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("48", "48", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        // Size 30 has hips of 145 cm and 57 inch, which reappear as size 32's bust.
        List women30 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("145", "145", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("57", "57", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("32");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("145", "145", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("57", "57", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("127", "127", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("50", "50", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women32 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("150", "150", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("59", "59", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("34");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("150", "150", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("59", "59", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("132", "132", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("52", "52", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women34 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("155", "155", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("61", "61", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("36");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("155", "155", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("61", "61", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("137", "137", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("54", "54", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        List women36 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("160", "160", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("63", "63", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("38");
        UnitValue.validate("cm");
        bust = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("160", "160", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("63", "63", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        waist = new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("142", "142", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("56", "56", UnitValue.of("inch"))));
        UnitValue.validate("cm");
        // Size 38, the last row, has a bust of 160 cm and 63 inch, a waist of 142 cm and 56 inch,
        // and hips of 165 cm and 65 inch.
        List women38 = CollectionsKt.listOf(new SizeGuideRow[]{label, bust, waist, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("165", "165", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("65", "65", UnitValue.of("inch"))))});
        // There are fifteen garment rows, sizes 10 to 38 in steps of 2, after the header.
        SizeGuide garmentSize = new SizeGuide("Garment size", garmentUnits, (List) CollectionsKt.listOf(new List[]{garmentHeader, women10, women12, women14, women16, women18, women20, women22, women24, women26, women28, women30, women32, women34, women36, women38}));

        UnitValue.validate("text");
        // The petite guide's only unit is "text". Its cells hold phrases such as "up to 5cm" that
        // carry their own unit inside the string, so the unit key does not name the measure.
        List petiteUnits = CollectionsKt.listOf(UnitValue.of("text"));
        // Here the row labels are garment kinds, not sizes, and the single Sizes cell says how
        // much that garment is shortened.
        List petiteHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Garment"), new SizeGuideRow.Label("Shortened")});
        label = new SizeGuideRow.Value("Short dresses");
        UnitValue.validate("text");
        // Short dresses are "up to 5cm". The same phrase appears in three petite rows, and each
        // row builds its own map rather than sharing one.
        List petiteShortDresses = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 5cm", "up to 5cm", UnitValue.of("text")))});
        label = new SizeGuideRow.Value("Long dresses");
        UnitValue.validate("text");
        // Long dresses take the largest petite value, "up to 7.5cm".
        List petiteLongDresses = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 7.5cm", "up to 7.5cm", UnitValue.of("text")))});
        label = new SizeGuideRow.Value("Short Skirts");
        UnitValue.validate("text");
        List petiteShortSkirts = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 2.5cm", "up to 2.5cm", UnitValue.of("text")))});
        label = new SizeGuideRow.Value("Long skirts");
        UnitValue.validate("text");
        List petiteLongSkirts = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 5cm", "up to 5cm", UnitValue.of("text")))});
        label = new SizeGuideRow.Value("Trouser legs");
        UnitValue.validate("text");
        List petiteTrouserLegs = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 5cm", "up to 5cm", UnitValue.of("text")))});
        // There are five petite rows after the header.
        SizeGuide petiteSizes = new SizeGuide("Petite Sizes", petiteUnits, (List) CollectionsKt.listOf(new List[]{petiteHeader, petiteShortDresses, petiteLongDresses, petiteShortSkirts, petiteLongSkirts, petiteTrouserLegs}));

        UnitValue.validate("text");
        List tallUnits = CollectionsKt.listOf(UnitValue.of("text"));
        // The tall guide mirrors petite, with "Lengthened" in place of "Shortened", and also uses
        // the "text" unit.
        List tallHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Garment"), new SizeGuideRow.Label("Lengthened")});
        label = new SizeGuideRow.Value("Short dresses");
        UnitValue.validate("text");
        // Tall short dresses are "up to 8cm", against petite's "up to 5cm" for the same garment.
        List tallShortDresses = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 8cm", "up to 8cm", UnitValue.of("text")))});
        label = new SizeGuideRow.Value("Long dresses");
        UnitValue.validate("text");
        List tallLongDresses = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 10.5cm", "up to 10.5cm", UnitValue.of("text")))});
        label = new SizeGuideRow.Value("Short Skirts");
        UnitValue.validate("text");
        List tallShortSkirts = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 5cm", "up to 5cm", UnitValue.of("text")))});
        label = new SizeGuideRow.Value("Long skirts");
        UnitValue.validate("text");
        List tallLongSkirts = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 7.5cm", "up to 7.5cm", UnitValue.of("text")))});
        label = new SizeGuideRow.Value("Rise lengths");
        UnitValue.validate("text");
        // Rise lengths and sleeve lengths have tall rows only, so tall has seven rows where petite
        // has five.
        List tallRiseLengths = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 2cm", "up to 2cm", UnitValue.of("text")))});
        label = new SizeGuideRow.Value("Sleeve lengths");
        UnitValue.validate("text");
        List tallSleeveLengths = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 3cm", "up to 3cm", UnitValue.of("text")))});
        label = new SizeGuideRow.Value("Trouser legs");
        UnitValue.validate("text");
        // Trouser legs are "up to 10cm" in tall, twice the petite figure.
        List tallTrouserLegs = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("up to 10cm", "up to 10cm", UnitValue.of("text")))});
        // There are seven tall rows after the header.
        SizeGuide tallSizes = new SizeGuide("Tall Sizes", tallUnits, (List) CollectionsKt.listOf(new List[]{tallHeader, tallShortDresses, tallLongDresses, tallShortSkirts, tallLongSkirts, tallRiseLengths, tallSleeveLengths, tallTrouserLegs}));

        // Womenswear holds three guides in this order: garment size, petite and tall.
        SizeChart sizeChartWomenswear = new SizeChart("Womenswear", CollectionsKt.listOf(new SizeGuide[]{garmentSize, petiteSizes, tallSizes}));

        // Lingerie
        UnitValue.validate("cm");
        centimetres = UnitValue.of("cm");
        UnitValue.validate("inch");
        // The lingerie guide uses cm then inch, with each band cell a two-entry Sizes map of range
        // text.
        List bandUnits = CollectionsKt.listOf(new UnitValue[]{centimetres, UnitValue.of("inch")});
        // The row label is the back size, and the single Sizes cell holds the measurement range
        // that maps to it.
        List bandHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Back size"), new SizeGuideRow.Label("Measurement")});
        label = new SizeGuideRow.Value("28");
        UnitValue.validate("cm");
        // Back size 28 covers 58.5 - 62.5 cm and 23 - 24.5 inch. Each band adds 5 cm and 2 inch to
        // both ends, so each cm range starts 1 cm above the last one's end: 62.5, then 63.5.
        List band28 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("58.5 - 62.5", "58.5 - 62.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("23 - 24.5", "23 - 24.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("30");
        UnitValue.validate("cm");
        List band30 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("63.5 - 67.5", "63.5 - 67.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("25 - 26.5", "25 - 26.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("32");
        UnitValue.validate("cm");
        List band32 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("68.5 - 72.5", "68.5 - 72.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("27 - 28.5", "27 - 28.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("34");
        UnitValue.validate("cm");
        List band34 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("73.5 - 77.5", "73.5 - 77.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("29 - 30.5", "29 - 30.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("36");
        UnitValue.validate("cm");
        // Back size 36 covers 78.5 - 82.5 cm and 31 - 32.5 inch, four steps above 28: 58.5 + 20
        // and 23 + 8.
        List band36 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("78.5 - 82.5", "78.5 - 82.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("31 - 32.5", "31 - 32.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("38");
        UnitValue.validate("cm");
        List band38 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("83.5 - 87.5", "83.5 - 87.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("33 - 34.5", "33 - 34.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("40");
        UnitValue.validate("cm");
        List band40 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("88.5 - 92.5", "88.5 - 92.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("35 - 36.5", "35 - 36.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("42");
        UnitValue.validate("cm");
        List band42 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("93.5 - 97.5", "93.5 - 97.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("37 - 38.5", "37 - 38.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("44");
        UnitValue.validate("cm");
        List band44 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("98.5 - 102.5", "98.5 - 102.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("39 - 40.5", "39 - 40.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("46");
        UnitValue.validate("cm");
        List band46 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("103.5 - 107.5", "103.5 - 107.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("41 - 42.5", "41 - 42.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("48");
        UnitValue.validate("cm");
        List band48 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("108.5 - 112.5", "108.5 - 112.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("43 - 44.5", "43 - 44.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("50");
        UnitValue.validate("cm");
        List band50 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("113.5 - 117.5", "113.5 - 117.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("45 - 46.5", "45 - 46.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("52");
        UnitValue.validate("cm");
        List band52 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("118.5 - 122.5", "118.5 - 122.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("47 - 48.5", "47 - 48.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("54");
        UnitValue.validate("cm");
        List band54 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("123.5 - 127.5", "123.5 - 127.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("49 - 50.5", "49 - 50.5", UnitValue.of("inch"))))});
        label = new SizeGuideRow.Value("56");
        UnitValue.validate("cm");
        // Back size 56 covers 128.5 - 132.5 cm and 51 - 52.5 inch, fourteen steps above size 28.
        List band56 = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(MapsKt.mapOf(ExpressionHelpers.pairOfChecked("128.5 - 132.5", "128.5 - 132.5", UnitValue.of("cm"), "inch"), ExpressionHelpers.pairOf("51 - 52.5", "51 - 52.5", UnitValue.of("inch"))))});
        // The lingerie chart wraps a single guide, built inline and passed to the one-argument
        // listOf. It holds fifteen back sizes, 28 to 56, after the header.
        SizeChart sizeChartLingerie = new SizeChart("Lingerie", CollectionsKt.listOf(new SizeGuide("Back Band Measurement", bandUnits, (List) CollectionsKt.listOf(new List[]{bandHeader, band28, band30, band32, band34, band36, band38, band40, band42, band44, band46, band48, band50, band52, band54, band56}))));

        // Jewellery
        UnitValue.validate("mm");
        // Ring diameters are in millimetres only, one mapOfKey cell per row.
        List ringUnits = CollectionsKt.listOf(UnitValue.of("mm"));
        // The second header label contains a newline escape, so the label text itself spans two
        // lines. Any code that lays it out receives that line break.
        List ringHeader = CollectionsKt.listOf(new SizeGuideRow.Label[]{new SizeGuideRow.Label("Size"), new SizeGuideRow.Label("Diameter \n (widest part of the ring)")});
        label = new SizeGuideRow.Value("H");
        UnitValue.validate("mm");
        // Size H is 14.8 mm. The diameters are strings, so "14.8" keeps one decimal while later
        // rows such as "16.00" and "16.40" keep their trailing zeros.
        List ringH = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("14.8", "14.8", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("I");
        UnitValue.validate("mm");
        List ringI = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("15.22", "15.22", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("J");
        UnitValue.validate("mm");
        List ringJ = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("15.61", "15.61", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("K");
        UnitValue.validate("mm");
        // K is "16.00", 0.39 above J's 15.61. Most letters step by 0.39 to 0.41 mm.
        List ringK = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("16.00", "16.00", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("L");
        UnitValue.validate("mm");
        List ringL = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("16.40", "16.40", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("M");
        UnitValue.validate("mm");
        List ringM = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("16.79", "16.79", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("N");
        UnitValue.validate("mm");
        List ringN = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("17.18", "17.18", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("O");
        UnitValue.validate("mm");
        List ringO = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("17.58", "17.58", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("P");
        UnitValue.validate("mm");
        List ringP = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("17.97", "17.97", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("Q");
        UnitValue.validate("mm");
        List ringQ = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("18.36", "18.36", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("R");
        UnitValue.validate("mm");
        List ringR = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("18.76", "18.76", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("S");
        UnitValue.validate("mm");
        List ringS = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("19.15", "19.15", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("T");
        UnitValue.validate("mm");
        List ringT = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("19.55", "19.55", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("U");
        UnitValue.validate("mm");
        List ringU = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("19.94", "19.94", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("V");
        UnitValue.validate("mm");
        List ringV = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("20.33", "20.33", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("W");
        UnitValue.validate("mm");
        // W is 20.78 mm, 0.45 above V's 20.33, the largest step between letters.
        List ringW = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("20.78", "20.78", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("X");
        UnitValue.validate("mm");
        List ringX = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("21.18", "21.18", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("Y");
        UnitValue.validate("mm");
        List ringY = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("21.59", "21.59", UnitValue.of("mm")))});
        label = new SizeGuideRow.Value("Z");
        UnitValue.validate("mm");
        // Z is 21.79 mm, only 0.20 above Y's 21.59, the smallest step in the table.
        List ringZ = CollectionsKt.listOf(new SizeGuideRow[]{label, new SizeGuideRow.Sizes(ExpressionHelpers.mapOfKey("21.79", "21.79", UnitValue.of("mm")))});
        // The jewellery chart holds one guide, Rings, with nineteen letter rows from H to Z after
        // the header.
        SizeChart sizeChartJewellery = new SizeChart("Jewellery", CollectionsKt.listOf(new SizeGuide("Rings", ringUnits, (List) CollectionsKt.listOf(new List[]{ringHeader, ringH, ringI, ringJ, ringK, ringL, ringM, ringN, ringO, ringP, ringQ, ringR, ringS, ringT, ringU, ringV, ringW, ringX, ringY, ringZ}))));

        // Assigning CHARTS last means the field is set only after all five charts have been built.
        // The array order here fixes the order callers see when they iterate the list.
        CHARTS = CollectionsKt.listOf(new SizeChart[]{sizeChartMenswear, sizeChartFootwear, sizeChartWomenswear, sizeChartLingerie, sizeChartJewellery});
    }
}

/*
 * Replays one of two composable calls, chosen by the kind value that each constructor fixes. The
 * Month/Year constructor sets kind 0, and invoke then calls DateFields.MonthYearFields. The
 * Object/List constructor sets kind 1, and invoke then calls DropdownMenuKt.SelectDropdown. The
 * two cases share the same fields, typed broadly and cast back in invoke, so each cast depends on
 * the constructor that set kind.
 */
package com.raltevo.android.vhbuildertools.datefield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.dropdownmenu.DropdownMenuKt;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.text.StringDescription;
import androidx.compose.ui.Modifier;

import java.time.Month;
import java.time.Year;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateFieldsUpdate implements Function2 {
    // 0: month/year fields, 1: selection dropdown
    public final int kind;
    public final Function1 $onMonthChanged;
    public final Function1 $onYearChanged;
    public final String $label;
    /**
     * Holds a Year for kind 0 and a List of options for kind 1.
     */
    public final Object $yearOrOptions;
    /**
     * The two int fields swap roles between kinds. Kind 0 passes $intValue as a plain argument and
     * ORs 1 into $flags. Kind 1 ORs 1 into $intValue and passes $flags as the last argument.
     */
    public final int $intValue;
    public final int $flags;
    public final Object $textOrModifier;
    public final Object $textOrDescription;
    public final Object $monthOrSelection;

    /**
     * Kind 1 constructor. The second callback is kept in $onYearChanged and comes back as
     * SelectDropdown's seventh argument.
     */
    public DateFieldsUpdate(Object obj, List list, Function1 function1, Modifier modifier, StringDescription defaultStringDescription, String str, Function1 function12, int i, int i2) {
        this.kind = 1;
        this.$monthOrSelection = obj;
        this.$yearOrOptions = list;
        this.$onMonthChanged = function1;
        this.$textOrModifier = modifier;
        this.$textOrDescription = defaultStringDescription;
        this.$label = str;
        this.$onYearChanged = function12;
        this.$intValue = i;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 0 takes the first branch; any other value, in practice 1, falls to default.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Month month = (Month) this.$monthOrSelection;
                Year year = (Year) this.$yearOrOptions;
                Function1 function1 = this.$onMonthChanged;
                Function1 function12 = this.$onYearChanged;
                // $textOrModifier and $textOrDescription hold Strings here, because the kind 0
                // constructor stored str2 and str3 in them.
                DateFields.MonthYearFields(month, year, function1, function12, this.$label, (String) this.$textOrModifier, (String) this.$textOrDescription, this.$intValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Object obj3 = this.$monthOrSelection;
                List list = (List) this.$yearOrOptions;
                Function1 function13 = this.$onMonthChanged;
                Modifier modifier = (Modifier) this.$textOrModifier;
                StringDescription defaultStringDescription = (StringDescription) this.$textOrDescription;
                String str = this.$label;
                Function1 function14 = this.$onYearChanged;
                // Here $intValue is the change mask and $flags is passed through unchanged. With
                // $intValue 4, updateChangedFlags receives 5.
                DropdownMenuKt.SelectDropdown(obj3, list, function13, modifier, defaultStringDescription, str, function14, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$intValue | 1), this.$flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor. The Month and Year go into the fields that kind 1 uses for the selection
     * and the option list.
     */
    public DateFieldsUpdate(Month month, Year year, Function1 function1, Function1 function12, String str, String str2, String str3, int i, int i2) {
        this.kind = 0;
        this.$monthOrSelection = month;
        this.$yearOrOptions = year;
        this.$onMonthChanged = function1;
        this.$onYearChanged = function12;
        this.$label = str;
        this.$textOrModifier = str2;
        this.$textOrDescription = str3;
        this.$intValue = i;
        this.$flags = i2;
    }
}

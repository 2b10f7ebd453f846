package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content for a date field. A click passes event 3 (ItemAction) to onDateSelected
 * through a remembered ParamActionInvoker.
 */
public final class DateSelectionContent implements Function2 {
    public final LocalDate date;
    public final Function1 onDateSelected;

    public DateSelectionContent(LocalDate date, Function1<? super UtilityBase, Unit> onDateSelected) {
        this.date = date;
        this.onDateSelected = onDateSelected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skips the body when the inputs are unchanged and the composer allows skipping.
        if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ((ComposerImpl) composer).startReplaceableGroup(-677919476);
            // The invoker is rebuilt only when the callback identity changes or nothing is
            // remembered yet. That keeps the same Function0 instance across recompositions, so
            // DateOfBirthField does not see a new click handler each time.
            boolean changed = ((ComposerImpl) composer).changed(this.onDateSelected);
            Function1 function1 = this.onDateSelected;
            Object remembered = ((ComposerImpl) composer).rememberedValue();
            // Composer.Companion.getEmpty() marks the first composition, when no value has been stored
            // in this group yet.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ParamActionInvoker(function1, 3);
                ((ComposerImpl) composer).updateRememberedValue(remembered);
            }
            ((ComposerImpl) composer).endReplaceGroup();
            DateDialog.DateOfBirthField(this.date, (Function0) remembered, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

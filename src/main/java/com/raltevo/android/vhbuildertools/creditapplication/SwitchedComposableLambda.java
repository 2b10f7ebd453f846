/*
 * Re-runs one of four composables that each take two strings, picked by variant, and passes the
 * captured strings and change flags. The Integer argument is unboxed and ignored. Each branch
 * computes updateChangedFlags(changed | 1) before making the call.
 */
package com.raltevo.android.vhbuildertools.creditapplication;

import com.raltevo.android.vhbuildertools.collectionpoint2.BusinessHoursKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.filedownload.CreditLimitCardKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.HeaderKt;

public final class SwitchedComposableLambda implements Function2 {

    /**
     * 0 calls ErrorState, 1 calls TableRow and 2 calls showHoursEntry, and every other value falls
     * through to CreditLimitCard.
     */
    public final int variant;
    public final String firstText;
    public final String secondText;
    public final int changed;

    /**
     * fieldName goes to firstText and label goes to secondText, and every callee takes them in
     * that order, whatever it shows them as.
     */
    public SwitchedComposableLambda(String fieldName, String label, int $changed, int variant) {
        this.variant = variant;
        this.firstText = fieldName;
        this.secondText = label;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // For example, changed 4 becomes 5 here, so bit 0 is set in the flags the callee
                // receives.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ErrorStateKt.ErrorState(this.firstText, this.secondText, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HeaderKt.TableRow(this.firstText, this.secondText, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BusinessHoursKt.showHoursEntry(this.firstText, this.secondText, composer, flags3);
                return Unit.INSTANCE;
            default:
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CreditLimitCardKt.CreditLimitCard(this.firstText, this.secondText, composer, flags4);
                return Unit.INSTANCE;
        }
    }
}

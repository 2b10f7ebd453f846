/*
 * Replays one of seven composable calls whose parameter lists differ. Their arguments are stored
 * in untyped Object fields plus two ints, and invoke casts them back according to the case index.
 * Four constructors fix the case index (2, 4, 5, 6) and order their parameters to match the target
 * call, while a general constructor takes the index from the caller. The two int fields swap roles
 * between cases: one is the changed mask that gets bit 0 set and passes through
 * updateChangedFlags, and the other is either an ordinary argument or forwarded unchanged as a
 * trailing int.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.pdpevents.PdpComposablesKt;
import com.raltevo.android.vhbuildertools.pdpevents.ProductState;
import com.raltevo.android.vhbuildertools.sheet.SizeSheetState;
import com.raltevo.android.vhbuildertools.layout.LayoutScope;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsScreenKt;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsUiState;
import com.raltevo.android.vhbuildertools.datefield.DateFields;
import com.raltevo.android.vhbuildertools.button.ButtonVariantsKt;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.graphics.IconImage;
import com.raltevo.android.vhbuildertools.compose2.ShopUiState;
import com.raltevo.android.vhbuildertools.categories.CategoriesScreens;
import com.raltevo.android.vhbuildertools.flowchunks.FlowChunks;
import java.time.Year;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeMultiLambda implements Function2 {
    public final int caseIndex;
    /**
     * The four Object slots have no fixed meaning. Each branch casts them to the types its
     * composable needs, so a wrong type only shows up as a ClassCastException when invoke runs.
     */
    public final Object firstArg;
    /**
     * In cases 0 and 3 this is a plain argument to the composable. In cases 1, 4 and the default
     * branch it is the mask handed to updateChangedFlags.
     */
    public final int intArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Changed mask in cases 0, 2, 3 and 5. In cases 1, 4 and the default branch it is forwarded
     * unchanged as the last int, after the adjusted mask.
     */
    public final int changedFlags;

    /**
     * Case 2 only: the parameters follow the order in which ReviewsContent takes them, so the
     * stored slots line up with that call.
     */
    public ComposeMultiLambda(ReviewsUiState firstArg, int intArg, Function1 secondArg, Function2 thirdArg,
            Function0 fourthArg, int changedFlags) {
        this.caseIndex = 2;
        this.firstArg = firstArg;
        this.intArg = intArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 5 only: the two Function0 parameters are stored into fourthArg and then thirdArg, the
     * same order in which CategoriesContent receives them.
     */
    public ComposeMultiLambda(ShopUiState firstArg, int intArg, Function1 secondArg, Function0 fourthArg,
            Function0 thirdArg, int changedFlags) {
        this.caseIndex = 5;
        this.firstArg = firstArg;
        this.intArg = intArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * General form for the cases without a dedicated constructor, namely 0, 1 and 3; the caller
     * must supply objects that match that case's casts. For case 1 the intArg parameter carries
     * the mask and changedFlags carries the trailing int.
     */
    public ComposeMultiLambda(Object firstArg, Object fourthArg, Function1 secondArg, Object thirdArg,
            int intArg, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.intArg = intArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 4 only: intArg holds the mask that invoke adjusts, and changedFlags is passed through
     * to IconTextButton untouched.
     */
    public ComposeMultiLambda(String firstArg, Modifier secondArg, IconImage thirdArg, Function0 fourthArg,
            int intArg, int changedFlags) {
        this.caseIndex = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.intArg = intArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 6 only, served by the default branch. As with case 4, intArg is the adjusted mask.
     */
    public ComposeMultiLambda(String firstArg, Integer secondArg, Function0 fourthArg, Function3 thirdArg,
            int intArg, int changedFlags) {
        this.caseIndex = 6;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.intArg = intArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // caseIndex selects which composable this lambda re-invokes
        switch (caseIndex) {
            // AddressHistory receives fourthArg before secondArg and thirdArg, matching the
            // general constructor's parameter order. intArg is an ordinary argument placed ahead
            // of the composer.
            case 0:
                {
                    Composer composer = (Composer) value;
                    ((Integer) changed).intValue();
                    int composerFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AddressHistoryContent.AddressHistory((CreditApplicationStepOneUiState.AddressesUiState) firstArg,
                            (Function0) fourthArg, (Function1) secondArg, (Function1) thirdArg, intArg, composer,
                            composerFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    // Here intArg is the mask, so an intArg of 0 becomes 1 before
                    // updateChangedFlags, and changedFlags follows the composer untouched.
                    int composerFlags = RecomposeScopeImplKt.updateChangedFlags(intArg | 1);
                    String stringArg = (String) thirdArg;
                    int flags = changedFlags;
                    PdpComposablesKt.SizeSelectionSheet((ProductState) firstArg, (SizeSheetState) fourthArg,
                            (Function1) secondArg, stringArg, composer, composerFlags, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    int composerFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    Function2 thirdLambda = (Function2) thirdArg;
                    Function0 fourthLambda = (Function0) fourthArg;
                    ReviewsScreenKt.ReviewsContent((ReviewsUiState) firstArg, intArg, (Function1) secondArg, thirdLambda,
                            fourthLambda, composer, composerFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    int composerFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    String stringArg = (String) thirdArg;
                    // intArg is an ordinary YearField argument here, placed before the composer,
                    // while changedFlags is the adjusted mask.
                    int flags = intArg;
                    DateFields.YearField((LayoutScope) firstArg, (Year) fourthArg, (Function1) secondArg, stringArg, flags,
                            composer, composerFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    int composerFlags = RecomposeScopeImplKt.updateChangedFlags(intArg | 1);
                    Function0 fourthLambda = (Function0) fourthArg;
                    int flags = changedFlags;
                    ButtonVariantsKt.IconTextButton((String) firstArg, (Modifier) secondArg, (IconImage) thirdArg,
                            fourthLambda, composer, composerFlags, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) value;
                    ((Integer) changed).intValue();
                    int composerFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    CategoriesScreens.CategoriesContent((ShopUiState) firstArg, intArg, (Function1) secondArg,
                            (Function0) fourthArg, (Function0) thirdArg, composer, composerFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any index other than 0 to 5 lands here, and the case 6 constructor relies on
                    // that.
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    int composerFlags = RecomposeScopeImplKt.updateChangedFlags(intArg | 1);
                    Function3 thirdLambda = (Function3) thirdArg;
                    int flags = changedFlags;
                    FlowChunks.TitledContent((String) firstArg, (Integer) secondArg, (Function0) fourthArg, thirdLambda,
                            composer, composerFlags, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}

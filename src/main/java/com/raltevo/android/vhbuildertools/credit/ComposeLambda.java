/*
 * Holds the arguments of one of twelve composable calls and, when invoked in the (Composer, Int)
 * shape of a restart block, calls that composable again with them. A constructor records a case
 * number in caseIndex, the caller's changed flags in changedBits and up to five arguments in
 * value1 to value5. invoke switches on caseIndex, casts the slots back to the types that
 * composable takes and forwards them with the composer. Every branch rebuilds the flags from
 * changedBits with bit 0 set. No field changes after construction, so one instance can be invoked
 * any number of times with the same result.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;
import uk.co.ralvavio.nbrownapp.utils.Sku7;

import com.raltevo.android.vhbuildertools.address.AddAddressUiState;
import com.raltevo.android.vhbuildertools.address.AddressComposablesKt;
import com.raltevo.android.vhbuildertools.address.AddressSearchScreenKt;
import com.raltevo.android.vhbuildertools.address.ChangeAddressUiState;
import com.raltevo.android.vhbuildertools.bagoptions.ProductDetailsSheet;
import com.raltevo.android.vhbuildertools.categories.CategoriesScreenKt;
import com.raltevo.android.vhbuildertools.creditapplication.CreditDocuments;
import com.raltevo.android.vhbuildertools.creditapplication.CreditDocumentsScreen;
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.raltevo.android.vhbuildertools.productcarousel.ProductCarousel;
import com.raltevo.android.vhbuildertools.productui.ProductVariantSelector;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsUiState;
import com.raltevo.android.vhbuildertools.screens.DebugAnalyticsScreensKt;
import com.raltevo.android.vhbuildertools.screens.DebugAnalyticsUiState;
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideUiState;
import com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideScreenKt;

public final class ComposeLambda implements Function2 {
    /**
     * Chooses the branch of invoke: 0 to 10 each name one composable, and any other value, such as
     * 11 or -1, falls to the default CategoryContent call.
     */
    public final int caseIndex;
    /**
     * Changed flags the composable received when this object was built; every branch forwards them
     * only after setting bit 0 and passing them through updateChangedFlags.
     */
    public final int changedBits;
    /**
     * value1 to value5 are untyped slots whose types depend on caseIndex; nothing checks them at
     * construction, so a wrong type only surfaces as a ClassCastException when invoke casts it.
     */
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final Object value5;

    /**
     * Fixes caseIndex at 5 and stores the arguments in parameter order; case 5 is the only branch
     * that reads the slots back in plain value1 to value5 order.
     */
    public ComposeLambda(ReviewsUiState reviewsUiState, Function1 function1, Function2 function2, Function0 function0, Function1 function12, int i) {
        this.caseIndex = 5;
        this.value1 = reviewsUiState;
        this.value2 = function1;
        this.value3 = function2;
        this.value4 = function0;
        this.value5 = function12;
        this.changedBits = i;
    }

    /**
     * Fixes caseIndex at 9 and fills the slots out of parameter order (function1 into value2, list
     * into value3, function2 into value4) because case 9 reads them as value1, value3, value4,
     * value2, value5 for showCarousel.
     */
    public ComposeLambda(String str, List list, Function2 function2, Function1 function1, Function1 function12, int i2) {
        this.caseIndex = 9;
        this.value1 = str;
        this.value3 = list;
        this.value4 = function2;
        this.value2 = function1;
        this.value5 = function12;
        this.changedBits = i2;
    }

    /**
     * General form: the last int is caseIndex and the one before it changedBits. The second
     * argument goes to value3 and the third to value2; for case 3, for example, the third argument
     * must be the Function0 that SizeGuideScaffold takes third.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.caseIndex = i2;
        this.value1 = obj;
        this.value3 = obj2;
        this.value2 = obj3;
        this.value4 = obj4;
        this.value5 = obj5;
        this.changedBits = i;
    }

    /**
     * Sends the second, third and fourth arguments to value3, value4 and value5 and the Function1
     * to value2, the layout cases 6 and 10 read. Java prefers this more specific overload whenever
     * the fifth argument is statically a Function1, so a call meant for the all-Object layout must
     * type that argument as Object. Otherwise the slots shift, and with same-typed arguments, as
     * in case 1, the callbacks arrive in the wrong positions without any cast failure.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, Function1 function1, int i, int i2) {
        this.caseIndex = i2;
        this.value1 = obj;
        this.value3 = obj2;
        this.value4 = obj3;
        this.value5 = obj4;
        this.value2 = function1;
        this.changedBits = i;
    }

    // caseIndex selects which composable is re-invoked with the stored arguments
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to the Composer running this pass; its casts follow the slot
        // layout written by the constructor that produced this caseIndex.
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 marks the call as forced, so the composable runs its body instead
                // of skipping on unchanged arguments; updateChangedFlags then adjusts the
                // remaining bits. For example, stored flags 6 become 7 before that adjustment.
                int iI0 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CreditScreens.ApplicationContent((DestinationsNavigator) this.value1, (CreditApplicationStepOneUiState) this.value3, (Function1) this.value2, (kotlinx.coroutines.flow.Flow) this.value4, (kotlinx.coroutines.flow.Flow) this.value5, composer, iI0);
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iI02 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                AddressSearchScreenKt.AddressSearchContent((DestinationsNavigator) this.value1, (AddAddressUiState) this.value3, (Function1) this.value2, (Function1) this.value4, (Function1) this.value5, composer2, iI02);
                break;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iI03 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                AddressComposablesKt.AddressContent((DestinationsNavigator) this.value1, (ChangeAddressUiState) this.value3, (Function1) this.value2, (Function0) this.value4, (Function1) this.value5, composer3, iI03);
                break;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iI04 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SizeGuideScreenKt.SizeGuideScaffold((String) this.value1, (SizeGuideUiState) this.value3, (Function0) this.value2, (Function2) this.value4, (Function0) this.value5, composer4, iI04);
                break;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iI05 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function1 function1 = (Function1) this.value4;
                Function0 function0 = (Function0) this.value5;
                CreditDocumentsScreen.DocumentsContent((com.raltevo.android.vhbuildertools.q0.d0) this.value1, (CreditDocuments.DocumentsUiState) this.value3, (Function1) this.value2, function1, function0, composer5, iI05);
                break;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iI06 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Reads the slots in the order the case-5 constructor stores them.
                com.raltevo.android.vhbuildertools.h3.d.o((ReviewsUiState) this.value1, (Function1) this.value2, (Function2) this.value3, (Function0) this.value4, (Function1) this.value5, composer6, iI06);
                break;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Same forced-flag rebuild as the other branches, computed inline as the last
                // argument.
                DebugAnalyticsScreensKt.DebugAnalyticsScreen((DebugAnalyticsUiState) this.value1, (Function0) this.value3, (Function0) this.value4, (Function0) this.value5, (Function1) this.value2, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iI07 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Three String slots are read here, as value1, value3 and value2. Swapping them at
                // construction passes the wrong text without any cast failure.
                com.raltevo.android.vhbuildertools.h4.w.k((String) this.value1, (String) this.value3, (String) this.value2, (Function0) this.value4, (Function0) this.value5, composer8, iI07);
                break;
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iI08 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function0 function02 = (Function0) this.value4;
                androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) this.value5;
                // This branch needs a List in value2 and a Modifier in value5, unlike most
                // branches, where value2 holds a callback.
                ProductVariantSelector.ColourSection((Sku7) this.value1, (ProductDetails.Colour) this.value3, (List) this.value2, function02, modifier3, composer9, iI08);
                break;
            case 9:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iI09 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Reads the layout the case-9 constructor writes.
                ProductCarousel.showCarousel((String) this.value1, (List) this.value3, (Function2) this.value4, (Function1) this.value2, (Function1) this.value5, composer10, iI09);
                break;
            // value1 is the receiver rather than an argument: Content is called on the stored
            // ProductDetailsSheet, so a null value1 throws NullPointerException here.
            case 10:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ((ProductDetailsSheet) this.value1).Content((Context) this.value3, (ProductDetailsObject) this.value4, (ProductDetailsObject.ProductVariant) this.value5, (Function1) this.value2, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            // Reached for every caseIndex outside 0 to 10; it expects a List in value1 and a
            // String in value3.
            default:
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iI010 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CategoriesScreenKt.CategoryContent((List) this.value1, (String) this.value3, (Function1) this.value2, (Function0) this.value4, (Function0) this.value5, composer12, iI010);
                break;
        }
        // Every branch ends here with Unit, the result a Kotlin Function2 that produces nothing
        // returns.
        return Unit.INSTANCE;
    }
}

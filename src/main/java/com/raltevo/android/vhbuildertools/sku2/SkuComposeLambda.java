/*
 * A single Function2 class that serves as the restart lambda for five composables, with $$type
 * selecting which one. The constructors capture up to four arguments, a boolean and the caller's
 * changed bits into the $$ fields. invoke receives a Composer and an Integer, and the chosen
 * helper casts the fields back and calls its composable with them. Each helper derives the flags
 * it passes from the captured $$changedBits, not from the Integer argument.
 */
package com.raltevo.android.vhbuildertools.sku2;

import com.raltevo.android.vhbuildertools.button.ButtonComponents;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.consent.ConsentComposables;
import com.raltevo.android.vhbuildertools.consent.ConsentViewModel;
import com.raltevo.android.vhbuildertools.dialogs.AlertDialog;
import androidx.lifecycle.ViewModelStoreOwner;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import androidx.compose.ui.graphics.painter.Painter;
import com.raltevo.android.vhbuildertools.productui.ProductVariantSelector;
import com.raltevo.android.vhbuildertools.radio.RadioGroupKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku;
import uk.co.ralvavio.nbrownapp.utils.ProductOption;

public final class SkuComposeLambda implements Function2 {

    public final int $$changedBits;
    public final Object $$first;
    public final Object $$fourth;
    public final boolean $$logicalChanged;
    public final Object $$second;
    public final Object $$third;
    public final int $$type;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Type 0 is the SKU dialog, 1 the size section, 2 the outlined button and 3 the radio
        // group; 4 and any other value fall through to the consent content.
        switch ($$type) {
            case 0: {
                return invokeSkuDialog((Composer) obj, ((Integer) obj2).intValue());
            }
            case 1: {
                return invokeSizeSection((Composer) obj, ((Integer) obj2).intValue());
            }
            case 2: {
                return invokeOutlinedButton((Composer) obj, ((Integer) obj2).intValue());
            }
            case 3: {
                return invokeRadioGroup((Composer) obj, ((Integer) obj2).intValue());
            }
            default: {
                return invokeConsent((Composer) obj, ((Integer) obj2).intValue());
            }
        }
    }

    /**
     * Consent constructor: it always sets type 4 and stores the navigator, view model and two
     * strings in first to fourth.
     */
    public SkuComposeLambda(DestinationsNavigator consentNavigator, ConsentViewModel consentViewModel, String str, String str2, boolean z, int i) {
        $$type = 4;
        $$first = consentNavigator;
        $$second = consentViewModel;
        $$third = str;
        $$fourth = str2;
        $$logicalChanged = z;
        $$changedBits = i;
    }

    /**
     * General constructor: the last argument is the type and the one before it is the changed
     * bits, while the boolean sits before the fourth object, so a swapped argument only surfaces
     * as a failed cast at invoke time.
     */
    public SkuComposeLambda(Object obj, Object obj2, Object obj3, boolean z, Object obj4, int i, int i2) {
        $$type = i2;
        $$first = obj;
        $$second = obj2;
        $$third = obj3;
        $$logicalChanged = z;
        $$fourth = obj4;
        $$changedBits = i;
    }

    /**
     * Size-section constructor: it fixes type 1 and stores the Function0 in third and the Modifier
     * in fourth, matching the casts in invokeSizeSection.
     */
    public SkuComposeLambda(ProductOption productOption, ArrayList arrayList, boolean z, Function0 function0, Modifier modifier, int i) {
        $$type = 1;
        $$first = productOption;
        $$second = arrayList;
        $$logicalChanged = z;
        $$third = function0;
        $$fourth = modifier;
        $$changedBits = i;
    }

    private Unit invokeSkuDialog(Composer composer, int i) {
        // OR-ing 1 sets bit 0 of the captured bits before updateChangedFlags normalises them; for
        // example, captured bits 6 become 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedBits | 1);
        // Field order for type 0 is owner, Sku, String array, then SkuAction; a field of any other
        // type throws ClassCastException here.
        AlertDialog.SkuDialog((ViewModelStoreOwner) this.$$first, (Sku) this.$$second, (String[]) this.$$third, this.$$logicalChanged, (SkuAction) this.$$fourth, composer, changedFlags);
        return Unit.INSTANCE;
    }

    private Unit invokeSizeSection(Composer composer, int i) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedBits | 1);
        ProductOption productOption = (ProductOption) this.$$first;
        ArrayList arrayList = (ArrayList) this.$$second;
        boolean z = this.$$logicalChanged;
        Function0 function0 = (Function0) this.$$third;
        Modifier modifier = (Modifier) this.$$fourth;
        ProductVariantSelector.SizeSection(productOption, arrayList, z, function0, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }

    private Unit invokeOutlinedButton(Composer composer, int i) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedBits | 1);
        boolean z = this.$$logicalChanged;
        Function0 function0 = (Function0) this.$$fourth;
        // For type 2, first is the label String, second the Modifier, third the Painter and fourth
        // the click Function0.
        ButtonComponents.outlinedButton((String) this.$$first, (Modifier) this.$$second, (Painter) this.$$third, z, function0, composer, changedFlags);
        return Unit.INSTANCE;
    }

    private Unit invokeRadioGroup(Composer composer, int i) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedBits | 1);
        boolean z = this.$$logicalChanged;
        // For type 3, second is passed uncast as the selected value, third is the selection
        // callback and fourth is a ComposableLambda.
        RadioGroupKt.RadioGroup((List) this.$$first, this.$$second, (Function1) this.$$third, z, (ComposableLambda) this.$$fourth, composer, changedFlags);
        return Unit.INSTANCE;
    }

    private Unit invokeConsent(Composer composer, int i) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedBits | 1);
        boolean z = this.$$logicalChanged;
        // These fields come from the consent constructor, in the same order they were passed to
        // it.
        ConsentComposables.ConsentContent((DestinationsNavigator) this.$$first, (ConsentViewModel) this.$$second, (String) this.$$third, (String) this.$$fourth, z, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

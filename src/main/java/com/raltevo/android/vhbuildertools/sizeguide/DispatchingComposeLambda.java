/*
 * One Function2 type that replays eleven different composable calls from stored arguments. invoke
 * switches on variant, casts receiver, firstArg and secondArg back to that composable's parameter
 * types, and calls it with the current composer. The constructors differ only in which slot each
 * argument lands in, so a caller must pair a constructor with the variant whose casts match. A
 * mismatch shows up as a ClassCastException when invoke runs, not at construction. Each branch
 * only dereferences the incoming integer and forwards the stored changedBits with bit 0 set,
 * returning Unit.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.CollectionPoint;
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku;
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;
import uk.co.ralvavio.nbrownapp.utils.Sku5;
import uk.co.ralvavio.nbrownapp.utils.Sku7;

import com.raltevo.android.vhbuildertools.navigation3.ItemActions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.common.ComposeUtils;
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState;
import com.raltevo.android.vhbuildertools.creditapplication.CreditDocumentsScreen;
import com.raltevo.android.vhbuildertools.dialogs.AlertDialog;
import com.raltevo.android.vhbuildertools.expandable.ExpandableContentKt;
import com.raltevo.android.vhbuildertools.onboarding.NotificationPermissionScreensKt;
import com.raltevo.android.vhbuildertools.productui.ProductVariantSelector;
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideHeader;
import com.raltevo.android.vhbuildertools.sizeselection.SizeSectionKt;
import com.raltevo.android.vhbuildertools.sku2.SkuAction;
import com.raltevo.android.vhbuildertools.textinput.TextComposables;

public final class DispatchingComposeLambda implements Function2 {
    /**
     * Holds the first parameter of the target composable in every variant except 2, where it holds
     * the sizes array instead.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;
    /**
     * Changed flags from the original call; invoke reuses these instead of the integer it
     * receives.
     */
    public final int changedBits;
    /**
     * Values 0 to 9 each have their own case, and any other value falls to the default branch.
     */
    public final int variant;

    /**
     * Always variant 0, for SizeGuideContent.
     */
    public DispatchingComposeLambda(androidx.compose.ui.Modifier modifier, Sku5 productId, String[] sizeCodes, boolean enabled, int changed) {
        this.variant = 0;
        this.receiver = modifier;
        this.firstArg = productId;
        this.secondArg = sizeCodes;
        this.flag = enabled;
        this.changedBits = changed;
    }

    /**
     * Fits variants whose first argument is a serializable value and second a callback, such as 4
     * (two strings and a Function0) and 7 (an ArrayList and a Function0).
     */
    public DispatchingComposeLambda(Object receiverValue, Serializable serializable, boolean enabled, Function0 function, int changed, int variantValue) {
        this.variant = variantValue;
        this.receiver = receiverValue;
        this.firstArg = serializable;
        this.flag = enabled;
        this.secondArg = function;
        this.changedBits = changed;
    }

    /**
     * Fits variants taking an object, a flag, a function, then another value: 1, 3, 8, 9 and the
     * default branch.
     */
    public DispatchingComposeLambda(Object receiverValue, boolean enabled, Function function, Object secondValue, int changed, int variantValue) {
        this.variant = variantValue;
        this.receiver = receiverValue;
        this.flag = enabled;
        this.firstArg = function;
        this.secondArg = secondValue;
        this.changedBits = changed;
    }

    /**
     * Fits variants 5 and 6: the Sku goes in receiver, the size codes in secondArg and the action
     * object in firstArg.
     */
    public DispatchingComposeLambda(Sku sku, String[] sizeCodes, boolean enabled, Object firstValue, int changed, int variantValue) {
        this.variant = variantValue;
        this.receiver = sku;
        this.secondArg = sizeCodes;
        this.flag = enabled;
        this.firstArg = firstValue;
        this.changedBits = changed;
    }

    /**
     * Always variant 2. The sizes array goes in receiver, not in secondArg where the variant 0
     * constructor puts its size codes.
     */
    public DispatchingComposeLambda(Sku5 productId, ProductDetails.Size[] sizes, boolean enabled, ItemActions actions, int changed) {
        this.variant = 2;
        this.firstArg = productId;
        this.receiver = sizes;
        this.flag = enabled;
        this.secondArg = actions;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 before updateChangedFlags makes the replayed composable run
                // instead of skipping; every branch repeats this step.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SizeGuideComposables2.SizeGuideContent((androidx.compose.ui.Modifier) this.receiver, (Sku5) this.firstArg, (String[]) this.secondArg, this.flag, composer, changed);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CreditDocumentsScreen.LoadedContent((CreditApplicationStepThreeUiState.DocumentItem) this.receiver, this.flag, (Function0) this.firstArg, (Function1) this.secondArg, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ItemActions actions = (ItemActions) this.secondArg;
                // Arguments are passed as product id, sizes, flag, actions, so the receiver slot
                // becomes the second parameter here.
                SizeSectionKt.ZaldeNexSection((Sku5) this.firstArg, (ProductDetails.Size[]) this.receiver, this.flag, actions, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function2 firstContent = (Function2) this.firstArg;
                Function2 secondContent = (Function2) this.secondArg;
                // Both slots hold Function2 content lambdas, passed after the title string and
                // flag.
                ExpandableContentKt.ExpandableItem((String) this.receiver, this.flag, firstContent, secondContent, composer4, changed4);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SizeGuideHeader.ShowHeader((String) this.receiver, (String) this.firstArg, this.flag, (Function0) this.secondArg, composer5, changed5);
                return Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ItemActions itemActions = (ItemActions) this.firstArg;
                // Variants 5 and 6 share a slot layout and differ only in the callee and the cast
                // of firstArg: ItemActions here, SkuAction in variant 6.
                AlertDialog.SkuOptionsDialog((Sku) this.receiver, (String[]) this.secondArg, this.flag, itemActions, composer6, changed6);
                return Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                AlertDialog.SkuActionsDialog((Sku) this.receiver, (String[]) this.secondArg, this.flag, (SkuAction) this.firstArg, composer7, changed7);
                return Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ArrayList list = (ArrayList) this.firstArg;
                boolean enabled = this.flag;
                Function0 callback = (Function0) this.secondArg;
                // The cast requires the stored list to be an ArrayList, not just any List.
                ProductVariantSelector.SizePicker((Sku7) this.receiver, list, enabled, callback, composer8, changed8);
                return Unit.INSTANCE;
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposeUtils.CollectionPointSelector((CollectionPoint) this.receiver, this.flag, (Function0) this.firstArg, (Function0) this.secondArg, composer9, changed9);
                return Unit.INSTANCE;
            case 9:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function1 textCallback = (Function1) this.firstArg;
                String text = (String) this.secondArg;
                // Two strings reach TextInput: receiver first and secondArg last, with the flag
                // and the Function1 between them.
                TextComposables.TextInput((String) this.receiver, this.flag, textCallback, text, composer10, changed10);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed11 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Reached for any variant outside 0 to 9, so an unexpected value draws the
                // permission content rather than failing at the switch; the casts then decide
                // whether it throws.
                NotificationPermissionScreensKt.permissionContent((String) this.receiver, this.flag, (Function0) this.firstArg, (Function0) this.secondArg, composer11, changed11);
                return Unit.INSTANCE;
        }
    }
}

/*
 * One Function2 type that replays ten composables, each taking a list and a one-argument callback.
 * invoke switches on variant and calls the matching composable with groups, action, the composer
 * and the stored changedBits with bit 0 set. The single constructor takes the variant from the
 * caller, so that number alone picks the target. Values 0 to 8 have their own branch, and any
 * other value, including a negative one, reaches CategoryList. The list and callback are never
 * cast, so whatever List and Function1 were stored reach the target unchanged.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.raltevo.android.vhbuildertools.categories.CategoriesScreens;
import com.raltevo.android.vhbuildertools.common.ActivityUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.productui.OptionComponents;
import com.raltevo.android.vhbuildertools.reviews2.ReviewFilterSection;
import com.raltevo.android.vhbuildertools.filter.SortOptionsKt;
import com.raltevo.android.vhbuildertools.strings.StringResources;

import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetContentKt;

public final class ListActionLambda implements Function2 {
    /**
     * Picks the target composable and is fixed at construction.
     */
    public final int variant;
    /**
     * Forwarded as the first argument in every branch; the element type the target expects is not
     * checked here.
     */
    public final List groups;
    public final Function1 action;
    /**
     * Changed flags from the original call, reused on every replay instead of the integer passed
     * to invoke.
     */
    public final int changedBits;

    public ListActionLambda(List list, Function1 function, int changed, int variantValue) {
        this.variant = variantValue;
        this.groups = list;
        this.action = function;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // In each branch the incoming integer is only unboxed, which throws if it is null; its
        // value is not used.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing 1 sets bit 0 so the replayed composable is forced to run. For example,
                // changedBits 6 becomes 7 before it passes through updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SizeGuideGroupsKt.SizeGuideGroups(this.groups, this.action, composer, changed);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ActivityUtils.ItemList(this.groups, this.action, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PdpProductDetailsBottomSheetContentKt.ProductDetailsBottomSheet(this.groups, this.action, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Variants 2 and 3 call different composables from the same bottom-sheet file, so
                // they are not interchangeable.
                PdpProductDetailsBottomSheetContentKt.PdpComponents(this.groups, this.action, composer4, changed4);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                StringResources.StringItems(this.groups, this.action, composer5, changed5);
                return Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                OptionComponents.OptionList(this.groups, this.action, composer6, changed6);
                return Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ReviewFilterSection.ReviewFilterContent(this.groups, this.action, composer7, changed7);
                return Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Variants 7 and 8 also share a file: 7 draws SortOptionsSheet and 8 draws
                // SortOptionsMenu.
                SortOptionsKt.SortOptionsSheet(this.groups, this.action, composer8, changed8);
                return Unit.INSTANCE;
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SortOptionsKt.SortOptionsMenu(this.groups, this.action, composer9, changed9);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Every variant outside 0 to 8 lands here.
                CategoriesScreens.CategoryList(this.groups, this.action, composer10, changed10);
                return Unit.INSTANCE;
        }
    }
}

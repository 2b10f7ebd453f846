/*
 * Captures the arguments of one of eleven composables so that composable can be called again later
 * with the same values, through a Function2 that takes a Composer and an int. The stored arguments
 * are an item, a boolean flag, an extra value and a changed mask. invoke switches on classId,
 * casts item and extra to the types that composable takes, and passes the stored mask with its
 * lowest bit set through RecomposeScopeImplKt.updateChangedFlags. The three constructors differ
 * only in argument order and in what extra may hold. A type mismatch is not caught at
 * construction; it surfaces as a ClassCastException when invoke runs.
 */
package com.raltevo.android.vhbuildertools.credit;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.raltevo.android.vhbuildertools.address.AddressComposablesKt;
import com.raltevo.android.vhbuildertools.beinspired.PriceLabel;
import com.raltevo.android.vhbuildertools.creditapplication.CreditDocumentsScreen;
import com.raltevo.android.vhbuildertools.expandable.ExpandableContentKt;
import com.raltevo.android.vhbuildertools.filter2.FilterChip;
import com.raltevo.android.vhbuildertools.common.ActivityUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewSortSheetsKt;
import com.raltevo.android.vhbuildertools.reviewsort.SortOption;
import com.raltevo.android.vhbuildertools.sizeguide.FilterTableUi;
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState;
import com.raltevo.android.vhbuildertools.sizeselection.SizeItems;

import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse;
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse;

public final class ComposableBlockWrapper implements Function2 {
    /**
     * Chooses the composable: 0 to 9 each map to one case, and any other value, such as 10,
     * reaches the default FilterChip.renderFilterChip case.
     */
    public final int classId;
    /**
     * Cast differently per case, for example to CreditApplicationStepOneUiState for 0,
     * AddressesResponse for 1, String for 4 and 6, and a Function2 content block for 9.
     */
    public final Object item;
    public final boolean flag;
    /**
     * Holds a Function0 or Function1 callback in most cases, but the second String for case 6.
     */
    public final Object extra;
    /**
     * The changed mask captured when the wrapper was built; the incoming int argument of invoke is
     * never used in its place.
     */
    public final int changedFlags;

    public ComposableBlockWrapper(Object item, boolean flag, Function function, int changedFlags, int classId) {
        this.classId = classId;
        this.item = item;
        this.flag = flag;
        this.extra = function;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // In every case the second argument is cast to Integer and its value dropped, so a null or
        // non-Integer argument throws, while any Integer value has no effect.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // OR-ing 1 sets the lowest bit of the stored mask before updateChangedFlags
                // processes it, the same step every case takes; for instance, a stored mask of 6
                // goes in as 7.
                CreditScreens.ButtonRow(this.flag, (CreditApplicationStepOneUiState) this.item, (Function1) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                AddressComposablesKt.AddressItem((AddressesResponse) this.item, this.flag, (Function1) this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Cases 2, 3, 7, 8 and the default cast extra to Function0, unlike the Function1
                // of cases 0, 1, 4, 5 and 9, so those wrappers must be built with a no-argument
                // callback.
                FilterTableUi.FilterOptionChip((LoadedSizeGuideUiState.Filter.FilterOption) this.item, this.flag, (Function0) this.extra, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                CreditDocumentsScreen.RetryContent((ColumnScopeInstance) this.item, this.flag, (Function0) this.extra, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ActivityUtils.CheckableRow((String) this.item, this.flag, (Function1) this.extra, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ReviewSortSheetsKt.sortOptionRow((SortOption) this.item, this.flag, (Function1) this.extra, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Unlike the other cases, extra is cast to String here and flag moves to third
                // position, so this case expects the String constructor, which fixes classId at 6.
                PriceLabel.drawPrice((String) this.item, (String) this.extra, this.flag, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                SizeItems.showSize((ProductDetails.Size) this.item, this.flag, (Function0) this.extra, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                SizeItems.showInStockSize((ProductDetails.InStockSize) this.item, this.flag, (Function0) this.extra, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Here item, not extra, carries a Function2 content block, and flag comes first in
                // the ExpandableCard call.
                ExpandableContentKt.ExpandableCard(this.flag, (Function2) this.item, (Function1) this.extra, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FilterChip.renderFilterChip((SearchProductsResponse.Filter) this.item, this.flag, (Function0) this.extra, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes classId at 6 so the two strings reach PriceLabel.drawPrice as its first two arguments.
     */
    public ComposableBlockWrapper(String text, String secondText, boolean flag, int changedFlags) {
        this.classId = 6;
        this.item = text;
        this.extra = secondText;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Same fields as the first constructor, with flag moved first and extra typed as Function1 to
     * match the cases that cast extra to Function1.
     */
    public ComposableBlockWrapper(boolean flag, Object item, Function1 function1, int changedFlags, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.item = item;
        this.extra = function1;
        this.changedFlags = changedFlags;
    }
}

/*
 * Replays one of thirty composable calls, each built from exactly two captured values plus the
 * Composer and mask, acting as the Function2 that Compose calls with a Composer and a boxed int.
 * The two values are held as Object and cast in invoke according to the case index, which also
 * picks the composable. Most calls go through a class name, while cases 13 and 14 call Content on
 * firstArg itself. Every branch sets bit 0 of the captured mask, passes it through
 * updateChangedFlags and returns Unit.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.raltevo.android.vhbuildertools.callbacks.ResultCallback;
import com.raltevo.android.vhbuildertools.navigation3.ItemActions;
import com.raltevo.android.vhbuildertools.provider.AppComponentProvider;
import com.raltevo.android.vhbuildertools.pdpevents.ProductState;
import com.raltevo.android.vhbuildertools.layout.LayoutScope;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost;
import com.raltevo.android.vhbuildertools.sizeguide7.SizeGuideLinkState;
import com.raltevo.android.vhbuildertools.sizeguide7.SizeGuideSelectorState;
import com.raltevo.android.vhbuildertools.sizeguide.FilterTableUi;
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState;
import com.raltevo.android.vhbuildertools.binding.BindingAdapters;
import com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel2;
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressScreenKt;
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressViewModel;
import com.raltevo.android.vhbuildertools.credit2.CreditStepState;
import com.raltevo.android.vhbuildertools.pdpevents.PdpComposablesKt;
import com.raltevo.android.vhbuildertools.borderedtext.BorderedTextKt;
import com.raltevo.android.vhbuildertools.borderedtext.CategoryContent;
import com.raltevo.android.vhbuildertools.screens.ScreenSpec;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsScreenKt;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsViewModel;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewSortSheetsKt;
import com.raltevo.android.vhbuildertools.reviewsort.SortOption;
import com.raltevo.android.vhbuildertools.beinspired.WishlistItemKt;
import com.raltevo.android.vhbuildertools.wishlist3.PreviewProduct;
import com.raltevo.android.vhbuildertools.dialogs.DialogScreens;
import com.raltevo.android.vhbuildertools.resources.StringResources;
import com.raltevo.android.vhbuildertools.colourselect.ColourSheetKt;
import com.raltevo.android.vhbuildertools.colourselect.ColourItemKt;
import com.raltevo.android.vhbuildertools.debug.DebugUtilsViewModel;
import com.raltevo.android.vhbuildertools.debug.DebugUtilsUiState;
import com.raltevo.android.vhbuildertools.navgraph.ScreenNavGraphSpec;
import com.raltevo.android.vhbuildertools.navhost.NavigationController;
import com.raltevo.android.vhbuildertools.sizeguide4.SizeChartHolder;
import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem;
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse;
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetContentKt;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRouteLambda implements Function2 {
    /**
     * 0 to 28 pick a named branch; any other value, including negatives, reaches DebugUtilsContent
     * in the default branch.
     */
    public final int caseIndex;
    /**
     * Usually a state or screen object, but its type changes per case, and nothing checks it until
     * the matching cast in invoke.
     */
    public final Object firstArg;
    /**
     * Often a Function0, Function1 or Function2 callback. Other cases store a view model, a
     * NavigationController, a String, an ItemActions, a ResultCallback, a ProductReview or an
     * AppComponentProvider here.
     */
    public final Object secondArg;
    public final int changedFlags;

    /**
     * The parameter order differs from the field order: the mask comes second, the case index
     * third and secondArg last, so call sites must follow this order rather than the field layout.
     */
    public ComposeRouteLambda(Object firstArg, int changedFlags, int caseIndex, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int index = caseIndex;
        // The Composer cast happens before the switch, so a non-Composer first argument fails
        // whatever the case.
        Composer composer = (Composer) value;
        // The boxed int is checked only for null, via getClass() or intValue() depending on the
        // branch; its value is never read.
        Integer boxedValue = (Integer) changed;
        // caseIndex selects which composable this lambda re-invokes
        switch (index) {
            // Cases 0 and 2 both take a LocalDate first but differ in secondArg: a Function1 here,
            // a Function0 for DateDialogContent.
            case 0:
                {
                    boxedValue.intValue();
                    // Example: a captured mask of 2 becomes 3 before updateChangedFlags, and every
                    // branch below repeats this step.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    CreditScreens.DateOfBirthField((LocalDate) firstArg, (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // firstArg must be the nested AddressesUiState type, the same one that
                    // ComposeMultiLambda's case 0 passes to AddressHistory.
                    CreditScreens.HomeAddressField((CreditApplicationStepOneUiState.AddressesUiState) firstArg,
                            (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    DateDialog.DateDialogContent((LocalDate) firstArg, (Function0) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Cases 3, 4 and 10 all target BottomSheetHost. Cases 3 and 10 forward a
                    // Function1, while case 4 forwards a Function0 to SizeGuideLink.
                    BottomSheetHost.SizeGuideSelector((SizeGuideSelectorState) firstArg,
                            (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // A Function0 here, where cases 3 and 10 store a Function1, so mixing them up
                    // throws at the cast.
                    BottomSheetHost.SizeGuideLink((SizeGuideLinkState) firstArg,
                            (Function0) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // firstArg is the nested Filter type of LoadedSizeGuideUiState, not the whole
                    // loaded state.
                    FilterTableUi.FilterItem((LoadedSizeGuideUiState.Filter) firstArg,
                            (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    boxedValue.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Cases 6, 21, 23 and 28 share this shape: a DestinationsNavigator first, then
                    // a second object, which is a view model in every case except 21, where it is
                    // a ProductReview.
                    BindingAdapters.SizeGuideRoute((DestinationsNavigator) firstArg,
                            (SizeGuideViewModel2) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    boxedValue.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // secondArg is a ResultCallback rather than a Kotlin function type, so storing
                    // a lambda of another type here fails at the cast.
                    ManualAddressScreenKt.ManualAddressRoute((ManualAddressViewModel) firstArg,
                            (ResultCallback) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // CreditStepState with a Function1; like cases 6 and 16, this case targets
                    // BindingAdapters.
                    BindingAdapters.CreditStepContent((CreditStepState) firstArg,
                            (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // ProductState paired with a Function1. Unlike ComposeMultiLambda's case 1, no
                    // SizeSheetState or String is captured.
                    PdpComposablesKt.SizeSheetContent((ProductState) firstArg, (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // SizeChartHolder with a Function1, the same callback shape as
                    // SizeGuideSelector in case 3.
                    BottomSheetHost.SizeChart((SizeChartHolder) firstArg,
                            (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // The raw List cast checks only that firstArg is a List; the types of its
                    // elements are not checked here.
                    CategoryContent.Content((List) firstArg, (String) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    boxedValue.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Cases 11 and 12 both pass a String as secondArg, but with different firstArg
                    // types: a List there, a LayoutScope here.
                    BorderedTextKt.BorderedText((LayoutScope) firstArg, (String) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    boxedValue.getClass();
                    // firstArg is the receiver here, so Content is called on the PrimaryScreen
                    // object itself, with secondArg as its only argument besides the composer and
                    // flags.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ((ScreenSpec.PrimaryScreen) firstArg)
                            .Content((AppComponentProvider) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    boxedValue.getClass();
                    // Same shape as case 13, but firstArg must be a SecondaryScreen.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ((ScreenSpec.SecondaryScreen) firstArg)
                            .Content((AppComponentProvider) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    boxedValue.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ItemActions itemActions = (ItemActions) secondArg;
                    // firstArg is cast to ArrayList itself, so a List implementation that case 11
                    // would accept can still fail this cast.
                    PdpProductDetailsBottomSheetContentKt.ProductDetailsScreen((ArrayList) firstArg, itemActions, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Pairs a ScreenNavGraphSpec with a NavigationController; both are forwarded
                    // as captured.
                    BindingAdapters.AppNavHost((ScreenNavGraphSpec) firstArg,
                            (NavigationController) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    boxedValue.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ItemActions itemActions = (ItemActions) secondArg;
                    // Cases 17 and 18 both need firstArg to be a ProductDetails.Colour array. Case
                    // 17 pairs it with ItemActions, and case 18 pairs it with a Function1 for
                    // ColourList.
                    ColourSheetKt.ColourSheet((ProductDetails.Colour[]) firstArg, itemActions, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ColourSheetKt.ColourList((ProductDetails.Colour[]) firstArg, (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Cases 19 and 20 take single colours of different types, Colour here and
                    // InStockColour next, so each needs its own case index.
                    ColourItemKt.ColourItem((ProductDetails.Colour) firstArg, (Function0) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ColourItemKt.InStockColourItem((ProductDetails.InStockColour) firstArg, (Function0) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    boxedValue.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    DialogScreens.ReviewDetailRoute((DestinationsNavigator) firstArg,
                            (ProductReview) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    boxedValue.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    StringResources.DismissAction((androidx.compose.foundation.layout.c) firstArg, (Function0) secondArg,
                            composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    boxedValue.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ReviewsScreenKt.ReviewsRoute((DestinationsNavigator) firstArg,
                            (ReviewsViewModel) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // secondArg is a Function2 here, the only case that stores one.
                    ReviewsScreenKt.DisplayReviews((DisplayReviewResponse) firstArg, (Function2) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // A single SortOption is captured together with its Function1 callback.
                    ReviewSortSheetsKt.SortOptionRow((SortOption) firstArg,
                            (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // BeInspiredItem with a Function0. This case and case 22 both target
                    // StringResources but take different first types.
                    StringResources.BeInspiredCard((BeInspiredItem) firstArg, (Function0) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // PreviewProduct with a Function1; like most cases, this one checks the box
                    // with intValue() rather than getClass().
                    WishlistItemKt.WishlistItem((PreviewProduct) firstArg,
                            (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    boxedValue.getClass();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Route form of the debug screen. The default branch instead renders
                    // DebugUtilsContent from a DebugUtilsUiState and a Function1.
                    DialogScreens.DebugUtilsRoute((DestinationsNavigator) firstArg,
                            (DebugUtilsViewModel) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    DialogScreens.DebugUtilsContent((DebugUtilsUiState) firstArg,
                            (Function1) secondArg, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}

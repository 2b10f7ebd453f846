/*
 * Packs one composable call into an object with the (Composer, Integer) shape of a Compose restart
 * lambda. Each instance stores three argument values, the caller's changed-flag mask and a kind
 * number. Its invoke method casts the first argument to the Composer, picks the composable that
 * the kind selects, and calls it with the three values cast to that composable's parameter types.
 * The stored values' types are not checked when the object is built, so a mismatch shows up only
 * as a ClassCastException when invoke reaches the cast. Every branch builds its flags from the
 * stored mask, reads the incoming Integer only to reject null, and returns Unit.INSTANCE.
 */
package com.raltevo.android.vhbuildertools.composables;

import com.raltevo.android.vhbuildertools.address.AddressComposablesKt;
import com.raltevo.android.vhbuildertools.address.AddressSearchScreenKt;
import com.raltevo.android.vhbuildertools.address.AddressSearchViewModel;
import com.raltevo.android.vhbuildertools.address.ChangeAddressUiState;
import com.raltevo.android.vhbuildertools.credit2.DeliveryOption;
import com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel;
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationContent;
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressScreenKt;
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressUiState;
import com.raltevo.android.vhbuildertools.pdpevents.PdpComposablesKt;
import com.raltevo.android.vhbuildertools.pdpevents.ProductState;
import com.raltevo.android.vhbuildertools.plp.ProductListScreenKt;
import com.raltevo.android.vhbuildertools.plp.SearchViewModel;
import com.raltevo.android.vhbuildertools.reviews2.ReviewPhotoMapperKt;
import com.raltevo.android.vhbuildertools.reviews2.ReviewRatingsKt;
import com.raltevo.android.vhbuildertools.reviews2.StarRatingBars;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewSortSheetsKt;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewWithSort;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsScreenArgs;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsViewModel;
import com.raltevo.android.vhbuildertools.screens.DebugAnalyticsScreensKt;
import com.raltevo.android.vhbuildertools.scaffold.ThemeHolder;
import com.raltevo.android.vhbuildertools.sizeguide.FilterTableUi;
import com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideArgs;
import com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideScreenKt;
import com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel;
import com.raltevo.android.vhbuildertools.sizerecommendation.SizeRecommendationComposables;
import com.raltevo.android.vhbuildertools.sizeselection.SizeSectionKt;
import com.raltevo.android.vhbuildertools.wishlist3.ScaffoldLifecycleHost;
import com.raltevo.android.vhbuildertools.wishlist3.WishlistScreenKt;
import com.raltevo.android.vhbuildertools.filter.FilterScreenKt;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.text.AnnotatedTextBuilder;
import com.raltevo.android.vhbuildertools.common.ActivityUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.raltevo.android.vhbuildertools.navigation3.ClickActions;
import com.raltevo.android.vhbuildertools.navigation3.Consumer;
import com.raltevo.android.vhbuildertools.navigation3.ItemActions;
import com.raltevo.android.vhbuildertools.binding.BindingAdapters;
import com.raltevo.android.vhbuildertools.price.PriceComposables;
import com.raltevo.android.vhbuildertools.resources.StringResources;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.flow.Flow2;
import com.raltevo.android.vhbuildertools.layout.ColumnScope;
import com.raltevo.android.vhbuildertools.order.OrderSummary;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.promo.PromoBannerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse;
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse;
import uk.co.ralvavio.nbrownapp.utils.Sku5;

// Re-invokes one of several composables, chosen by kind, with the three captured arguments.
public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 27 each map to one composable, and every
     * other value, including 28 and any negative, falls to the default branch that draws
     * FilterGroupList.
     */
    public final int kind;
    /**
     * First argument to the selected composable, and its required type depends on kind: a RowNode
     * for kind 0, and a DestinationsNavigator for kinds 1, 2, 5, 8, 12, 16 and 17.
     */
    public final Object capturedA;
    /**
     * Second argument, with a kind-dependent type; for kind 2 it must be a String and for kind 20
     * an ArrayList.
     */
    public final Object capturedB;
    /**
     * Third argument, with a kind-dependent type; for kind 0 it is the annotated-text builder
     * scope and for kind 5 the size guide arguments.
     */
    public final Object capturedC;
    /**
     * Changed-flag mask from the original call, reused on every invoke; the Integer passed to
     * invoke never replaces it.
     */
    public final int changedFlags;

    /**
     * Parameter order differs from field order because kind comes last. For example, new
     * ComposableLambda(nav, vm, args, 6, 5) stores kind 5 and changedFlags 6, which builds a
     * lambda that draws SizeGuideScreen.
     */
    public ComposableLambda(Object capturedA, Object capturedB, Object capturedC, int changedFlags, int kind) {
        this.kind = kind;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.changedFlags = changedFlags;
    }

    /**
     * Casts o1 to the Composer and o2 to the Integer mask. No branch uses the Integer's value; it
     * is dereferenced only so that a null argument throws NullPointerException before any
     * composable runs.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        // The field is final, so the branch an instance takes is the same on every call.
        int kind = this.kind;
        // A wrong type for o1 throws ClassCastException here, before any branch is taken.
        Composer composer = (Composer) o1;
        Integer changed = (Integer) o2;
        switch (kind) {
            case 0:
                {
                    // getClass is called only for its null check, and its result is discarded.
                    changed.getClass();
                    // Sets the lowest bit of the stored mask before updateChangedFlags; in the
                    // Compose changed-flag layout that bit forces the callee to recompose instead
                    // of skipping. With changedFlags 6 the input becomes 7, and with 7 it stays 7.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 0 is the only branch that calls an instance method: capturedA must be a
                    // RowNode, which draws the row using the column scope and text builder scope.
                    ColumnScope columnScope = (ColumnScope) capturedB;
                    AnnotatedTextBuilder.AnnotatedTextBuilderScope scope = (AnnotatedTextBuilder.AnnotatedTextBuilderScope) capturedC;
                    ((RowNode) capturedA).renderRow(columnScope, scope, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 1 draws the address search screen; the navigator, view model and
                    // consumer must be stored in A, B, C order because the casts follow that
                    // order.
                    AddressSearchScreenKt.AddressSearchScreen((DestinationsNavigator) capturedA,
                            (AddressSearchViewModel) capturedB, (Consumer) capturedC,
                            composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    DestinationsNavigator navigator = (DestinationsNavigator) capturedA;
                    ItemActions itemActions = (ItemActions) capturedC;
                    // capturedB is cast to String inline and goes in the middle position, between
                    // the navigator and the item actions.
                    ActivityUtils.ItemActionsContent(navigator, (String) capturedB, itemActions, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // intValue unboxes only to trigger the null check and its result is dropped,
                    // just like getClass in the other branches.
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AddressComposablesKt.SavedAddressesSection((ChangeAddressUiState) capturedA,
                            (Function1) capturedB, (Function0) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Both lists are raw List casts, so swapping capturedA and capturedB throws
                    // nothing and shows up only in what is drawn.
                    FilterTableUi.FilterAndTableList((List) capturedA, (List) capturedB, (Function2) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 5 needs the navigator, the size guide view model and the size guide
                    // arguments, in that order.
                    SizeGuideScreenKt.SizeGuideScreen((DestinationsNavigator) capturedA,
                            (SizeGuideViewModel) capturedB,
                            (SizeGuideArgs) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 6 takes the manual address state, a two-argument callback and a
                    // no-argument callback.
                    ManualAddressScreenKt.ManualAddressContent((ManualAddressUiState) capturedA,
                            (Function2) capturedB, (Function0) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // capturedB and capturedC are both Function0, so swapping them still runs but
                    // wires the two actions the wrong way round.
                    SizeRecommendationComposables.SizeRecommendationInfo((String) capturedA, (Function0) capturedB, (Function0) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 8 draws delivery option content with the navigator, the option and the
                    // click actions.
                    BindingAdapters.DeliveryOptionContent((DestinationsNavigator) capturedA,
                            (DeliveryOption) capturedB, (ClickActions) capturedC,
                            composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 9 passes the selected variant, the product state and the analytics
                    // service to VariantEffect.
                    PdpComposablesKt.VariantEffect((ProductDetails.Variant) capturedA, (ProductState) capturedB, (AnalyticsService) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 10 takes the product details, then a no-argument callback, then a
                    // one-argument callback.
                    PdpComposablesKt.ProductWarningBanner((ProductDetails) capturedA, (Function0) capturedB, (Function1) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 11 places the String last, after the product state and the one-argument
                    // callback.
                    PdpComposablesKt.TaggstarTags((ProductState) capturedA, (Function1) capturedB, (String) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    CreditApplicationContent.ExitBottomSheetHost((DestinationsNavigator) capturedA, (AgreementViewModel) capturedB,
                            (ClickActions) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // capturedB and capturedC are both Strings, so their order is not caught by
                    // any cast.
                    CreditApplicationContent.CreditLimitText((CreditCheckResponse.CreditCheckStatus) capturedA, (String) capturedB, (String) capturedC, composer,
                            flags);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 14 takes a raw List of items and two callbacks for the empty wishlist
                    // view.
                    WishlistScreenKt.EmptyWishlistContent((List) capturedA, (Function1) capturedB, (Function0) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 15 passes a Flow2, a ThemeHolder and a no-argument callback to the
                    // scaffold lifecycle handler.
                    ScaffoldLifecycleHost.HandleScaffoldLifecycle((Flow2) capturedA, (ThemeHolder) capturedB, (Function0) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kinds 16 and 17 share the navigator and reviews view model types and differ
                    // only in the third value.
                    StringResources.ReviewsScreen((DestinationsNavigator) capturedA, (ReviewsViewModel) capturedB,
                            (ReviewsScreenArgs) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ReviewSortSheetsKt.showSortSheet((DestinationsNavigator) capturedA, (ReviewsViewModel) capturedB,
                            (ReviewWithSort) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // capturedA must be an array of ProductDetails.Size rather than a List; a List
                    // here fails the cast.
                    SizeSectionKt.SizePicker((ProductDetails.Size[]) capturedA, (String) capturedB, (Function1) capturedC,
                            composer, flags);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 19 takes two Strings followed by a raw List for the event card.
                    DebugAnalyticsScreensKt.EventCard((String) capturedA, (String) capturedB, (List) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // capturedB must be an ArrayList specifically; another List implementation
                    // holding the same items would fail this cast.
                    ArrayList items = (ArrayList) capturedB;
                    Function2 callback = (Function2) capturedC;
                    StringResources.OrderSummaryList((OrderSummary) capturedA, items,
                            callback, composer, flags);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // The Map and List casts are raw, so their key and element types are not
                    // checked here.
                    StarRatingBars.showStarRatingHistogram((Map) capturedA, (List) capturedB, (Function1) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // capturedC is the Modifier and comes last among the captured values.
                    // capturedB is the Function2 callback.
                    ReviewPhotoMapperKt.ReviewPhotos((DisplayReviewResponse) capturedA, (Function2) capturedB,
                            (Modifier) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 23 takes the review response, a raw List and a one-argument callback
                    // for the rating filters.
                    ReviewRatingsKt.ratingFilters((DisplayReviewResponse) capturedA, (List) capturedB, (Function1) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 24 takes a PromoBannerData and two one-argument callbacks, whose order
                    // no cast can catch.
                    ProductListScreenKt.SortFilterChip((PromoBannerData) capturedA, (Function1) capturedB, (Function1) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    changed.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    Function0 onFirst = (Function0) capturedB;
                    Function0 onSecond = (Function0) capturedC;
                    // capturedA must be of type androidx.compose.foundation.layout.c, and the two
                    // Function0 values follow in B, C order.
                    ProductListScreenKt.SortFilterBar((androidx.compose.foundation.layout.c) capturedA, onFirst, onSecond, composer, flags);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 26 takes the search view model and two no-argument callbacks.
                    ProductListScreenKt.ProductListRoute((SearchViewModel) capturedA, (Function0) capturedB, (Function0) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Kind 27 takes a Sku5 followed by two one-argument callbacks.
                    PriceComposables.SkuPrice((Sku5) capturedA, (Function1) capturedB, (Function1) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
            // Reached for kind 28 and for any value outside 0 to 27, including negatives, so an
            // unintended kind draws FilterGroupList instead of failing.
            default:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Takes a raw List of groups and two one-argument callbacks.
                    FilterScreenKt.FilterGroupList((List) capturedA, (Function1) capturedB, (Function1) capturedC, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Defers one of eighteen composable calls until Compose invokes it with a Composer, and the kind
 * picks which one. Four untyped slots, first through fourth, carry the four arguments of each
 * call. The changed mask is forwarded with bit 0 set after updateChangedFlags. The constructors
 * differ only in which slot each argument goes into, and each invoke case reads the slots back in
 * the order its composable takes them. Types are not checked when the object is built, so a kind
 * paired with the wrong values fails with ClassCastException on invoke. Every call returns Unit.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.beinspired.BeInspiredFiltersKt;
import com.raltevo.android.vhbuildertools.beinspired.BeInspiredFiltersState;
import com.raltevo.android.vhbuildertools.compose4.BindingAdapters;
import com.raltevo.android.vhbuildertools.button.ButtonComponents;
import com.raltevo.android.vhbuildertools.checkout.CheckoutScreens;
import com.raltevo.android.vhbuildertools.checkout.CheckoutSectionState;
import com.raltevo.android.vhbuildertools.collectionpoint.CollectionPointScreensKt;
import com.raltevo.android.vhbuildertools.collectionpoint.CollectionPointViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationContent;
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState;
import com.raltevo.android.vhbuildertools.datefield.DateFields;
import com.raltevo.android.vhbuildertools.flow.Flow2;
import com.raltevo.android.vhbuildertools.foundationlayout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import com.raltevo.android.vhbuildertools.payments.PaymentActions;
import com.raltevo.android.vhbuildertools.pdpevents.ConstructorLockedBaseB;
import com.raltevo.android.vhbuildertools.pdpevents.PdpComposablesKt;
import com.raltevo.android.vhbuildertools.productui.InspirationSectionsKt;
import com.raltevo.android.vhbuildertools.productui.ProductVariantSelector;
import com.raltevo.android.vhbuildertools.productui2.PromoCodeCardKt;
import com.raltevo.android.vhbuildertools.reviews2.ReviewRatingsKt;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsScreenKt;
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsUiState;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.scaffold.ThemeHolder;
import com.raltevo.android.vhbuildertools.screens.CheckoutPaymentUiState;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.raltevo.android.vhbuildertools.productcarousel.ProductSections;
import com.raltevo.android.vhbuildertools.productcarousel.TitledAction;
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideDefaults;
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideUiState;
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideScreenKt;

import java.time.Month;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse;
import uk.co.ralvavio.nbrownapp.utils.Sku7;

public final class ReviewsFilterLambda implements Function2 {

    /**
     * Values 0 to 16 select a case; any other value, negatives included, runs the promo code card
     * branch.
     */
    public final int kind;
    /**
     * Slots are filled by meaning for each kind, not by declaration order; each constructor states
     * where its arguments go.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;
    /**
     * Change mask from construction; each case passes it on as updateChangedFlags(changed | 1).
     */
    public final int changed;

    /**
     * Fixed to kind 6: onChange goes into fourth and the two flows into second and third. Case 6
     * reads first, fourth, second, third, which restores the argument order passed here.
     */
    public ReviewsFilterLambda(CreditApplicationStepThreeUiState uiState, Function1 onChange, Flow2 firstFlow, Flow2 secondFlow, int changed) {
        this.kind = 6;
        this.first = uiState;
        this.fourth = onChange;
        this.second = firstFlow;
        this.third = secondFlow;
        this.changed = changed;
    }

    /**
     * General layout: arguments go into the slots in the order given, and the caller picks the
     * kind. Kinds 0, 2, 5, 9, 10, 11, 12, 14, 15 and the default read the slots in this plain
     * order.
     */
    public ReviewsFilterLambda(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Java picks this overload over the general one whenever the static type of the third argument
     * is Function1. That callback is stored in fourth and the fourth argument in third. Kinds 3,
     * 4, 7, 8 and 16 read first, second, fourth, third, which gives back the order passed here.
     */
    public ReviewsFilterLambda(Object first, Object second, Function1 callback, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = callback;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixed to kind 1, with the list in second and the item content in first; case 1 swaps them
     * back so itemList receives the list first.
     */
    public ReviewsFilterLambda(List items, Function2 itemContent, Function2 trailingContent, Function1 onItemClick, int changed) {
        this.kind = 1;
        this.second = items;
        this.first = itemContent;
        this.third = trailingContent;
        this.fourth = onItemClick;
        this.changed = changed;
    }

    /**
     * Fixed to kind 13, with colours in second and colour in third; case 13 reads first, third,
     * second, fourth, so ColourPicker gets sku, colour, colours, onClick as passed here.
     */
    public ReviewsFilterLambda(Sku7 sku, ProductDetails.Colour colour, List colours, Function0 onClick, int changed) {
        this.kind = 13;
        this.first = sku;
        this.third = colour;
        this.second = colours;
        this.fourth = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object valueObj) {
        switch (this.kind) {
            // Slots are read in plain order, as the general constructor fills them; the step one
            // state in third is not a Function1, so overload resolution does not cross third and
            // fourth.
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                CreditScreens.DocumentList((DestinationsNavigator) this.first,
                        (List) this.second,
                        (CreditApplicationStepOneUiState) this.third,
                        (Function1) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // The list constructor puts the list in second; building kind 1 through the general
            // constructor instead needs the item content as its first argument.
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                CreditScreens2.itemList((List) this.second,
                        (Function2) this.first,
                        (Function2) this.third,
                        (Function1) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // The String cast from fourth has to come in as the general constructor's last
            // argument.
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                CheckoutScreens.showPreferredPaymentContent((CheckoutPaymentUiState) this.first,
                        (CheckoutSectionState) this.second,
                        (PaymentActions) this.third,
                        (String) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // The Function1 from fourth is passed third, matching the layout the Function1
            // constructor stores, and the Function0 held in third goes last.
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                BindingAdapters.showSizeGuideScreen(
                        (SizeGuideDefaults) this.first,
                        (Function0) this.second,
                        (Function1) this.fourth,
                        (Function0) this.third,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Same crossed read as kind 3: the String label sits in third and the Function1
            // callback in fourth.
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                PdpComposablesKt.MessagesEffect((ThemeHolder) this.first,
                        (Flow2) this.second,
                        (Function1) this.fourth,
                        (String) this.third,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // All three callbacks are Function0, none is a Function1, so the general constructor
            // keeps them in plain order.
            case 5: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                PdpComposablesKt.ActionBottomBar((ConstructorLockedBaseB) this.first,
                        (Function0) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                CreditApplicationContent.CreditApplicationScreen((CreditApplicationStepThreeUiState) this.first,
                        (Function1) this.fourth,
                        (Flow2) this.second,
                        (Flow2) this.third,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Crossed read: the Function1 from fourth comes before the Function2 held in third.
            case 7: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                ReviewsScreenKt.reviewsContent(
                        (ReviewsUiState) this.first,
                        (DisplayReviewResponse) this.second,
                        (Function1) this.fourth,
                        (Function2) this.third,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Crossed read. For example, given a scope, a month, a callback and a label, the
            // Function1 constructor stores the callback in fourth and the label in third, and this
            // case passes them back in that original order.
            case 8: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                DateFields.MonthField((ColumnScope) this.first,
                        (Month) this.second,
                        (Function1) this.fourth,
                        (String) this.third,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Plain order; the Function2 in third is not a Function1, so the general constructor
            // leaves it in place.
            case 9: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                BeInspiredFiltersKt.FiltersHeader((BeInspiredFiltersState) this.first,
                        (List) this.second,
                        (Function2) this.third,
                        (Modifier) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Plain order, with a Function2 in second followed by two Function0 callbacks.
            case 10: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                SizeGuideScreenKt.SizeGuideContent((SizeGuideUiState) this.first,
                        (Function2) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Plain order: the Function1 is already the last argument, and the Function0 in third
            // does not trigger the crossed overload.
            case 11: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                CollectionPointScreensKt.CollectionDetailsSection((CollectionPointViewModel) this.first,
                        (String) this.second,
                        (Function0) this.third,
                        (Function1) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Three Strings followed by a Function0, read in plain order.
            case 12: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                InspirationSectionsKt.showInspirationHeader((String) this.first,
                        (String) this.second,
                        (String) this.third,
                        (Function0) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                ProductVariantSelector.ColourPicker((Sku7) this.first,
                        (ProductDetails.Colour) this.third,
                        (List) this.second,
                        (Function0) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Plain order: the text, the modifier, the painter, then the Function0 action.
            case 14: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                ButtonComponents.textButton((String) this.first,
                        (Modifier) this.second,
                        (Painter) this.third,
                        (Function0) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Plain order ending in a TitledAction rather than a callback.
            case 15: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                ProductSections.SectionHeader((Modifier) this.first,
                        (String) this.second,
                        (String) this.third,
                        (TitledAction) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Crossed read: the Function1 in fourth is passed before the Modifier kept in third.
            case 16: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                ReviewRatingsKt.reviewSummary((DisplayReviewResponse) this.first,
                        (List) this.second,
                        (Function1) this.fourth,
                        (Modifier) this.third,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Kind 17 and every other unmatched value end here, with the two Function0 callbacks
            // read in plain order.
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) valueObj).intValue();
                PromoCodeCardKt.PromoCodeCard((String) this.first,
                        (String) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

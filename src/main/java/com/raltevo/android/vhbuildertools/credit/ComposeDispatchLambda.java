/*
 * Shared recompose-restart lambda for composables that take a single argument. The constructor
 * stores one argument, the saved changed flags and a classId. Each invoke casts its first argument
 * to a Composer and forces a null check on the boxed Integer second argument, discarding its
 * value. It then sets bit 0 of the saved flags, normalises them through updateChangedFlags, and
 * calls the composable the classId selects with the stored argument. Ids 0 to 26 each map to one
 * composable, any other id falls through to LogClick, and every path returns Unit.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel;
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationContentKt;
import com.raltevo.android.vhbuildertools.scaffold.SnackbarHostState;
import com.raltevo.android.vhbuildertools.sizeguide.FilterTableUiKt;
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState;
import com.raltevo.android.vhbuildertools.notification.NotificationPermissionScreensKt;
import com.raltevo.android.vhbuildertools.notification.PushNotificationsViewModel;
import com.raltevo.android.vhbuildertools.bindings.BindingAdaptersKt;
import com.raltevo.android.vhbuildertools.navigation3.Consumer;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHostKt;
import com.raltevo.android.vhbuildertools.sizeguide4.SizeGuide;
import com.raltevo.android.vhbuildertools.sizeguide4.SizeGuideViewModel;
import com.raltevo.android.vhbuildertools.sizeguide4.SizeChart;
import com.raltevo.android.vhbuildertools.borderedtext.CategoryContentKt;
import com.raltevo.android.vhbuildertools.bag2.BagScreensKt;
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel;
import com.raltevo.android.vhbuildertools.wishlist3.WishlistScreenKt;
import com.raltevo.android.vhbuildertools.wishlist3.WishlistViewModel;
import com.raltevo.android.vhbuildertools.colourselect.ColourItemKt;
import com.raltevo.android.vhbuildertools.debugui.DebugUtilsUiStateKt;
import com.raltevo.android.vhbuildertools.debug.DebugUtilsUiState;
import com.raltevo.android.vhbuildertools.sizeselection.SizeItemsKt;
import com.raltevo.android.vhbuildertools.collectionpoint.CollectionUiKt;
import com.raltevo.android.vhbuildertools.collectionpoint.CollectionItemState;
import com.raltevo.android.vhbuildertools.productui.ProductVariantSelectorKt;
import com.raltevo.android.vhbuildertools.collectionpoint2.ParcelShopMapKt;
import com.raltevo.android.vhbuildertools.collectionpoint2.BusinessHoursKt;
import com.raltevo.android.vhbuildertools.plp.ProductListScreenKt;
import com.raltevo.android.vhbuildertools.messages.ItemContentKt;
import com.raltevo.android.vhbuildertools.creditcheckui.CreditCompleteComponentsKt;
import com.raltevo.android.vhbuildertools.creditcheckui.CreditApplicationCompleteViewModel;
import com.raltevo.android.vhbuildertools.paymentui.PaymentUiState;
import com.raltevo.android.vhbuildertools.onboarding.OnboardingItemsKt;
import com.raltevo.android.vhbuildertools.creditexit.ExitConfirmationKt;
import com.raltevo.android.vhbuildertools.creditexit.CreditActionHandler;
import com.raltevo.android.vhbuildertools.offers.CrashLoggerKt;
import com.raltevo.android.vhbuildertools.navigation3.ClickActions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.flowchunks.FlowChunksKt;

import java.time.DayOfWeek;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop;
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItem;
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;
import uk.co.ralvavio.nbrownapp.utils.Address;

public final class ComposeDispatchLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int classId;
    /**
     * Sole argument for the selected composable. Each case casts it to a different type, so
     * pairing a param with the wrong classId throws ClassCastException when invoke runs, not when
     * the lambda is built.
     */
    public final Object param;
    /**
     * Captured once and never mutated, so every restart starts from the same value with bit 0
     * added; for example, 4 becomes 5 before updateChangedFlags sees it.
     */
    public final int changedFlags;

    /**
     * The int parameters are swapped relative to the fields: i is the changed flags and i2 is the
     * classId.
     */
    public ComposeDispatchLambda(Object obj, int i, int i2) {
        this.classId = i2;
        this.param = obj;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Shared by all cases only to hold the second argument long enough to unbox or query it,
        // which throws NullPointerException on null; its value never reaches a composable.
        Integer num;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i = this.changedFlags;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // CreditCheckScreensKt is referenced without an import, so it resolves within this
                // package; param must be a CreditCheckViewModel.
                CreditCheckScreensKt.ObserveActivityEffects((CreditCheckViewModel) this.param, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i2 = this.changedFlags;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                // Address comes from the shared utils package, and AddressHistoryContentKt
                // resolves within this package like CreditCheckScreensKt.
                AddressHistoryContentKt.ShowAddress((Address) this.param, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i3 = this.changedFlags;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                // Requires the nested DocumentItem type of CreditApplicationStepOneUiState, not
                // the whole state object.
                CreditScreens2Kt.DocumentSection((CreditApplicationStepOneUiState.DocumentItem) this.param, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                num = (Integer) obj2;
                // getClass here and intValue in other cases both throw on a null Integer and both
                // results are discarded, so the two forms behave the same.
                num.getClass();
                int i4 = this.changedFlags;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i4 | 1);
                NotificationPermissionScreensKt.NotificationPermissionBottomSheetScreen((PushNotificationsViewModel) this.param, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i5 = this.changedFlags;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(i5 | 1);
                // Requires the nested FilterTable of LoadedSizeGuideUiState; the enclosing state
                // type would fail the cast.
                FilterTableUiKt.TableSection((LoadedSizeGuideUiState.FilterTable) this.param, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i6 = this.changedFlags;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(i6 | 1);
                // param must be the project's own SnackbarHostState from its scaffold package,
                // matching the import above.
                BindingAdaptersKt.SnackbarHost((SnackbarHostState) this.param, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i7 = this.changedFlags;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(i7 | 1);
                // Consumer here is the project's navigation3 type, not
                // java.util.function.Consumer.
                BottomSheetHostKt.BottomSheetContent((Consumer) this.param, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                int i8 = this.changedFlags;
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(i8 | 1);
                // Ids 7 and 10 both restart sheets from BottomSheetHostKt but need different param
                // types: a SizeGuideViewModel here and a SizeChart there.
                BottomSheetHostKt.SizeGuideSheet((SizeGuideViewModel) this.param, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i9 = this.changedFlags;
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(i9 | 1);
                // Restarts the owner-event observer for an AgreementViewModel; the restart carries
                // only the stored model and flags.
                CreditApplicationContentKt.ObserveOwnerEvents((AgreementViewModel) this.param, composer9, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i10 = this.changedFlags;
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(i10 | 1);
                // Despite the composable's name, param must be a SizeGuide.
                CategoryContentKt.CategoryScreen((SizeGuide) this.param, composer10, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i11 = this.changedFlags;
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(i11 | 1);
                BottomSheetHostKt.SizeChartSheet((SizeChart) this.param, composer11, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i12 = this.changedFlags;
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(i12 | 1);
                // BagScreen is restarted with a PdpViewModel as its argument.
                BagScreensKt.BagScreen((PdpViewModel) this.param, composer12, updateChangedFlags12);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                int i13 = this.changedFlags;
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(i13 | 1);
                // Restarts the wishlist route with its view model; this id uses the getClass null
                // check.
                WishlistScreenKt.WishlistRoute((WishlistViewModel) this.param, composer13, updateChangedFlags13);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i14 = this.changedFlags;
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(i14 | 1);
                // Ids 13, 15, 17 and 18 all take nested ProductDetails types, and each needs its
                // own subtype: OutOfStockColour, OnSaleSize, Size and Colour respectively.
                ColourItemKt.ShowOutOfStockColour((ProductDetails.OutOfStockColour) this.param, composer14, updateChangedFlags14);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i15 = this.changedFlags;
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(i15 | 1);
                // Restarts the debug dialog from a DebugUtilsUiState snapshot, so the restart
                // renders exactly the state stored at construction.
                DebugUtilsUiStateKt.DebugUtilsDialog((DebugUtilsUiState) this.param, composer15, updateChangedFlags15);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i16 = this.changedFlags;
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(i16 | 1);
                SizeItemsKt.ShowOnSaleSize((ProductDetails.OnSaleSize) this.param, composer16, updateChangedFlags16);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i17 = this.changedFlags;
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(i17 | 1);
                // param must be a CollectionItemState.
                CollectionUiKt.CollectionItem((CollectionItemState) this.param, composer17, updateChangedFlags17);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i18 = this.changedFlags;
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(i18 | 1);
                ProductVariantSelectorKt.SizeItem((ProductDetails.Size) this.param, composer18, updateChangedFlags18);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i19 = this.changedFlags;
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(i19 | 1);
                ProductVariantSelectorKt.ColourItem((ProductDetails.Colour) this.param, composer19, updateChangedFlags19);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i20 = this.changedFlags;
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(i20 | 1);
                // param must be a ParcelShop.
                ParcelShopMapKt.ShowShopOnMap((ParcelShop) this.param, composer20, updateChangedFlags20);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i21 = this.changedFlags;
                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(i21 | 1);
                // param is a java.time.DayOfWeek enum constant.
                BusinessHoursKt.ShowDayOfWeek((DayOfWeek) this.param, composer21, updateChangedFlags21);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                int i22 = this.changedFlags;
                int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(i22 | 1);
                // param is cast to the layout type LoadingIndicator takes; no other case uses that
                // type.
                ProductListScreenKt.LoadingIndicator((androidx.compose.foundation.layout.c) this.param, composer22, updateChangedFlags22);
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i23 = this.changedFlags;
                int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(i23 | 1);
                // param is cast to Integer and passed as is, so a null param reaches ResourceIcon
                // unchanged instead of failing at the cast.
                ItemContentKt.ResourceIcon((Integer) this.param, composer23, updateChangedFlags23);
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                int i24 = this.changedFlags;
                int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(i24 | 1);
                // Restarts the credit screen with a CreditApplicationCompleteViewModel.
                CreditCompleteComponentsKt.CreditCheckScreen((CreditApplicationCompleteViewModel) this.param, composer24, updateChangedFlags24);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                int i25 = this.changedFlags;
                int updateChangedFlags25 = RecomposeScopeImplKt.updateChangedFlags(i25 | 1);
                // param must be a PaymentUiState.
                FlowChunksKt.PaymentSection((PaymentUiState) this.param, composer25, updateChangedFlags25);
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                num = (Integer) obj2;
                num.intValue();
                int i26 = this.changedFlags;
                int updateChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(i26 | 1);
                // OnboardingItem comes from the onboarding feature package rather than from this
                // package.
                OnboardingItemsKt.OnboardingPage((OnboardingItem) this.param, composer26, updateChangedFlags26);
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                int i27 = this.changedFlags;
                int updateChangedFlags27 = RecomposeScopeImplKt.updateChangedFlags(i27 | 1);
                // param must be a CreditActionHandler.
                ExitConfirmationKt.ShowExitButtons((CreditActionHandler) this.param, composer27, updateChangedFlags27);
                return Unit.INSTANCE;
            // Catches id 27 and any id outside 0 to 26, including negatives, so an unknown id
            // restarts LogClick rather than failing, provided param is a ClickActions.
            default:
                Composer composer28 = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                int i28 = this.changedFlags;
                int updateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(i28 | 1);
                CrashLoggerKt.LogClick((ClickActions) this.param, composer28, updateChangedFlags28);
                return Unit.INSTANCE;
        }
    }
}

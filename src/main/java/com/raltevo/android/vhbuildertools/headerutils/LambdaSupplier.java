/*
 * Supplies one fixed value per instance as a Kotlin Function0, with kind picking the branch in
 * invoke. Most branches only touch a singleton or companion and return Unit. Cases 0, 6 and 7
 * build a new object on every call, case 5 returns whatever DefaultValues.provider gives for
 * DefaultValues.fallback, case 28 returns Boolean.FALSE and every other kind returns a boxed 0.0F.
 * Because kind is final, repeated calls on one instance always take the same branch.
 */
package com.raltevo.android.vhbuildertools.headerutils;

import com.raltevo.android.vhbuildertools.addresssearch.AddressSuggestionListContent;
import com.raltevo.android.vhbuildertools.addresssearch.EmptyAddressListContent;
import com.raltevo.android.vhbuildertools.addresssearch.GenericAddressListContent;
import com.raltevo.android.vhbuildertools.addresssearch.NetworkAddressListContent;
import com.raltevo.android.vhbuildertools.analytics3.NoOpTracker;
import com.raltevo.android.vhbuildertools.categories.ExampleLogoAltContent;
import com.raltevo.android.vhbuildertools.categories.ExampleLogoCategoryContent;
import com.raltevo.android.vhbuildertools.categories.ExampleLogoContent;
import com.raltevo.android.vhbuildertools.categories.ShopCategoriesContent;
import com.raltevo.android.vhbuildertools.categories.ShopCategoryContent;
import com.raltevo.android.vhbuildertools.categories.ShopTitleContent;
import com.raltevo.android.vhbuildertools.defaults.DefaultValues;
import com.raltevo.android.vhbuildertools.filter2.ManyItemsFilterGroup;
import com.raltevo.android.vhbuildertools.filter2.SeveralItemsFilterGroup;
import com.raltevo.android.vhbuildertools.filter2.SingleItemFilterGroup;
import com.raltevo.android.vhbuildertools.j00.g0;
import com.raltevo.android.vhbuildertools.messages.InfoBannerWithAction;
import com.raltevo.android.vhbuildertools.plp.PromoScreenComposable;
import com.raltevo.android.vhbuildertools.productui2.ShineBannerContent;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.shimmer.ShimmerComposables;
import com.google.android.gms.maps.GoogleMapOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;

public final class LambdaSupplier implements Function0 {
    /**
     * Chosen once in the constructor; values 0 to 28 map to their own case, and anything else,
     * negative numbers included, falls to default.
     */
    public final int kind;

    public LambdaSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases that only read a singleton load its class and then return a constant.
        switch (kind) {

            // A fresh g0.a on each invoke, so callers never share the instance.
            case 0:
                return new g0.a();

            case 1: {
                AddressSuggestionListContent instance = AddressSuggestionListContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 2: {
                EmptyAddressListContent instance = EmptyAddressListContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 3: {
                GenericAddressListContent instance = GenericAddressListContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 4: {
                NetworkAddressListContent instance = NetworkAddressListContent.INSTANCE;
                return Unit.INSTANCE;
            }

            case 5:
                // The result is whatever the provider returns for the fallback key; it may differ
                // between calls if the provider's contents change.
                return DefaultValues.provider.get(DefaultValues.fallback);
            case 6:
                // New GoogleMapOptions with library defaults, built anew on each call.
                return new GoogleMapOptions();

            case 7:
                // A new NoOpTracker per call, not a cached one.
                return new NoOpTracker();

            case 8: {
                PromoScreenComposable instance = PromoScreenComposable.INSTANCE;
                return Unit.INSTANCE;
            }
            case 9: {
                // Behaves exactly like case 8.
                PromoScreenComposable instance = PromoScreenComposable.INSTANCE;
                return Unit.INSTANCE;
            }
            case 10: {
                InfoBannerWithAction instance = InfoBannerWithAction.INSTANCE;
                return Unit.INSTANCE;
            }

            case 11:
                // Returns Unit without touching any class.
                return Unit.INSTANCE;
            case 12: {
                // Reads MainActivity's IntentFactory companion, then returns Unit like the
                // singleton cases.
                MainActivity.IntentFactory companion = MainActivity.IntentFactory;
                return Unit.INSTANCE;
            }

            case 13: {
                SingleItemFilterGroup instance = SingleItemFilterGroup.INSTANCE;
                return Unit.INSTANCE;
            }
            case 14: {
                SeveralItemsFilterGroup instance = SeveralItemsFilterGroup.INSTANCE;
                return Unit.INSTANCE;
            }
            case 15: {
                ManyItemsFilterGroup instance = ManyItemsFilterGroup.INSTANCE;
                return Unit.INSTANCE;
            }

            case 16: {
                ShopCategoryContent instance = ShopCategoryContent.INSTANCE;
                return Unit.INSTANCE;
            }

            case 17: {
                ExampleLogoCategoryContent instance = ExampleLogoCategoryContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 18: {
                // Behaves exactly like case 17.
                ExampleLogoCategoryContent instance = ExampleLogoCategoryContent.INSTANCE;
                return Unit.INSTANCE;
            }

            case 19: {
                ExampleLogoContent instance = ExampleLogoContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 20: {
                // Behaves exactly like case 19.
                ExampleLogoContent instance = ExampleLogoContent.INSTANCE;
                return Unit.INSTANCE;
            }

            case 21: {
                ExampleLogoAltContent instance = ExampleLogoAltContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 22: {
                // Behaves exactly like case 21.
                ExampleLogoAltContent instance = ExampleLogoAltContent.INSTANCE;
                return Unit.INSTANCE;
            }

            case 23: {
                ShopTitleContent instance = ShopTitleContent.INSTANCE;
                return Unit.INSTANCE;
            }

            case 24: {
                ShopCategoriesContent instance = ShopCategoriesContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 25: {
                // Behaves exactly like case 24.
                ShopCategoriesContent instance = ShopCategoriesContent.INSTANCE;
                return Unit.INSTANCE;
            }

            case 26: {
                ShineBannerContent instance = ShineBannerContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 27: {
                // Behaves exactly like case 26.
                ShineBannerContent instance = ShineBannerContent.INSTANCE;
                return Unit.INSTANCE;
            }

            case 28: {
                // Touches ShimmerEnabledLocal, then returns Boolean.FALSE rather than anything
                // read from it.
                ProvidableCompositionLocal local = ShimmerComposables.ShimmerEnabledLocal;
                return Boolean.FALSE;
            }
            // Catches every kind above 28 or below 0; the float literal is autoboxed, so callers
            // receive a Float, not a Boolean.
            default: {
                ProvidableCompositionLocal local = ShimmerComposables.ShimmerEnabledLocal;
                return 0.0F;
            }
        }
    }
}

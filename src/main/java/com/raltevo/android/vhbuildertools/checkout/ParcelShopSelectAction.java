/*
 * Zero-argument callback that, when invoked, passes the fragment and a chosen parcel shop's name,
 * address, street, town, nominated flag and search result to the static
 * CheckoutDeliveryFragment.requestShopSelection. All values are fixed at construction, so each
 * instance repeats the same selection every time it runs.
 */
package com.raltevo.android.vhbuildertools.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult;

public final class ParcelShopSelectAction implements Function0 {
    public final CheckoutDeliveryFragment viewModel;
    public final String name;
    public final ParcelShop.ParcelShopAddress address;
    public final String street;
    public final String town;
    public final boolean isNominated;
    public final ClickAndCollectSearchResult result;

    public ParcelShopSelectAction(CheckoutDeliveryFragment checkoutDeliveryFragment, String str, ParcelShop.ParcelShopAddress parcelShopAddress, String str2, String str3, boolean z, ClickAndCollectSearchResult clickAndCollectSearchResult) {
        this.viewModel = checkoutDeliveryFragment;
        this.name = str;
        this.address = parcelShopAddress;
        this.street = str2;
        this.town = str3;
        this.isNominated = z;
        this.result = clickAndCollectSearchResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fragment goes first and the remaining arguments follow the constructor's parameter
        // order.
        CheckoutDeliveryFragment.requestShopSelection(this.viewModel, this.name, this.address, this.street, this.town, this.isNominated, this.result);
        return Unit.INSTANCE;
    }
}

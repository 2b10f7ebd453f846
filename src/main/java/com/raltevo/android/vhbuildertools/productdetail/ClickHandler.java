/*
 * Click callback for a product-detail carousel item, with the action chosen by classId. A value of
 * 0 opens a product list screen titled with the carousel title and filled with this item's
 * products. Any other value logs a shop-the-look analytics event and opens the main screen with
 * the basket. Both branches reach the navigator through the fragment's BaseActivity, do nothing
 * further when either is null, and return Unit.
 */
package com.raltevo.android.vhbuildertools.productdetail;

import android.content.Context;

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData;
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator;
import com.raltevo.android.vhbuildertools.listeners.StringResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs;

public final class ClickHandler implements Function0 {
    /**
     * Selects the action in invoke: 0 for the product list, and every other value for the
     * analytics and basket path.
     */
    public final int classId;
    public final PDPCarouselModel item;
    public final ProductDetailsFragment screen;

    public ClickHandler(ProductDetailsFragment screen, PDPCarouselModel item, int classId) {
        this.classId = classId;
        this.screen = screen;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                Context context = this.screen.getContext();
                String title;
                if (context != null) {
                    // The title comes from the view model's current carousel value, not from item,
                    // so the two can differ.
                    PDPCarouselModel carousel = this.screen.getViewModel().getCarouselLiveData().getValue();
                    StringResource stringResource;
                    if (carousel != null && (stringResource = carousel.getTitle()) != null) {
                        title = stringResource.resolve(context);
                    } else {
                        title = null;
                    }
                    // Every missing piece ends in an empty title rather than null: no context, no
                    // carousel, no title, or a title that resolves to null.
                    if (title == null) {
                        title = "";
                    }
                } else {
                    title = "";
                }
                BaseActivity baseActivity = this.screen.getBaseActivity();
                if (baseActivity != null) {
                    AppNavigator navigator = baseActivity.getNavigator();
                    if (navigator != null) {
                        navigator.openPlp(new PlpNavArgs(null, title, false, null, this.item.getProducts()));
                    }
                }
                return unit;
            }
            default: {
                ProductDetailsFragment productDetailsFragment = this.screen;
                PDPCarouselModel carouselModel = this.item;
                // Only the event name and the item's analytics title are set. The event is logged
                // before the null checks, so it is recorded even when navigation cannot happen.
                FirebaseAnalyticsEventData firebaseAnalyticsEventData = new FirebaseAnalyticsEventData("shop_the_look_image", null, null, null, null, null, null, null, null, carouselModel.getAnalyticsTitle(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                productDetailsFragment.getAnalyticsHelper().logProductEvent(firebaseAnalyticsEventData);
                BaseActivity baseActivity = productDetailsFragment.getBaseActivity();
                if (baseActivity != null) {
                    AppNavigator navigator = baseActivity.getNavigator();
                    if (navigator != null) {
                        navigator.openMainScreenWithBasket(true, carouselModel.getBeInspiredPosition());
                    }
                }
                return unit;
            }
        }
    }
}

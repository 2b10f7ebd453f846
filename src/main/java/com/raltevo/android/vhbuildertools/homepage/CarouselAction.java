/*
 * Click action for a product carousel holder, run as a Function0, whose behaviour is picked by
 * kind at construction. Kind 0 forwards the item and click data to the holder's onItemClick with
 * an analytics event named bloomreach_carousel_see_all, and does nothing when no listener is set.
 * Any other kind forwards the item's title and product tiles to onActionPlp. Both listeners are
 * read from the holder at call time, not captured at construction.
 */
package com.raltevo.android.vhbuildertools.homepage;

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData;
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem;
import com.raltevo.android.vhbuildertools.banner.BannerClickData;

import com.raltevo.android.vhbuildertools.productlist.ProductItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CarouselAction implements Function0 {
    /**
     * 0 selects the see-all item click; every other value selects the product list action.
     */
    public final int kind;
    public final BannerClickData clickData;
    public final HomeScreenItem item;
    public final ProductCarouselViewHolder viewHolder;

    public CarouselAction(ProductCarouselViewHolder productCarouselViewHolder, HomeScreenItem homeScreenItem, BannerClickData bannerClickData, int kind) {
        this.kind = kind;
        this.viewHolder = productCarouselViewHolder;
        this.item = homeScreenItem;
        this.clickData = bannerClickData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function3<HomeScreenItem, BannerClickData, FirebaseAnalyticsEventData, Unit> onItemClick = this.viewHolder.getOnItemClick();
                if (onItemClick != null) {
                    // Only the event name is set; every other event field is null.
                    onItemClick.invoke(this.item, this.clickData, new FirebaseAnalyticsEventData("bloomreach_carousel_see_all", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                }
                return Unit.INSTANCE;
            default:
                Function3<String, ArrayList<ProductItem>, BannerClickData, Unit> onActionPlp = this.viewHolder.getOnActionPlp();
                String title = this.item.getTitle();
                // A missing title becomes an empty string so onActionPlp always gets a non-null
                // title.
                if (title == null) {
                    title = "";
                }
                // onActionPlp is invoked without a null check, so the holder must have it set for
                // this kind.
                onActionPlp.invoke(title, this.item.getProductTiles(), this.clickData);
                return Unit.INSTANCE;
        }
    }
}

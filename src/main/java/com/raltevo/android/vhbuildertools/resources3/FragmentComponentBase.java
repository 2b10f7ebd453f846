/*
 * Abstract fragment-scoped component type. It joins Hilt's FragmentComponent with the entry points
 * Hilt reads at fragment scope: the default view model factories and the builder for views
 * attached to a fragment. It also implements an injector or marker interface for each feature
 * screen, covering basket, address, checkout, delivery, favourites, gallery, help, login, loyalty,
 * payment, wishlist, orders, returns, categories, product detail, promotions, menu, search,
 * stores, account, inspiration and reviews. FragmentComponent extends it as the concrete class.
 */
package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.account.AccountFragmentInjector;
import com.raltevo.android.vhbuildertools.address.AddressFragmentInjector;
import com.raltevo.android.vhbuildertools.address.AddressListFragmentInjector;
import com.raltevo.android.vhbuildertools.basket.BasketFragmentInjector;
import com.raltevo.android.vhbuildertools.category.CategoryFragmentInjector;
import com.raltevo.android.vhbuildertools.checkout.CheckoutFragmentInjector;
import com.raltevo.android.vhbuildertools.checkout.CheckoutMarker;
import com.raltevo.android.vhbuildertools.checkout.CheckoutReviewFragmentInjector;
import com.raltevo.android.vhbuildertools.loyaltysignin.GeneratedComponent;
import com.raltevo.android.vhbuildertools.delivery.DeliveryFragmentInjector;
import com.raltevo.android.vhbuildertools.pdpevents.ComponentEntryPoint;
import com.raltevo.android.vhbuildertools.favourites.FavouritesFragmentInjector;
import com.raltevo.android.vhbuildertools.fragments.FragmentComponentHolder;
import com.raltevo.android.vhbuildertools.gallery.GalleryFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import com.raltevo.android.vhbuildertools.help.HelpFragmentInjector;
import com.raltevo.android.vhbuildertools.bag.GeneratedComponentHolder;
import com.raltevo.android.vhbuildertools.accountpages.ClickTarget;
import com.raltevo.android.vhbuildertools.login.LoginFragmentInjector;
import com.raltevo.android.vhbuildertools.loyaltyfaq.LoyaltyFaqFragmentInjector;
import com.raltevo.android.vhbuildertools.makepayment.MakePaymentFragmentInjector;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import com.raltevo.android.vhbuildertools.menu.MenuFragmentInjector;
import com.raltevo.android.vhbuildertools.orders.OrdersFragmentInjector;
import com.raltevo.android.vhbuildertools.productdetail.ProductMarker;
import com.raltevo.android.vhbuildertools.promotions.PromotionsFragmentInjector;
import com.raltevo.android.vhbuildertools.returns.ReturnsFragmentInjector;
import com.raltevo.android.vhbuildertools.carousel2.ScreenHost;
import com.raltevo.android.vhbuildertools.search3.SearchScreenHolder;
import com.raltevo.android.vhbuildertools.stores.StoreDetailsFragmentInjector;
import com.raltevo.android.vhbuildertools.stores.StoresFragmentInjector;
import com.raltevo.android.vhbuildertools.plp.UiMarker;
import com.raltevo.android.vhbuildertools.compose2.UiState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.raltevo.android.vhbuildertools.wishlist.WishlistFragmentInjector;
import com.raltevo.android.vhbuildertools.inspiration.Injectable;
import com.raltevo.android.vhbuildertools.wishlist3.SavedItemsMarker;
import com.raltevo.android.vhbuildertools.shopcategories.DialogComponent;

/**
 * Several interfaces here share a simple name with other types.
 * dagger.hilt.internal.GeneratedComponent is written out in full because the imported
 * GeneratedComponent is the loyaltysignin one. The shopcategories ActivityComponent and the
 * allreviews ComponentHolder are qualified to keep them apart from Hilt's ActivityComponent and
 * from this package's ComponentHolder class. Any change to the imports must keep these
 * qualifications, or the names clash or resolve to the wrong types.
 */
public abstract class FragmentComponentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, ComponentEntryPoint, UiMarker, BasketFragmentInjector, AddressFragmentInjector, AddressListFragmentInjector, GeneratedComponentHolder, CheckoutFragmentInjector, CheckoutReviewFragmentInjector, CheckoutMarker, DeliveryFragmentInjector, FavouritesFragmentInjector, GalleryFragmentInjector, HelpFragmentInjector, LoginFragmentInjector, ScreenHost, FragmentComponentHolder, LoyaltyFaqFragmentInjector, GeneratedComponent, MakePaymentFragmentInjector, WishlistFragmentInjector, OrdersFragmentInjector, ReturnsFragmentInjector, ClickTarget, CategoryFragmentInjector, ProductMarker, PromotionsFragmentInjector, MenuFragmentInjector, SearchScreenHolder, StoresFragmentInjector, StoreDetailsFragmentInjector, UiState, AccountFragmentInjector, Injectable, SavedItemsMarker, DialogComponent, com.raltevo.android.vhbuildertools.shopcategories.ActivityComponent, com.raltevo.android.vhbuildertools.allreviews.ComponentHolder, com.raltevo.android.vhbuildertools.parentpage.ParentPageComponent {
}

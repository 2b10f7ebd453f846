/*
 * Bundles many small deferred UI and network actions into one Function0. A constructor stores an
 * action id and two untyped values, and invoke switches on the id, casts both values to the types
 * that branch expects and runs it. Branches 4, 5 and 6 return the result of a promotion call, and
 * every other branch returns Unit. Callers must pair each id with values of matching types,
 * because a mismatch shows up only as a ClassCastException when invoke runs.
 */
package com.raltevo.android.vhbuildertools.sizeguide5;

import android.view.View;
import android.widget.RelativeLayout;

import com.raltevo.android.vhbuildertools.addresssearch.CreditResult;
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository;
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem;
import com.raltevo.android.vhbuildertools.checkout.CheckoutFragment;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.onboardingnav.NotificationPermissionRequestScreenDestination;
import com.raltevo.android.vhbuildertools.homepage.RunOnContentLoaded;
import com.raltevo.android.vhbuildertools.homescreen.RecentlyViewedSection;
import com.raltevo.android.vhbuildertools.listing.ListingState;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment;
import com.raltevo.android.vhbuildertools.makepayment.ChooseAmountFragment;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.raltevo.android.vhbuildertools.otheramount.OtherAmountFragment;
import com.raltevo.android.vhbuildertools.payment4.PaymentAmountViewModel;
import com.raltevo.android.vhbuildertools.paymentmethod.PaymentMethodFragment;
import com.raltevo.android.vhbuildertools.m70.PromotionDetailsClient;
import com.raltevo.android.vhbuildertools.radio.RadioOption;
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoRequest;
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsRequest;
import com.ramcosta.composedestinations.spec.Direction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop;
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper;
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItem;
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.RatingValue;
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse;
import uk.co.ralvavio.nbrownapp.screens.loginScreen.TokenActivity;
import com.raltevo.android.vhbuildertools.bag.FunctionObserver;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;

// Runs one of several deferred actions, chosen by the action id, on the two captured values.
public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke: ids 0 to 16 have their own cases, and any other value takes
     * the default onboarding navigation branch.
     */
    public final int action;
    /**
     * Usually the thing acted on or called, such as a callback, fragment, client or view model;
     * its exact type depends on the action id.
     */
    public final Object payload;
    /**
     * Usually the argument handed to the payload, though in cases 14 and 15 the fragment sits here
     * or in payload depending on the branch.
     */
    public final Object target;

    /**
     * Fixes the id to 13 and swaps the order: the activity goes to target and the action to
     * payload, the reverse of the parameter order.
     */
    public ActionRunner(MainActivity mainActivity, Function0 function0) {
        this.action = 13;
        this.target = mainActivity;
        this.payload = function0;
    }

    /**
     * Stores all three values without checking them, so a wrong id or type only fails later inside
     * invoke.
     */
    public ActionRunner(int action, Object payload, Object target) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.action) {
            // Case 0 builds a SelectSizeAction from the payload callback and the target analytics
            // service, then runs it straight away.
            case 0:
                new SelectSizeAction((Function0<Unit>) payload, (AnalyticsService) target).invoke();
                return Unit.INSTANCE;
            case 1:
                int checkoutTag = CheckoutFragment.CLASS_TAG;
                ((CheckoutFragment) payload).handleResult((String) target);
                return Unit.INSTANCE;
            case 2:
                int sectionTag = RecentlyViewedSection.CLASS_TAG;
                RecentlyViewedSection section = (RecentlyViewedSection) payload;
                // Hides the section, then clears the list returned by getItems() before the
                // listener is called, so the listener receives the item after it has been emptied.
                section.setVisible(false);
                HomeScreenItem item = (HomeScreenItem) target;
                item.getItems().clear();
                Function3 onItemAction = section.onItemAction;
                // The listener is optional; when it is null, only the hide and clear take effect.
                if (onItemAction != null) {
                    // Only the event name is supplied; the other 27 arguments are null, their
                    // defaults.
                    onItemAction.invoke(item, null, new FirebaseAnalyticsEventData("recently_viewed_clear", null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null));
                }
                return Unit.INSTANCE;
            // Case 3 passes the target parcel shop to the one-argument callback.
            case 3:
                ((Function1) payload).invoke((ParcelShop) target);
                return Unit.INSTANCE;
            case 4:
                // Here invoke returns the service's response instead of Unit, and both media-type
                // arguments are the same versioned JSON string.
                return ((PromotionDetailsClient) payload).service.fetchPromotionDetails(true, "application/json;version=2", "application/json;version=2", (PromotionDetailsRequest) target);
            case 5:
                // Returns the service result for the delivery-subscription request held in target.
                return ((PromotionDetailsClient) payload).service.fetchDeliverySubscriptionInfo((DeliverySubscriptionInfoRequest) target);
            case 6:
                // Delegates to PromotionDescriptionCall with the target as a String and returns
                // whatever its invoke yields.
                return new PromotionDescriptionCall((PromotionDetailsClient) payload, (String) target).invoke();
            // Case 7 calls the two-argument callback with the target list and the fixed second
            // argument 0.
            case 7:
                ((Function2) payload).invoke((ArrayList) target, 0);
                return Unit.INSTANCE;
            case 8:
                int tokenTag = TokenActivity.CLASS_TAG;
                TokenActivity tokenActivity = (TokenActivity) payload;
                // Order matters here: the target string is tracked first, then the activity is
                // attached to the session manager, and only then does it proceed.
                MPulseAnalyticsHelper.instance.track((String) target);
                SessionManager.getInstance().attach(tokenActivity);
                tokenActivity.proceed();
                return Unit.INSTANCE;
            case 9:
                ListingState listingState = (ListingState) payload;
                // A disabled listing state does nothing; only an enabled one is passed to the
                // target callback.
                if (listingState.enabled) {
                    ((Function1) target).invoke(listingState);
                }
                return Unit.INSTANCE;
            case 10:
                // Reads the rating as a boxed Integer and passes it unchanged to the payload
                // callback.
                Integer rating = ((RatingValue) target).getRating();
                ((Function1) payload).invoke(rating);
                return Unit.INSTANCE;
            // Cases 11 and 12 simply forward the target, cast to CreditResult or SortOption, to
            // the payload callback.
            case 11:
                ((Function1) payload).invoke((CreditResult) target);
                return Unit.INSTANCE;
            case 12:
                ((Function1) payload).invoke((SearchProductsResponse.SortOption) target);
                return Unit.INSTANCE;
            case 13:
                MainActivity mainActivity = (MainActivity) target;
                CmsContentRepository cmsContentRepository = mainActivity.networkMonitor;
                // When content has already loaded, the action runs synchronously inside this
                // invoke; otherwise it is deferred.
                if (cmsContentRepository.cmsLoaded) {
                    ((Function0) payload).invoke();
                } else {
                    // Wait for the content to load before running the action.
                    cmsContentRepository.loadedState.setValue(null);
                    // The observer is bound to the activity as lifecycle owner and runs the stored
                    // action through RunOnContentLoaded; a session check is started only on this
                    // deferred path.
                    cmsContentRepository.loadedState.observe(mainActivity, new FunctionObserver(new RunOnContentLoaded(mainActivity, (Function0) payload)));
                    mainActivity.startSessionCheck();
                }
                return Unit.INSTANCE;
            case 14:
                BasePaymentFragment basePaymentFragment = (BasePaymentFragment) target;
                // Worked flags: for a ChooseAmountFragment the choose-amount, step and method
                // flags are true, true and false; for a PaymentMethodFragment they are false, true
                // and true; for an OtherAmountFragment they are false, true and false.
                boolean isInitialLoad = basePaymentFragment.isInitialLoad;
                boolean isChooseAmountFragment = basePaymentFragment instanceof ChooseAmountFragment;
                boolean isPaymentStepFragment = isChooseAmountFragment || (basePaymentFragment instanceof PaymentMethodFragment) || (basePaymentFragment instanceof OtherAmountFragment);
                boolean isPaymentMethodFragment = basePaymentFragment instanceof PaymentMethodFragment;
                ((PaymentAmountViewModel) payload).updateState(true, false, isInitialLoad, true, isChooseAmountFragment, isPaymentStepFragment, isPaymentMethodFragment);
                return Unit.INSTANCE;
            case 15:
                // Case 15 swaps roles: payload is the fragment and target is the root layout,
                // which stops taking clicks before the view model is updated.
                PaymentViewModel2 viewModel = ((BasePaymentFragment) payload).getViewModel();
                View glassboxRootView = (RelativeLayout) target;
                glassboxRootView.setClickable(false);
                viewModel.isGPayAvailableLive.setValue(Boolean.TRUE);
                // Google Pay availability is set to TRUE and the account repository records that
                // payment has started, both on the same view model.
                viewModel.accountRepository.paymentStarted = true;
                return Unit.INSTANCE;
            case 16:
                // Case 16 passes the radio option's value, which may be of any type, to the
                // payload callback.
                Object value = ((RadioOption) target).getValue();
                ((Function1) payload).invoke(value);
                return Unit.INSTANCE;
            default:
                // Navigates using the image path of the last onboarding item; an empty target list
                // makes CollectionsKt.last throw NoSuchElementException, so no navigation happens.
                Direction route = NotificationPermissionRequestScreenDestination.INSTANCE.invoke(((OnboardingItem) CollectionsKt.last((List) target)).getImagePath());
                ((DestinationsNavigator) payload).navigate(route, null, null);
                return Unit.INSTANCE;
        }
    }
}

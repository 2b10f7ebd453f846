/*
 * Implements a two-argument Kotlin function whose behaviour is fixed by the id given at
 * construction, with target holding the object that branch acts on. invoke switches on id. Most
 * branches cast both arguments, null-check them, call into the target and return Unit, while case
 * 2 returns an index and case 12 returns a running count. Cases 5 and 6 wrap the target in a fresh
 * function and forward both arguments, and the default branch serves any id other than 0 to 14. A
 * caller must pair each id with a target of the type its branch casts to, or invoke throws
 * ClassCastException.
 */
package com.raltevo.android.vhbuildertools.credit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.accountpages.AccountFragment;
import com.raltevo.android.vhbuildertools.page.PageItem;
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData;
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers;
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject;
import com.raltevo.android.vhbuildertools.apiresult.ApiResult;
import com.raltevo.android.vhbuildertools.apiresult.ApiResultStatus;
import com.raltevo.android.vhbuildertools.bag.BagProduct;
import com.raltevo.android.vhbuildertools.bagedit.EditOption;
import com.raltevo.android.vhbuildertools.bagoptions.EditItemOptionHandler;
import com.raltevo.android.vhbuildertools.deeplink.CredentialStore;
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode;
import com.raltevo.android.vhbuildertools.deeplink.Throttle;
import com.raltevo.android.vhbuildertools.creditapplication3.CloseCta;
import com.raltevo.android.vhbuildertools.creditapplication3.CreditTitleCta;
import com.raltevo.android.vhbuildertools.creditapplication3.OpenCta;
import com.raltevo.android.vhbuildertools.deeplinks.DeeplinkHandler;
import com.raltevo.android.vhbuildertools.html.ContainerNode;
import com.raltevo.android.vhbuildertools.html.HtmlElements;
import com.raltevo.android.vhbuildertools.composables.HtmlNode;
import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyFragment;
import com.raltevo.android.vhbuildertools.multiapi.MultiApiViewModel;
import com.raltevo.android.vhbuildertools.navigation.ActionsHost;
import com.raltevo.android.vhbuildertools.outlines.Outlines;
import com.raltevo.android.vhbuildertools.contentpages.PageNavigator;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.productdetail.PdpFunction2;
import com.raltevo.android.vhbuildertools.productlist2.ProductListFragment;
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse;
import com.raltevo.android.vhbuildertools.model3.ErrorReporter;
import com.raltevo.android.vhbuildertools.resources3.StringResources;
import com.raltevo.android.vhbuildertools.review.Review2;
import com.raltevo.android.vhbuildertools.plp.SearchViewModel;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.wishlist3.AddToWishlistAction;
import com.raltevo.android.vhbuildertools.wishlist3.WishlistViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.core.compat.Product;
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker;
import uk.co.ralvavio.nbrownapp.utils.Sku;
import uk.co.ralvavio.nbrownapp.utils.Sku5;
import uk.co.ralvavio.nbrownapp.utils.Sku7;

public final class DispatchLambda implements Function2 {
    /**
     * Chooses the branch of invoke and never changes after construction.
     */
    public final int id;
    /**
     * Its expected type depends on id, for example AnalyticsService for 0, a Map of attributes for
     * 2 and a Ref.ObjectRef for 3.
     */
    public final Object target;

    public DispatchLambda(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                String title = (String) obj;
                boolean isOpen = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(title, "title");
                // A true flag builds OpenCta and a false one builds CloseCta, both carrying the
                // same title, before a single track call.
                CreditTitleCta event = isOpen ? new OpenCta(title) : new CloseCta(title);
                ((AnalyticsService) this.target).track(event);
                return Unit.INSTANCE;
            }
            case 1: {
                List pages = (List) obj;
                int position = (Integer) obj2;
                Intrinsics.checkNotNullParameter(pages, "pages");
                // When isIntervalElapsed(500L) reports false, the click has no effect: no event is
                // logged, no page opens, and Unit is still returned.
                if (Throttle.Companion.isIntervalElapsed(500L)) {
                    // position must be a valid index into pages, or get throws
                    // IndexOutOfBoundsException before anything is logged.
                    String pageTitle = ((PageItem) pages.get(position)).title;
                    AccountFragment accountFragment = (AccountFragment) this.target;
                    // The event reports a 1-based index, so a click at position 0 is sent as 1
                    // alongside that page's title.
                    Integer pageIndex = 1 + position;
                    FirebaseAnalyticsEventData eventData = new FirebaseAnalyticsEventData("account_section_page_click",
                            "ACCOUNT", null, null, null, null, null, null, null, null, null, pageIndex, pageTitle, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            268429308, null);
                    FirebaseEventTracker.Companion.getInstance().logProductEvent(eventData);
                    PageItem pageItem = (PageItem) pages.get(position);
                    PageNavigator pageHelper = accountFragment.activityHelper;
                    // If activityHelper was never assigned, this throws
                    // UninitializedPropertyAccessException after the analytics event has already
                    // been sent.
                    if (pageHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pageHelper");
                        pageHelper = null;
                    }
                    Intrinsics.checkNotNullParameter(pageHelper, "pageHelper");
                    // Opens the clicked item's page with both extra arguments null.
                    pageHelper.openPage(pageItem.page, null, null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                com.raltevo.android.vhbuildertools.l3.d.a span = (com.raltevo.android.vhbuildertools.l3.d.a) obj;
                List list = (List) obj2;
                Intrinsics.checkNotNullParameter(span, "$this$StyledElement");
                Intrinsics.checkNotNullParameter(list, "it");
                // A missing href attribute is treated as empty, so it falls to the url branch
                // below.
                String href = "";
                String hrefAttribute = (String) ((Map) this.target).get("href");
                if (hrefAttribute != null) {
                    href = hrefAttribute;
                }
                // Tags the link so it can be opened as an e-mail, a phone number or a web address
                int annotationIndex = StringsKt.N(href, "mailto:") ? span.f("email", href)
                        : StringsKt.N(href, "tel:") ? span.f("phoneNumber", href) : span.f("url", href);
                long linkColor = ColorPalette.link;
                com.raltevo.android.vhbuildertools.q3.o0 fontWeight = com.raltevo.android.vhbuildertools.q3.o0.X;
                span.g(new com.raltevo.android.vhbuildertools.l3.w1(linkColor, 0L, fontWeight, null, null, null, null, 0L,
                        null, null, null, 0L, null, null, null, null, 65530, null));
                // Unlike most branches, this returns the int produced by the tagging call rather
                // than Unit.
                return annotationIndex;
            }
            case 3: {
                String unused = (String) obj;
                ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(unused, "<unused var>");
                // The target is a shared Ref, so any change made to ref.element here is visible to
                // whoever created the Ref once invoke returns.
                Ref.ObjectRef ref = (Ref.ObjectRef) this.target;
                // Replaces the current node with its resolved container, when there is one
                ContainerNode container = HtmlElements.resolve((HtmlNode) ref.element).container;
                // If no container resolves, ref.element keeps its current node.
                if (container != null) {
                    ref.element = container;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String deeplink = (String) obj;
                String title = (String) obj2;
                // Only deeplink is null-checked, so title reaches handleDeeplink exactly as
                // received, null included.
                Intrinsics.checkNotNullParameter(deeplink, "deeplink");
                ((DeeplinkHandler) this.target).handleDeeplink(deeplink, title);
                return Unit.INSTANCE;
            }
            case 5:
                // Builds a new FacetOptionSelection around the fragment on every call, forwards
                // both arguments and returns whatever it returns.
                return ((Function2) new FacetOptionSelection((ProductListFragment) this.target)).invoke(obj, obj2);
            case 6:
                // Uses the same forwarding pattern with HostUrlOpener, and is written fully
                // qualified because the ActionsHost imported above comes from the navigation
                // package.
                return ((Function2) new HostUrlOpener((com.raltevo.android.vhbuildertools.actions.ActionsHost) this.target)).invoke(obj, obj2);
            case 7: {
                Sku7 currentSku = (Sku7) obj;
                Sku7 newSku = (Sku7) obj2;
                Intrinsics.checkNotNullParameter(currentSku, "currentSku7");
                Intrinsics.checkNotNullParameter(newSku, "newSku7");
                // The current SKU is converted to its Sku5 form, while the new SKU stays a Sku7,
                // and both are handed to AddToWishlistAction together with the view model.
                Sku5 sku5 = currentSku.toSku5();
                WishlistViewModel wishlistViewModel = (WishlistViewModel) this.target;
                Intrinsics.checkNotNullParameter(sku5, "sku5");
                Intrinsics.checkNotNullParameter(newSku, "sku7");
                // invoke returns Unit straight after this call, without any result from the
                // wishlist action.
                com.raltevo.android.vhbuildertools.mz.f.y(androidx.lifecycle.ViewModelKt.getViewModelScope(wishlistViewModel),
                        null, null, new AddToWishlistAction(wishlistViewModel, sku5, newSku, null), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                Review2 review = (Review2) obj;
                Integer position = (Integer) obj2;
                Intrinsics.checkNotNullParameter(review, "review");
                // Only the review's image list is passed on, with position unchanged; position is
                // not null-checked.
                ArrayList images = review.getImages();
                ((PdpFunction2) this.target).invoke(images, position);
                return Unit.INSTANCE;
            }
            case 9: {
                Review2 review = (Review2) obj;
                Integer position = (Integer) obj2;
                Intrinsics.checkNotNullParameter(review, "review");
                // Identical to case 8, except that the target is any Function2 rather than a
                // PdpFunction2.
                ArrayList images = review.getImages();
                ((Function2) this.target).invoke(images, position);
                return Unit.INSTANCE;
            }
            case 10: {
                String emailAddress = (String) obj;
                String bodyFormat = (String) obj2;
                Fragment loyaltyFragment = (LoyaltyFragment) this.target;
                CredentialStore.Companion credentialStore = CredentialStore.Companion;
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                Context context = loyaltyFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // With no stored credentials, or credentials without an accountRef, an empty
                // string is formatted in instead.
                CredentialStore.Companion.Credentials credentials = credentialStore.load(context);
                Object accountRef = null;
                if (credentials != null) {
                    accountRef = credentials.accountRef;
                }
                // bodyFormat is a format string with one argument. For example, "Ref %s" with
                // accountRef 42 gives "Ref 42", and a null body gives an empty string.
                String body = bodyFormat == null ? "" : bodyFormat;
                String format = String.format(body, Arrays.copyOf(new Object[]{accountRef == null ? "" : accountRef}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                String string = loyaltyFragment.getString(StringResources.MAIL_TO_URI_FORMAT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // MAIL_TO_URI_FORMAT receives two arguments: the address, which becomes empty if
                // null, and the formatted body.
                String emailUriString = String.format(string,
                        Arrays.copyOf(new Object[]{emailAddress != null ? emailAddress : "", format}, 2));
                Intrinsics.checkNotNullExpressionValue(emailUriString, "format(...)");
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setType(loyaltyFragment.getString(StringResources.EMAIL_TEXT_TYPE));
                intent.setData(Uri.parse(emailUriString));
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // SENDTO intent.
                loyaltyFragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 11: {
                com.raltevo.android.vhbuildertools.va.j visitor = (com.raltevo.android.vhbuildertools.va.j) obj;
                com.raltevo.android.vhbuildertools.ta.c flag = (com.raltevo.android.vhbuildertools.ta.c) obj2;
                Intrinsics.checkNotNullParameter(visitor, "visitor");
                Intrinsics.checkNotNullParameter(flag, "flag");
                // The pair keeps visitor first and flag second, and it is the single value passed
                // to the target.
                Pair pair = TuplesKt.to(visitor, flag);
                ((com.raltevo.android.vhbuildertools.pz.u1) this.target).e(pair);
                return Unit.INSTANCE;
            }
            case 12: {
                // Has the shape of a step for folding a coroutine context: count is the running
                // total of elements that match the collector's context, and Integer.MIN_VALUE
                // marks a mismatch. Because later steps only add one per element, a mismatch keeps
                // the final total negative.
                int count = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                // Looks up the element under the same key in the context captured by the target's
                // collectContext.
                CoroutineContext.Element collectElement = ((com.raltevo.android.vhbuildertools.qz.c0) this.target).collectContext
                        .get(key);
                // Elements under this key are compared by ancestry rather than by identity, so an
                // emission from a nested scope of the collector still matches.
                if (key == com.raltevo.android.vhbuildertools.mz.p1.o1_2) {
                    com.raltevo.android.vhbuildertools.mz.p1 collectJob = (com.raltevo.android.vhbuildertools.mz.p1) collectElement;
                    Intrinsics.checkNotNull(element, "null cannot be cast to non-null type kotlinx.coroutines.Job");
                    com.raltevo.android.vhbuildertools.mz.p1 emissionJob = (com.raltevo.android.vhbuildertools.mz.p1) element;
                    Object emissionParent = null;
                    // Walks up through scoped coroutines to the job the emission really belongs to
                    while (emissionJob != null) {
                        // The walk stops at the first element that is the collector's own element
                        // or is not an rz.t. An rz.t is stepped past by following its parent
                        // handle, so an rz.t whose parent is the collector's element resolves to
                        // that parent and passes.
                        if (emissionJob == collectJob || !(emissionJob instanceof com.raltevo.android.vhbuildertools.rz.t)) {
                            emissionParent = emissionJob;
                            break;
                        }
                        com.raltevo.android.vhbuildertools.rz.t scopedJob = (com.raltevo.android.vhbuildertools.rz.t) emissionJob;
                        com.raltevo.android.vhbuildertools.mz.p parentHandle = (com.raltevo.android.vhbuildertools.mz.p) com.raltevo.android.vhbuildertools.mz.t1.J.get(scopedJob);
                        if (parentHandle != null) {
                            emissionJob = parentHandle.getParent();
                            continue;
                        }
                        // Without a parent handle, the walk ends with emissionParent still null,
                        // which passes the check below only when collectJob is also null.
                        emissionJob = null;
                    }
                    // Any other ancestor means the value was emitted from a different coroutine,
                    // so the fold stops with IllegalStateException.
                    if (emissionParent != collectJob) {
                        String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    // This key adds to the count only when the collector has an element for it.
                    // Two contexts that both lack it still agree but contribute nothing.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // For every other key, anything but the identical object marks the contexts as
                    // different.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 13: {
                Product product = (Product) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(product, "productData");
                Sku sku = product.sku;
                ((SearchViewModel) this.target).getClass();
                Intrinsics.checkNotNullParameter(sku, "sku");
                return Unit.INSTANCE;
            }
            case 14: {
                String errorMessage = (String) obj;
                int httpCode = (Integer) obj2;
                Intrinsics.checkNotNullParameter(errorMessage, "msg");
                // Network errors are not reported. Any other code is logged as a non-fatal
                // exception whose message includes the error text, the code and a device
                // description.
                if (httpCode != ErrorCode.NETWORK_ERROR.getCode()) {
                    String deviceDescription = ErrorReporter.describeDevice();
                    String message = Outlines.buildMessage("payment initCustomerDetails - error: (",
                            errorMessage, " , ", ") , ", httpCode).append(deviceDescription).toString();
                    ErrorReporter.logNonFatal("customer_details_service_error", "Error",
                            new Exception(message));
                }
                PaymentViewModel2.PaymentStep paymentStep = PaymentViewModel2.PaymentStep.INIT_CUSTOMER_DETAILS;
                int ordinal = paymentStep.ordinal();
                // The fail record carries the step ordinal, the message and the code, with the
                // unauthorized flag derived from httpCode.
                boolean unauthorized = PaymentHelpers.Companion.isUnauthorizedError(httpCode);
                ApiFailObject responseMetadata = new ApiFailObject(ordinal, errorMessage, httpCode, true, unauthorized, 0, 32,
                        null);
                int stepOrdinal = paymentStep.ordinal();
                ApiResultStatus failStatus = ApiResultStatus.FAIL;
                ApiResult result = new ApiResult(failStatus, responseMetadata);
                MultiApiViewModel paymentViewModel = (PaymentViewModel2) this.target;
                // The customer details slot is written before the mid-details slot is read, so
                // both end up failed when the mid-details call was waiting on this one.
                paymentViewModel.putResult(stepOrdinal, result);
                LinkedHashMap results = paymentViewModel.multipleApiResults;
                PaymentViewModel2.PaymentStep midStep = PaymentViewModel2.PaymentStep.INIT_MID_DETAILS;
                ApiResult midResult = (ApiResult) results.get(midStep.ordinal());
                // A waiting mid-details call fails together with the customer details call
                if ((midResult != null ? midResult.getStatus() : null) == ApiResultStatus.WAIT_FOR_OTHER) {
                    int midOrdinal = midStep.ordinal();
                    boolean midUnauthorized = PaymentHelpers.Companion.isUnauthorizedError(httpCode);
                    // Built as a separate record so that it carries the mid-details step ordinal
                    // while sharing the same message and code. A mid-details result with any other
                    // status, or none at all, is left unchanged.
                    ApiFailObject midMetadata = new ApiFailObject(midOrdinal, errorMessage, httpCode, true,
                            midUnauthorized, 0, 32, null);
                    paymentViewModel.putResult(midStep.ordinal(), new ApiResult(failStatus, midMetadata));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every id other than 0 to 14 lands here and forwards both null-checked arguments
                // to an EditItemOptionHandler target.
                EditOption editOption = (EditOption) obj;
                BagProduct bagProduct = (BagProduct) obj2;
                Intrinsics.checkNotNullParameter(editOption, "editOption");
                Intrinsics.checkNotNullParameter(bagProduct, "bagProduct");
                ((EditItemOptionHandler) this.target).invoke(editOption, bagProduct);
                return Unit.INSTANCE;
            }
        }
    }
}

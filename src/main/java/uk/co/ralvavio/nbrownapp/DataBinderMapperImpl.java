/*
 * Maps this app's data-bound layouts to their binding classes so a binding can be built for an
 * inflated view, and maps a root tag string back to a layout id. A static table turns each
 * resource id from LayoutIds into a local index from 1 to 96. getDataBinder looks that index up,
 * checks the root view's tag against the literal "layout/<name>_0" string for that layout, and
 * constructs the one binding class paired with it. getLayoutId goes the other way, from a tag
 * string to a resource id, by reflection on LayoutIds, and accepts only ids that are in the same
 * table. collectDependencies names the base-adapters mapper as the single other mapper.
 */
package uk.co.ralvavio.nbrownapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.raltevo.android.vhbuildertools.binding.AccountSettingsBinding;
import com.raltevo.android.vhbuildertools.binding.ActionButtonBinding3;
import com.raltevo.android.vhbuildertools.binding.AddressBinding;
import com.raltevo.android.vhbuildertools.binding.AddressFormBinding2;
import com.raltevo.android.vhbuildertools.binding.AddressListBinding;
import com.raltevo.android.vhbuildertools.binding.AddressManualInputBinding;
import com.raltevo.android.vhbuildertools.binding.AmountTextBinding;
import com.raltevo.android.vhbuildertools.binding.BagBinding;
import com.raltevo.android.vhbuildertools.binding.BalanceBinding;
import com.raltevo.android.vhbuildertools.binding.BillingAddressBinding;
import com.raltevo.android.vhbuildertools.binding.BottomSheetBinding2;
import com.raltevo.android.vhbuildertools.binding.CardNumberBinding;
import com.raltevo.android.vhbuildertools.binding.CategoriesBinding;
import com.raltevo.android.vhbuildertools.binding.CategoriesLoadingBinding;
import com.raltevo.android.vhbuildertools.binding.CheckoutActivityBindingImpl;
import com.raltevo.android.vhbuildertools.binding.CheckoutBinding2;
import com.raltevo.android.vhbuildertools.binding.CheckoutBindingImpl;
import com.raltevo.android.vhbuildertools.binding.CheckoutConfirmBinding;
import com.raltevo.android.vhbuildertools.binding.CheckoutDeliveryMethodBinding;
import com.raltevo.android.vhbuildertools.binding.CheckoutFragmentBinding;
import com.raltevo.android.vhbuildertools.binding.CheckoutSummaryBinding;
import com.raltevo.android.vhbuildertools.binding.ClickableBindingImpl;
import com.raltevo.android.vhbuildertools.binding.CloseAccountBinding;
import com.raltevo.android.vhbuildertools.binding.CloseAccountBinding2;
import com.raltevo.android.vhbuildertools.binding.ComposeBottomSheetBinding2;
import com.raltevo.android.vhbuildertools.binding.CreditArrearsBinding;
import com.raltevo.android.vhbuildertools.binding.CreditArrearsBinding2;
import com.raltevo.android.vhbuildertools.binding.CreditCardNextDayBinding;
import com.raltevo.android.vhbuildertools.binding.CreditCardPostcodeBinding;
import com.raltevo.android.vhbuildertools.binding.CreditPartBinding;
import com.raltevo.android.vhbuildertools.binding.CreditSummaryBinding;
import com.raltevo.android.vhbuildertools.binding.CustomerImagesBinding;
import com.raltevo.android.vhbuildertools.binding.CvvBinding;
import com.raltevo.android.vhbuildertools.binding.DeliveryCcTabsBinding;
import com.raltevo.android.vhbuildertools.binding.DeliveryOptionsBinding;
import com.raltevo.android.vhbuildertools.binding.DeliveryOptionsBinding2;
import com.raltevo.android.vhbuildertools.binding.DeliveryPageBinding;
import com.raltevo.android.vhbuildertools.binding.DeliveryPromoBinding;
import com.raltevo.android.vhbuildertools.binding.EmptyBagBinding;
import com.raltevo.android.vhbuildertools.binding.ErrorBoxBindingImpl;
import com.raltevo.android.vhbuildertools.binding.FloatingChangeAddressBinding;
import com.raltevo.android.vhbuildertools.binding.FrameBindingImpl;
import com.raltevo.android.vhbuildertools.binding.FreeFormatListBinding;
import com.raltevo.android.vhbuildertools.binding.GuidelineBinding2;
import com.raltevo.android.vhbuildertools.binding.HomeFragmentBinding;
import com.raltevo.android.vhbuildertools.binding.InfoTextBinding;
import com.raltevo.android.vhbuildertools.binding.ItemNotEligibleBinding;
import com.raltevo.android.vhbuildertools.binding.LoadingBannerBinding;
import com.raltevo.android.vhbuildertools.binding.LoadingPaymentBinding;
import com.raltevo.android.vhbuildertools.binding.LoyaltyCardBinding;
import com.raltevo.android.vhbuildertools.binding.LoyaltyFaqBinding2;
import com.raltevo.android.vhbuildertools.binding.LoyaltySignInBannerBinding;
import com.raltevo.android.vhbuildertools.binding.MainLayoutBinding2;
import com.raltevo.android.vhbuildertools.binding.MakePaymentAmountBinding;
import com.raltevo.android.vhbuildertools.binding.MakePaymentBinding;
import com.raltevo.android.vhbuildertools.binding.MakePaymentOptionsBinding;
import com.raltevo.android.vhbuildertools.binding.MapInfoBinding;
import com.raltevo.android.vhbuildertools.binding.NewCardBinding;
import com.raltevo.android.vhbuildertools.binding.OrderConfirmationBinding2;
import com.raltevo.android.vhbuildertools.binding.PayByCardBinding;
import com.raltevo.android.vhbuildertools.binding.PayNowGpayBinding;
import com.raltevo.android.vhbuildertools.binding.PayWithGooglePayBinding;
import com.raltevo.android.vhbuildertools.binding.PaymentCardDetailsBinding;
import com.raltevo.android.vhbuildertools.binding.PaymentCardsFormBinding;
import com.raltevo.android.vhbuildertools.binding.PaymentCreditBindingImpl;
import com.raltevo.android.vhbuildertools.binding.PaymentCreditNewBinding;
import com.raltevo.android.vhbuildertools.binding.PaymentMethodBinding2;
import com.raltevo.android.vhbuildertools.binding.PaymentOptionsBinding;
import com.raltevo.android.vhbuildertools.binding.PaymentPromptBinding;
import com.raltevo.android.vhbuildertools.binding.ProductDetailBinding;
import com.raltevo.android.vhbuildertools.binding.ProductDetailsBinding;
import com.raltevo.android.vhbuildertools.binding.ProductListBinding;
import com.raltevo.android.vhbuildertools.binding.ProductSearchBinding2;
import com.raltevo.android.vhbuildertools.binding.ProductTextBinding;
import com.raltevo.android.vhbuildertools.binding.ProductsScreenBinding;
import com.raltevo.android.vhbuildertools.binding.PromoBindingImpl;
import com.raltevo.android.vhbuildertools.binding.RecyclerItemBinding;
import com.raltevo.android.vhbuildertools.binding.RefineDrawerBinding;
import com.raltevo.android.vhbuildertools.binding.RefinementSeeAllBinding;
import com.raltevo.android.vhbuildertools.binding.RelativeLayoutDataBinding;
import com.raltevo.android.vhbuildertools.binding.ReviewPromptBinding;
import com.raltevo.android.vhbuildertools.binding.ReviewRatingBinding;
import com.raltevo.android.vhbuildertools.binding.ReviewStarsPercentageBinding;
import com.raltevo.android.vhbuildertools.binding.ReviewSummaryBinding;
import com.raltevo.android.vhbuildertools.binding.ReviewsBinding;
import com.raltevo.android.vhbuildertools.binding.ReviewsBinding2;
import com.raltevo.android.vhbuildertools.binding.ReviewsBottomSheetBinding;
import com.raltevo.android.vhbuildertools.binding.SavedBillAddressBinding;
import com.raltevo.android.vhbuildertools.binding.SinglePromoBindingImpl;
import com.raltevo.android.vhbuildertools.binding.SortOptionsBinding;
import com.raltevo.android.vhbuildertools.binding.SplitBagMessageBinding;
import com.raltevo.android.vhbuildertools.binding.TextFieldBinding;
import com.raltevo.android.vhbuildertools.binding.ThankYouPaymentBinding;
import com.raltevo.android.vhbuildertools.binding.TitleBodyBinding;
import com.raltevo.android.vhbuildertools.binding.TitleSubtitleBinding;
import com.raltevo.android.vhbuildertools.binding.WriteReviewBinding2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The only state is the static layoutIdMap, filled once by the static initializer before any
 * method can run. There are no instance fields, so every instance answers every call the same way,
 * and the methods depend on no order of calls among themselves.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. Every lookup below treats a result of 0 or less as "not one of this table's layouts", so
   * a layout given index 0 would be indistinguishable from an unknown one and could never be
   * bound.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 1;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYNATIVEMAKEAPAYMENT = 4;

  /**
   * Indices follow the alphabetical order of the layout names (activity_, then bottom_sheet_ and
   * bottomsheet_, then empty_bag, fragment_, include_, item_ and the rest). The numbers need only
   * be distinct, positive and on the correct side of 50, because that boundary decides which
   * switch block in getDataBinder handles them.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_BOTTOMSHEETDELIVERYINFO = 6;

  private static final int LAYOUT_BOTTOMSHEETCONTAINTER = 7;

  private static final int LAYOUT_BOTTOMSHEETFULLSINGLEREVIEW = 8;

  private static final int LAYOUT_BOTTOMSHEETINCOMPOSENONESTEDSCROLLVIEW = 9;

  private static final int LAYOUT_BOTTOMSHEETREVIEWSORT = 10;

  /**
   * empty_bag is index 11 and sits between the bottomsheet_ and fragment_ groups only because of
   * that name order; the prefix of a layout name has no effect on how it is handled.
   */
  private static final int LAYOUT_EMPTYBAG = 11;

  private static final int LAYOUT_FRAGMENTACCOUNT = 12;

  private static final int LAYOUT_FRAGMENTADDRESSCHANGE = 13;

  private static final int LAYOUT_FRAGMENTADDRESSMANUALDIALOG = 14;

  private static final int LAYOUT_FRAGMENTADDRESSNEWOREDIT = 15;

  private static final int LAYOUT_FRAGMENTBAG = 16;

  private static final int LAYOUT_FRAGMENTBEINSPIRED = 17;

  private static final int LAYOUT_FRAGMENTCHECKOUTDELIVERY = 18;

  private static final int LAYOUT_FRAGMENTCHECKOUTORDERCONFIRMATION = 19;

  private static final int LAYOUT_FRAGMENTCHECKOUTPAYMENT = 20;

  private static final int LAYOUT_FRAGMENTCLOSEACCOUNT = 21;

  private static final int LAYOUT_FRAGMENTDELIVERYPDP = 22;

  private static final int LAYOUT_FRAGMENTFREEFORMATPAGE = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTHOMEFEED = 25;

  private static final int LAYOUT_FRAGMENTINFLUENCER = 26;

  private static final int LAYOUT_FRAGMENTINNERLEVELCATEGORIES = 27;

  private static final int LAYOUT_FRAGMENTLOYALTY = 28;

  private static final int LAYOUT_FRAGMENTLOYALTYFAQ = 29;

  private static final int LAYOUT_FRAGMENTLOYALTYSIGNIN = 30;

  /**
   * fragment_main (31) and activity_main (3) are two separate layouts with separate indices and
   * separate binding classes below, so a change to one leaves the other's lookup untouched.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 31;

  private static final int LAYOUT_FRAGMENTMAKEAPAYMENTCHOOSEAMOUNT = 32;

  private static final int LAYOUT_FRAGMENTMAKEAPAYMENTPAYMENTMETHOD = 33;

  private static final int LAYOUT_FRAGMENTMAKEAPAYMENTSUCCESSFUL = 34;

  private static final int LAYOUT_FRAGMENTOTHERAMOUNT = 35;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSPAGE = 36;

  private static final int LAYOUT_FRAGMENTPRODUCTLISTPAGE = 37;

  private static final int LAYOUT_FRAGMENTPRODUCTSEARCH = 38;

  private static final int LAYOUT_FRAGMENTREADALLREVIEWS = 39;

  private static final int LAYOUT_FRAGMENTSHOPPAGE = 40;

  private static final int LAYOUT_INCLUDEADDRESSAUTOMATCH = 41;

  private static final int LAYOUT_INCLUDEADDRESSCONFIRMEDBOX = 42;

  private static final int LAYOUT_INCLUDEADDRESSMANUALINPUT = 43;

  private static final int LAYOUT_INCLUDECHECKOUTDELIVERYMETHOD = 44;

  private static final int LAYOUT_INCLUDECHECKOUTINPUTBOX = 45;

  private static final int LAYOUT_INCLUDECHECKOUTINPUTBOXCVV = 46;

  private static final int LAYOUT_INCLUDECHECKOUTINPUTBOXSHORTER = 47;

  private static final int LAYOUT_INCLUDECHECKOUTPAYMENTMETHOD = 48;

  private static final int LAYOUT_INCLUDECURRENTBALANCEINFO = 49;

  private static final int LAYOUT_INCLUDEDELIVERYCCMAPDETAILS = 50;

  /**
   * 51 is the first index handled by the second switch in getDataBinder. That switch runs only for
   * values above 50, so a constant of 50 or less with its case placed only in the second block
   * would never be reached.
   */
  private static final int LAYOUT_INCLUDEDELIVERYCCTOP = 51;

  private static final int LAYOUT_INCLUDEDELIVERYCLICKANDCOLLECT = 52;

  private static final int LAYOUT_INCLUDEDELIVERYNEXTDAYCC = 53;

  private static final int LAYOUT_INCLUDEDELIVERYOPTIONS = 54;

  private static final int LAYOUT_INCLUDEERRORBOX = 55;

  private static final int LAYOUT_INCLUDEFILTEROPTIONSVIEW = 56;

  private static final int LAYOUT_INCLUDEINFOBOX = 57;

  private static final int LAYOUT_INCLUDELAYOUTGPAYCHECKBOX = 58;

  private static final int LAYOUT_INCLUDELAYOUTPAYBYCARDCHECKBOX = 59;

  private static final int LAYOUT_INCLUDEMAKEAPAYMENTAMOUNT = 60;

  private static final int LAYOUT_INCLUDEMAKEAPAYMENTBALANCE = 61;

  private static final int LAYOUT_INCLUDEMAKEAPAYMENTPAYBUTTON = 62;

  private static final int LAYOUT_INCLUDEMINIMUMPAYMENTINFO = 63;

  private static final int LAYOUT_INCLUDEPAYMENTBILLINGADDRESSNEW = 64;

  private static final int LAYOUT_INCLUDEPAYMENTBILLINGADDRESSSAVED = 65;

  private static final int LAYOUT_INCLUDEPAYMENTCARD = 66;

  private static final int LAYOUT_INCLUDEPAYMENTCARDDETAILS = 67;

  private static final int LAYOUT_INCLUDEPAYMENTCREDIT = 68;

  private static final int LAYOUT_INCLUDEPAYMENTCREDITARREARS = 69;

  private static final int LAYOUT_INCLUDEPAYMENTCREDITARREARSCONTENT = 70;

  private static final int LAYOUT_INCLUDEPAYMENTCREDITEXISTFULL = 71;

  private static final int LAYOUT_INCLUDEPAYMENTCREDITEXISTPART = 72;

  private static final int LAYOUT_INCLUDEPAYMENTCREDITNEW = 73;

  private static final int LAYOUT_INCLUDEPAYMENTNEWCARD = 74;

  private static final int LAYOUT_INCLUDEPDPBOTTOMOPTIONS = 75;

  private static final int LAYOUT_INCLUDEPHONECALL = 76;

  private static final int LAYOUT_INCLUDEPROMOAPPLIED = 77;

  private static final int LAYOUT_INCLUDEREVIEWIMAGERECYCLER = 78;

  private static final int LAYOUT_INCLUDESEEALLFILTER = 79;

  private static final int LAYOUT_ITEMCLOSEACCOUNTGUIDANCE = 80;

  private static final int LAYOUT_ITEMCLOSEACCOUNTOUTSTANDINGCREDIT = 81;

  private static final int LAYOUT_ITEMCLOSEACCOUNTTEXT = 82;

  private static final int LAYOUT_ITEMCONTINUETOPAYMENT = 83;

  private static final int LAYOUT_ITEMDELIVERYPROMOTIONSLOT = 84;

  private static final int LAYOUT_ITEMFLOATINGADDRESSBAR = 85;

  private static final int LAYOUT_ITEMMAKEAPAYMENTCHOOSEAMOUNTCONTINUE = 86;

  private static final int LAYOUT_ITEMPROMOBANNER = 87;

  private static final int LAYOUT_ITEMREADREVIEWS = 88;

  private static final int LAYOUT_ITEMREVIEWSSTARSPERCENTAGECHILD = 89;

  private static final int LAYOUT_ITEMREVIEWSSTARSPERCENTAGEPARENT = 90;

  private static final int LAYOUT_ITEMSPLITBAGHEADER = 91;

  private static final int LAYOUT_NEWREVIEWSBOTTOMSHEET = 92;

  private static final int LAYOUT_PAYWITHGOOGLEPAYPLAINBUTTON = 93;

  /**
   * 93 and 94 belong to two layouts whose names differ by a single underscore,
   * pay_with_google_pay_plain_button and pay_with_googlepay_button; each keeps its own index, tag
   * and binding class.
   */
  private static final int LAYOUT_PAYWITHGOOGLEPAYBUTTON = 94;

  private static final int LAYOUT_VIEWLOADING = 95;

  /**
   * 96 is both the highest index and the number of layouts; indices run from 1 to 96 without gaps,
   * matching the 96 put calls in the static block.
   */
  private static final int LAYOUT_WRITEREVIEWBOTTOMSHEET = 96;

  /**
   * Keys are resource ids from LayoutIds and values are the local indices above. SparseIntArray
   * keeps its keys sorted and finds them by binary search, so a lookup costs about log2(96),
   * roughly seven comparisons, without boxing. The initial capacity of 96 equals the number of
   * puts, so filling it never has to grow the arrays.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(96);

  static {
    // Each put pairs one LayoutIds field with its local index. The order of the puts does not
    // matter, because SparseIntArray sorts keys itself. If two LayoutIds fields held the same
    // resource id, the later put would overwrite the earlier value, and the earlier layout's index
    // would never be returned.
    layoutIdMap.put(LayoutIds.activity_address, LAYOUT_ACTIVITYADDRESS);
    layoutIdMap.put(LayoutIds.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    layoutIdMap.put(LayoutIds.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(LayoutIds.activity_native_make_apayment, LAYOUT_ACTIVITYNATIVEMAKEAPAYMENT);
    layoutIdMap.put(LayoutIds.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // bottom_sheet_delivery_info (6) and bottomsheet_containter (7) follow different spellings of
    // the same word; each name is used exactly as written here, in its tag string and in the
    // reflection done by getLayoutId.
    layoutIdMap.put(LayoutIds.bottom_sheet_delivery_info, LAYOUT_BOTTOMSHEETDELIVERYINFO);
    // The field name is kept as spelled. getLayoutId finds the field by this exact text, and the
    // tag checked in getDataBinder carries the same text, so changing the spelling in only one of
    // these places would break the match for this layout.
    layoutIdMap.put(LayoutIds.bottomsheet_containter, LAYOUT_BOTTOMSHEETCONTAINTER);
    layoutIdMap.put(LayoutIds.bottomsheet_full_single_review, LAYOUT_BOTTOMSHEETFULLSINGLEREVIEW);
    layoutIdMap.put(LayoutIds.bottomsheet_in_compose_no_nested_scroll_view, LAYOUT_BOTTOMSHEETINCOMPOSENONESTEDSCROLLVIEW);
    layoutIdMap.put(LayoutIds.bottomsheet_review_sort, LAYOUT_BOTTOMSHEETREVIEWSORT);
    layoutIdMap.put(LayoutIds.empty_bag, LAYOUT_EMPTYBAG);
    layoutIdMap.put(LayoutIds.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIdMap.put(LayoutIds.fragment_address_change, LAYOUT_FRAGMENTADDRESSCHANGE);
    layoutIdMap.put(LayoutIds.fragment_address_manual_dialog, LAYOUT_FRAGMENTADDRESSMANUALDIALOG);
    layoutIdMap.put(LayoutIds.fragment_address_new_or_edit, LAYOUT_FRAGMENTADDRESSNEWOREDIT);
    layoutIdMap.put(LayoutIds.fragment_bag, LAYOUT_FRAGMENTBAG);
    layoutIdMap.put(LayoutIds.fragment_be_inspired, LAYOUT_FRAGMENTBEINSPIRED);
    layoutIdMap.put(LayoutIds.fragment_checkout_delivery, LAYOUT_FRAGMENTCHECKOUTDELIVERY);
    layoutIdMap.put(LayoutIds.fragment_checkout_order_confirmation, LAYOUT_FRAGMENTCHECKOUTORDERCONFIRMATION);
    layoutIdMap.put(LayoutIds.fragment_checkout_payment, LAYOUT_FRAGMENTCHECKOUTPAYMENT);
    layoutIdMap.put(LayoutIds.fragment_close_account, LAYOUT_FRAGMENTCLOSEACCOUNT);
    layoutIdMap.put(LayoutIds.fragment_delivery_pdp, LAYOUT_FRAGMENTDELIVERYPDP);
    layoutIdMap.put(LayoutIds.fragment_free_format_page, LAYOUT_FRAGMENTFREEFORMATPAGE);
    // fragment_home (24) and fragment_homefeed (25) are distinct keys; the shorter name sorts
    // first, which is why it holds the lower index.
    layoutIdMap.put(LayoutIds.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdMap.put(LayoutIds.fragment_homefeed, LAYOUT_FRAGMENTHOMEFEED);
    layoutIdMap.put(LayoutIds.fragment_influencer, LAYOUT_FRAGMENTINFLUENCER);
    layoutIdMap.put(LayoutIds.fragment_inner_level_categories, LAYOUT_FRAGMENTINNERLEVELCATEGORIES);
    layoutIdMap.put(LayoutIds.fragment_loyalty, LAYOUT_FRAGMENTLOYALTY);
    layoutIdMap.put(LayoutIds.fragment_loyalty_faq, LAYOUT_FRAGMENTLOYALTYFAQ);
    layoutIdMap.put(LayoutIds.fragment_loyalty_sign_in, LAYOUT_FRAGMENTLOYALTYSIGNIN);
    layoutIdMap.put(LayoutIds.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIdMap.put(LayoutIds.fragment_make_a_payment_choose_amount, LAYOUT_FRAGMENTMAKEAPAYMENTCHOOSEAMOUNT);
    layoutIdMap.put(LayoutIds.fragment_make_a_payment_payment_method, LAYOUT_FRAGMENTMAKEAPAYMENTPAYMENTMETHOD);
    layoutIdMap.put(LayoutIds.fragment_make_a_payment_successful, LAYOUT_FRAGMENTMAKEAPAYMENTSUCCESSFUL);
    layoutIdMap.put(LayoutIds.fragment_other_amount, LAYOUT_FRAGMENTOTHERAMOUNT);
    layoutIdMap.put(LayoutIds.fragment_product_details_page, LAYOUT_FRAGMENTPRODUCTDETAILSPAGE);
    layoutIdMap.put(LayoutIds.fragment_product_list_page, LAYOUT_FRAGMENTPRODUCTLISTPAGE);
    layoutIdMap.put(LayoutIds.fragment_product_search, LAYOUT_FRAGMENTPRODUCTSEARCH);
    layoutIdMap.put(LayoutIds.fragment_read_all_reviews, LAYOUT_FRAGMENTREADALLREVIEWS);
    layoutIdMap.put(LayoutIds.fragment_shop_page, LAYOUT_FRAGMENTSHOPPAGE);
    // From here to include_see_all_filter (79), the include_ layouts take indices 41 to 79. The
    // boundary at 50 falls inside this group, so include layouts are split across both switch
    // blocks.
    layoutIdMap.put(LayoutIds.include_address_auto_match, LAYOUT_INCLUDEADDRESSAUTOMATCH);
    layoutIdMap.put(LayoutIds.include_address_confirmed_box, LAYOUT_INCLUDEADDRESSCONFIRMEDBOX);
    layoutIdMap.put(LayoutIds.include_address_manual_input, LAYOUT_INCLUDEADDRESSMANUALINPUT);
    layoutIdMap.put(LayoutIds.include_checkout_delivery_method, LAYOUT_INCLUDECHECKOUTDELIVERYMETHOD);
    layoutIdMap.put(LayoutIds.include_checkout_input_box, LAYOUT_INCLUDECHECKOUTINPUTBOX);
    layoutIdMap.put(LayoutIds.include_checkout_input_box_cvv, LAYOUT_INCLUDECHECKOUTINPUTBOXCVV);
    layoutIdMap.put(LayoutIds.include_checkout_input_box_shorter, LAYOUT_INCLUDECHECKOUTINPUTBOXSHORTER);
    layoutIdMap.put(LayoutIds.include_checkout_payment_method, LAYOUT_INCLUDECHECKOUTPAYMENTMETHOD);
    layoutIdMap.put(LayoutIds.include_current_balance_info, LAYOUT_INCLUDECURRENTBALANCEINFO);
    layoutIdMap.put(LayoutIds.include_delivery_cc_map_details, LAYOUT_INCLUDEDELIVERYCCMAPDETAILS);
    layoutIdMap.put(LayoutIds.include_delivery_cc_top, LAYOUT_INCLUDEDELIVERYCCTOP);
    layoutIdMap.put(LayoutIds.include_delivery_click_and_collect, LAYOUT_INCLUDEDELIVERYCLICKANDCOLLECT);
    layoutIdMap.put(LayoutIds.include_delivery_next_day_cc, LAYOUT_INCLUDEDELIVERYNEXTDAYCC);
    layoutIdMap.put(LayoutIds.include_delivery_options, LAYOUT_INCLUDEDELIVERYOPTIONS);
    layoutIdMap.put(LayoutIds.include_error_box, LAYOUT_INCLUDEERRORBOX);
    layoutIdMap.put(LayoutIds.include_filter_options_view, LAYOUT_INCLUDEFILTEROPTIONSVIEW);
    layoutIdMap.put(LayoutIds.include_info_box, LAYOUT_INCLUDEINFOBOX);
    layoutIdMap.put(LayoutIds.include_layout_gpay_checkbox, LAYOUT_INCLUDELAYOUTGPAYCHECKBOX);
    layoutIdMap.put(LayoutIds.include_layout_pay_by_card_checkbox, LAYOUT_INCLUDELAYOUTPAYBYCARDCHECKBOX);
    layoutIdMap.put(LayoutIds.include_make_a_payment_amount, LAYOUT_INCLUDEMAKEAPAYMENTAMOUNT);
    layoutIdMap.put(LayoutIds.include_make_a_payment_balance, LAYOUT_INCLUDEMAKEAPAYMENTBALANCE);
    layoutIdMap.put(LayoutIds.include_make_a_payment_pay_button, LAYOUT_INCLUDEMAKEAPAYMENTPAYBUTTON);
    layoutIdMap.put(LayoutIds.include_minimum_payment_info, LAYOUT_INCLUDEMINIMUMPAYMENTINFO);
    layoutIdMap.put(LayoutIds.include_payment_billing_address_new, LAYOUT_INCLUDEPAYMENTBILLINGADDRESSNEW);
    layoutIdMap.put(LayoutIds.include_payment_billing_address_saved, LAYOUT_INCLUDEPAYMENTBILLINGADDRESSSAVED);
    layoutIdMap.put(LayoutIds.include_payment_card, LAYOUT_INCLUDEPAYMENTCARD);
    layoutIdMap.put(LayoutIds.include_payment_card_details, LAYOUT_INCLUDEPAYMENTCARDDETAILS);
    layoutIdMap.put(LayoutIds.include_payment_credit, LAYOUT_INCLUDEPAYMENTCREDIT);
    layoutIdMap.put(LayoutIds.include_payment_credit_arrears, LAYOUT_INCLUDEPAYMENTCREDITARREARS);
    layoutIdMap.put(LayoutIds.include_payment_credit_arrears_content, LAYOUT_INCLUDEPAYMENTCREDITARREARSCONTENT);
    layoutIdMap.put(LayoutIds.include_payment_credit_exist_full, LAYOUT_INCLUDEPAYMENTCREDITEXISTFULL);
    layoutIdMap.put(LayoutIds.include_payment_credit_exist_part, LAYOUT_INCLUDEPAYMENTCREDITEXISTPART);
    layoutIdMap.put(LayoutIds.include_payment_credit_new, LAYOUT_INCLUDEPAYMENTCREDITNEW);
    layoutIdMap.put(LayoutIds.include_payment_new_card, LAYOUT_INCLUDEPAYMENTNEWCARD);
    layoutIdMap.put(LayoutIds.include_pdp_bottom_options, LAYOUT_INCLUDEPDPBOTTOMOPTIONS);
    layoutIdMap.put(LayoutIds.include_phone_call, LAYOUT_INCLUDEPHONECALL);
    layoutIdMap.put(LayoutIds.include_promo_applied, LAYOUT_INCLUDEPROMOAPPLIED);
    layoutIdMap.put(LayoutIds.include_review_image_recycler, LAYOUT_INCLUDEREVIEWIMAGERECYCLER);
    layoutIdMap.put(LayoutIds.include_see_all_filter, LAYOUT_INCLUDESEEALLFILTER);
    // The item_ layouts take indices 80 to 91 and are all handled by the second switch block.
    layoutIdMap.put(LayoutIds.item_close_account_guidance, LAYOUT_ITEMCLOSEACCOUNTGUIDANCE);
    layoutIdMap.put(LayoutIds.item_close_account_outstanding_credit, LAYOUT_ITEMCLOSEACCOUNTOUTSTANDINGCREDIT);
    layoutIdMap.put(LayoutIds.item_close_account_text, LAYOUT_ITEMCLOSEACCOUNTTEXT);
    layoutIdMap.put(LayoutIds.item_continue_to_payment, LAYOUT_ITEMCONTINUETOPAYMENT);
    layoutIdMap.put(LayoutIds.item_delivery_promotion_slot, LAYOUT_ITEMDELIVERYPROMOTIONSLOT);
    layoutIdMap.put(LayoutIds.item_floating_address_bar, LAYOUT_ITEMFLOATINGADDRESSBAR);
    layoutIdMap.put(LayoutIds.item_make_a_payment_choose_amount_continue, LAYOUT_ITEMMAKEAPAYMENTCHOOSEAMOUNTCONTINUE);
    layoutIdMap.put(LayoutIds.item_promo_banner, LAYOUT_ITEMPROMOBANNER);
    layoutIdMap.put(LayoutIds.item_read_reviews, LAYOUT_ITEMREADREVIEWS);
    layoutIdMap.put(LayoutIds.item_reviews_stars_percentage_child, LAYOUT_ITEMREVIEWSSTARSPERCENTAGECHILD);
    layoutIdMap.put(LayoutIds.item_reviews_stars_percentage_parent, LAYOUT_ITEMREVIEWSSTARSPERCENTAGEPARENT);
    layoutIdMap.put(LayoutIds.item_split_bag_header, LAYOUT_ITEMSPLITBAGHEADER);
    layoutIdMap.put(LayoutIds.new_reviews_bottom_sheet, LAYOUT_NEWREVIEWSBOTTOMSHEET);
    // These two puts map different LayoutIds fields; a tag for either layout resolves only to its
    // own index, never to the other's.
    layoutIdMap.put(LayoutIds.pay_with_google_pay_plain_button, LAYOUT_PAYWITHGOOGLEPAYPLAINBUTTON);
    layoutIdMap.put(LayoutIds.pay_with_googlepay_button, LAYOUT_PAYWITHGOOGLEPAYBUTTON);
    layoutIdMap.put(LayoutIds.view_loading, LAYOUT_VIEWLOADING);
    // This is the last of the 96 puts. Adding a layout means adding a new constant, a put here, a
    // case in the switch block that matches its index and a tag literal with the same name.
    // Keeping the capacity equal to the count preserves the no-growth property.
    layoutIdMap.put(LayoutIds.write_review_bottom_sheet, LAYOUT_WRITEREVIEWBOTTOMSHEET);
  }

  /**
   * The returned list holds one further mapper. Its own layout table is consulted only through
   * that mapper, never through this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this class has the same simple name,
    // DataBinderMapperImpl. A new mapper instance is created on every call, so repeated calls
    // return lists with distinct instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This variant takes the root views as an array and checks the tag of the first view only. The
   * array is read only after the early checks have passed.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read; reading it first would throw
    // ArrayIndexOutOfBoundsException.
    if (views.length == 0) {
      return null;
    }
    // An unmapped id gives 0 from SparseIntArray.get, so layouts outside this table return null
    // here without any view being touched.
    if (layoutIdMap.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is fetched; the other elements of the array are not read.
    Object tag = views[0].getTag();
    // For a mapped layout, a missing tag is an error, and the method throws instead of returning
    // null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * This single-root variant builds a binding for every layout in the table. It goes from resource
   * id to local index, checks the tag, then creates the binding. Worked case: for fragment_bag,
   * layoutIdMap.get(LayoutIds.fragment_bag) gives 16, the first switch matches LAYOUT_FRAGMENTBAG,
   * the tag "layout/fragment_bag_0" passes and a BagBinding is returned.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This converts the resource id to a local index, with 0 for any id that was not put in the
    // static block.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // An index of 0 or less skips to the final return null without reading the view, so a null
    // view causes no failure for unmapped ids and a NullPointerException at getTag for mapped
    // ones.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case below. Each case expects it to equal a
      // String of the form layout/<name>_0 for that case's layout.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be matched to any case, so it fails with a
      // plain RuntimeException rather than with the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The first block covers indices 1 to 50. Each of its cases either returns or throws, so
      // control leaves this switch only for indices from 51 upward.
      switch(localizedLayoutId) {
        // In each case, equals is called on the literal, not on tag. A tag that is not a String
        // fails the test and throws IllegalArgumentException, not ClassCastException, and so does
        // a String with another suffix such as _1.
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            // The DataBindingComponent argument is not passed on; every binding in both blocks is
            // built with null as its component and the given view as its root.
            return new AddressBinding(null, view);
          }
          // The message names the layout the index belongs to and adds the received tag by string
          // concatenation, so a tag that is not a String appears as its toString value.
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        // Index 2 builds CheckoutActivityBindingImpl. fragment_checkout_delivery (18) builds
        // CheckoutBindingImpl and include_address_auto_match (41) builds CheckoutBinding2, so
        // these similarly named classes each belong to a different layout.
        case  LAYOUT_ACTIVITYCHECKOUT: {
          if ("layout/activity_checkout_0".equals(tag)) {
            return new CheckoutActivityBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainLayoutBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Index 4, activity_native_make_apayment, is matched by its full name, including the
        // joined "apayment" spelling that differs from the make_a_payment layouts at 32 to 34.
        case  LAYOUT_ACTIVITYNATIVEMAKEAPAYMENT: {
          if ("layout/activity_native_make_apayment_0".equals(tag)) {
            return new LoadingPaymentBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_make_apayment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new GuidelineBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Index 6 builds DeliveryOptionsBinding, while include_delivery_options (54) builds
        // DeliveryOptionsBinding2 in the second block. Each tag admits only its own class.
        case  LAYOUT_BOTTOMSHEETDELIVERYINFO: {
          if ("layout/bottom_sheet_delivery_info_0".equals(tag)) {
            return new DeliveryOptionsBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_delivery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCONTAINTER: {
          if ("layout/bottomsheet_containter_0".equals(tag)) {
            return new BottomSheetBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_containter is invalid. Received: " + tag);
        }
        // Index 8 builds ReviewsBinding2, and fragment_read_all_reviews (39) builds
        // ReviewsBinding, so the two review classes are reached through different tags.
        case  LAYOUT_BOTTOMSHEETFULLSINGLEREVIEW: {
          if ("layout/bottomsheet_full_single_review_0".equals(tag)) {
            return new ReviewsBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_full_single_review is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETINCOMPOSENONESTEDSCROLLVIEW: {
          if ("layout/bottomsheet_in_compose_no_nested_scroll_view_0".equals(tag)) {
            return new ComposeBottomSheetBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_in_compose_no_nested_scroll_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETREVIEWSORT: {
          if ("layout/bottomsheet_review_sort_0".equals(tag)) {
            return new SortOptionsBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_review_sort is invalid. Received: " + tag);
        }
        // empty_bag has no prefix in its name, and the tag literal likewise carries the bare name
        // between "layout/" and "_0".
        case  LAYOUT_EMPTYBAG: {
          if ("layout/empty_bag_0".equals(tag)) {
            return new EmptyBagBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for empty_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new AccountSettingsBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSCHANGE: {
          if ("layout/fragment_address_change_0".equals(tag)) {
            return new AddressListBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSMANUALDIALOG: {
          if ("layout/fragment_address_manual_dialog_0".equals(tag)) {
            return new CheckoutConfirmBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_manual_dialog is invalid. Received: " + tag);
        }
        // Index 15 builds AddressFormBinding2, while activity_address (1) builds AddressBinding
        // and fragment_address_change (13) builds AddressListBinding; each address layout has its
        // own class.
        case  LAYOUT_FRAGMENTADDRESSNEWOREDIT: {
          if ("layout/fragment_address_new_or_edit_0".equals(tag)) {
            return new AddressFormBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_new_or_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBAG: {
          if ("layout/fragment_bag_0".equals(tag)) {
            return new BagBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEINSPIRED: {
          if ("layout/fragment_be_inspired_0".equals(tag)) {
            return new RecyclerItemBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_be_inspired is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTDELIVERY: {
          if ("layout/fragment_checkout_delivery_0".equals(tag)) {
            return new CheckoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTORDERCONFIRMATION: {
          if ("layout/fragment_checkout_order_confirmation_0".equals(tag)) {
            return new OrderConfirmationBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_order_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTPAYMENT: {
          if ("layout/fragment_checkout_payment_0".equals(tag)) {
            return new CheckoutFragmentBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_payment is invalid. Received: " + tag);
        }
        // Index 21 builds CloseAccountBinding2, and item_close_account_guidance (80) builds
        // CloseAccountBinding in the second block.
        case  LAYOUT_FRAGMENTCLOSEACCOUNT: {
          if ("layout/fragment_close_account_0".equals(tag)) {
            return new CloseAccountBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_close_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYPDP: {
          if ("layout/fragment_delivery_pdp_0".equals(tag)) {
            return new DeliveryPageBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_pdp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEFORMATPAGE: {
          if ("layout/fragment_free_format_page_0".equals(tag)) {
            return new FreeFormatListBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_format_page is invalid. Received: " + tag);
        }
        // The class paired with a layout is the one named in its case, whatever the names suggest.
        // fragment_home builds ReviewPromptBinding, and fragment_homefeed (25) builds
        // HomeFragmentBinding.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new ReviewPromptBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFEED: {
          if ("layout/fragment_homefeed_0".equals(tag)) {
            return new HomeFragmentBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homefeed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFLUENCER: {
          if ("layout/fragment_influencer_0".equals(tag)) {
            return new ProductListBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_influencer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINNERLEVELCATEGORIES: {
          if ("layout/fragment_inner_level_categories_0".equals(tag)) {
            return new CategoriesLoadingBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inner_level_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTY: {
          if ("layout/fragment_loyalty_0".equals(tag)) {
            return new LoyaltyCardBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYFAQ: {
          if ("layout/fragment_loyalty_faq_0".equals(tag)) {
            return new LoyaltyFaqBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYSIGNIN: {
          if ("layout/fragment_loyalty_sign_in_0".equals(tag)) {
            return new LoyaltySignInBannerBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_sign_in is invalid. Received: " + tag);
        }
        // Index 31 builds FrameBindingImpl, and activity_main (3) builds MainLayoutBinding2; the
        // two main layouts share no binding class.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FrameBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // Indices 32 to 34 and other_amount (35) cover the make-a-payment fragments; each has its
        // own class, from MakePaymentOptionsBinding through MakePaymentAmountBinding.
        case  LAYOUT_FRAGMENTMAKEAPAYMENTCHOOSEAMOUNT: {
          if ("layout/fragment_make_a_payment_choose_amount_0".equals(tag)) {
            return new MakePaymentOptionsBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_a_payment_choose_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKEAPAYMENTPAYMENTMETHOD: {
          if ("layout/fragment_make_a_payment_payment_method_0".equals(tag)) {
            return new MakePaymentBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_a_payment_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKEAPAYMENTSUCCESSFUL: {
          if ("layout/fragment_make_a_payment_successful_0".equals(tag)) {
            return new ThankYouPaymentBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_a_payment_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERAMOUNT: {
          if ("layout/fragment_other_amount_0".equals(tag)) {
            return new MakePaymentAmountBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_amount is invalid. Received: " + tag);
        }
        // Index 36 builds ProductDetailBinding, and include_pdp_bottom_options (75) builds
        // ProductDetailsBinding, whose name differs by a single letter.
        case  LAYOUT_FRAGMENTPRODUCTDETAILSPAGE: {
          if ("layout/fragment_product_details_page_0".equals(tag)) {
            return new ProductDetailBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLISTPAGE: {
          if ("layout/fragment_product_list_page_0".equals(tag)) {
            return new ProductsScreenBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSEARCH: {
          if ("layout/fragment_product_search_0".equals(tag)) {
            return new ProductSearchBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADALLREVIEWS: {
          if ("layout/fragment_read_all_reviews_0".equals(tag)) {
            return new ReviewsBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_read_all_reviews is invalid. Received: " + tag);
        }
        // Index 40, the last fragment_ layout, is followed by the include_ group at 41.
        case  LAYOUT_FRAGMENTSHOPPAGE: {
          if ("layout/fragment_shop_page_0".equals(tag)) {
            return new CategoriesBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_page is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEADDRESSAUTOMATCH: {
          if ("layout/include_address_auto_match_0".equals(tag)) {
            return new CheckoutBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for include_address_auto_match is invalid. Received: " + tag);
        }
        // Index 42 builds ProductTextBinding for include_address_confirmed_box; as elsewhere, the
        // case decides the class.
        case  LAYOUT_INCLUDEADDRESSCONFIRMEDBOX: {
          if ("layout/include_address_confirmed_box_0".equals(tag)) {
            return new ProductTextBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for include_address_confirmed_box is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEADDRESSMANUALINPUT: {
          if ("layout/include_address_manual_input_0".equals(tag)) {
            return new AddressManualInputBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for include_address_manual_input is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHECKOUTDELIVERYMETHOD: {
          if ("layout/include_checkout_delivery_method_0".equals(tag)) {
            return new CheckoutDeliveryMethodBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for include_checkout_delivery_method is invalid. Received: " + tag);
        }
        // Indices 45 to 47 are three variants of the checkout input box. Each variant builds a
        // different class: CardNumberBinding, CvvBinding and TextFieldBinding.
        case  LAYOUT_INCLUDECHECKOUTINPUTBOX: {
          if ("layout/include_checkout_input_box_0".equals(tag)) {
            return new CardNumberBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for include_checkout_input_box is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHECKOUTINPUTBOXCVV: {
          if ("layout/include_checkout_input_box_cvv_0".equals(tag)) {
            return new CvvBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for include_checkout_input_box_cvv is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHECKOUTINPUTBOXSHORTER: {
          if ("layout/include_checkout_input_box_shorter_0".equals(tag)) {
            return new TextFieldBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for include_checkout_input_box_shorter is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHECKOUTPAYMENTMETHOD: {
          if ("layout/include_checkout_payment_method_0".equals(tag)) {
            return new PaymentMethodBinding2(null, view);
          }
          throw new IllegalArgumentException("The tag for include_checkout_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECURRENTBALANCEINFO: {
          if ("layout/include_current_balance_info_0".equals(tag)) {
            return new AmountTextBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for include_current_balance_info is invalid. Received: " + tag);
        }
        // Index 50 is the last case of the first block; index 51 and beyond are matched only in
        // the second switch.
        case  LAYOUT_INCLUDEDELIVERYCCMAPDETAILS: {
          if ("layout/include_delivery_cc_map_details_0".equals(tag)) {
            return new MapInfoBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for include_delivery_cc_map_details is invalid. Received: " + tag);
        }
      }
      // ids above 50 are handled in a second block of cases
      if(localizedLayoutId > 50) {
        // For any index taken from the table, the test above is always true here, because indices
        // 1 to 50 have already returned or thrown. Worked case: view_loading maps to 95, falls out
        // of the first switch, passes 95 > 50 and reaches LAYOUT_VIEWLOADING in this switch.
        switch(localizedLayoutId) {
          // Cases here follow the same pattern as the first block: an exact literal match returns
          // a new binding, and anything else throws IllegalArgumentException naming the layout.
          case  LAYOUT_INCLUDEDELIVERYCCTOP: {
            if ("layout/include_delivery_cc_top_0".equals(tag)) {
              return new CreditCardPostcodeBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_delivery_cc_top is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEDELIVERYCLICKANDCOLLECT: {
            if ("layout/include_delivery_click_and_collect_0".equals(tag)) {
              return new DeliveryCcTabsBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_delivery_click_and_collect is invalid. Received: " + tag);
          }
          // Index 53 builds CreditCardNextDayBinding, and include_delivery_cc_top (51) builds
          // CreditCardPostcodeBinding; both belong to the delivery layouts despite the credit-card
          // class names.
          case  LAYOUT_INCLUDEDELIVERYNEXTDAYCC: {
            if ("layout/include_delivery_next_day_cc_0".equals(tag)) {
              return new CreditCardNextDayBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_delivery_next_day_cc is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEDELIVERYOPTIONS: {
            if ("layout/include_delivery_options_0".equals(tag)) {
              return new DeliveryOptionsBinding2(null, view);
            }
            throw new IllegalArgumentException("The tag for include_delivery_options is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEERRORBOX: {
            if ("layout/include_error_box_0".equals(tag)) {
              return new ErrorBoxBindingImpl(null, view);
            }
            throw new IllegalArgumentException("The tag for include_error_box is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEFILTEROPTIONSVIEW: {
            if ("layout/include_filter_options_view_0".equals(tag)) {
              return new RefineDrawerBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_filter_options_view is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEINFOBOX: {
            if ("layout/include_info_box_0".equals(tag)) {
              return new InfoTextBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_info_box is invalid. Received: " + tag);
          }
          // Indices 58 and 59 are the two payment checkboxes: the gpay checkbox builds
          // PayNowGpayBinding and the pay-by-card checkbox builds PayByCardBinding.
          case  LAYOUT_INCLUDELAYOUTGPAYCHECKBOX: {
            if ("layout/include_layout_gpay_checkbox_0".equals(tag)) {
              return new PayNowGpayBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_layout_gpay_checkbox is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDELAYOUTPAYBYCARDCHECKBOX: {
            if ("layout/include_layout_pay_by_card_checkbox_0".equals(tag)) {
              return new PayByCardBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_layout_pay_by_card_checkbox is invalid. Received: " + tag);
          }
          // Indices 60 to 62 are the make_a_payment includes. They build PaymentOptionsBinding,
          // CreditSummaryBinding and BalanceBinding in that order, so the class for each is found
          // only by its index.
          case  LAYOUT_INCLUDEMAKEAPAYMENTAMOUNT: {
            if ("layout/include_make_a_payment_amount_0".equals(tag)) {
              return new PaymentOptionsBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_make_a_payment_amount is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEMAKEAPAYMENTBALANCE: {
            if ("layout/include_make_a_payment_balance_0".equals(tag)) {
              return new CreditSummaryBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_make_a_payment_balance is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEMAKEAPAYMENTPAYBUTTON: {
            if ("layout/include_make_a_payment_pay_button_0".equals(tag)) {
              return new BalanceBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_make_a_payment_pay_button is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEMINIMUMPAYMENTINFO: {
            if ("layout/include_minimum_payment_info_0".equals(tag)) {
              return new ItemNotEligibleBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_minimum_payment_info is invalid. Received: " + tag);
          }
          // Indices 64 and 65 are the new and saved billing-address includes, built as
          // BillingAddressBinding and SavedBillAddressBinding.
          case  LAYOUT_INCLUDEPAYMENTBILLINGADDRESSNEW: {
            if ("layout/include_payment_billing_address_new_0".equals(tag)) {
              return new BillingAddressBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_billing_address_new is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPAYMENTBILLINGADDRESSSAVED: {
            if ("layout/include_payment_billing_address_saved_0".equals(tag)) {
              return new SavedBillAddressBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_billing_address_saved is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPAYMENTCARD: {
            if ("layout/include_payment_card_0".equals(tag)) {
              return new PaymentCardsFormBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_card is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPAYMENTCARDDETAILS: {
            if ("layout/include_payment_card_details_0".equals(tag)) {
              return new PaymentCardDetailsBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_card_details is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPAYMENTCREDIT: {
            if ("layout/include_payment_credit_0".equals(tag)) {
              return new PaymentCreditBindingImpl(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_credit is invalid. Received: " + tag);
          }
          // Index 69 builds CreditArrearsBinding2 and index 70 builds CreditArrearsBinding, so the
          // outer arrears layout and its content layout use different classes.
          case  LAYOUT_INCLUDEPAYMENTCREDITARREARS: {
            if ("layout/include_payment_credit_arrears_0".equals(tag)) {
              return new CreditArrearsBinding2(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_credit_arrears is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPAYMENTCREDITARREARSCONTENT: {
            if ("layout/include_payment_credit_arrears_content_0".equals(tag)) {
              return new CreditArrearsBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_credit_arrears_content is invalid. Received: " + tag);
          }
          // Indices 71 to 73 are the credit variants, exist_full, exist_part and new, built as
          // TitleSubtitleBinding, CreditPartBinding and PaymentCreditNewBinding.
          case  LAYOUT_INCLUDEPAYMENTCREDITEXISTFULL: {
            if ("layout/include_payment_credit_exist_full_0".equals(tag)) {
              return new TitleSubtitleBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_credit_exist_full is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPAYMENTCREDITEXISTPART: {
            if ("layout/include_payment_credit_exist_part_0".equals(tag)) {
              return new CreditPartBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_credit_exist_part is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPAYMENTCREDITNEW: {
            if ("layout/include_payment_credit_new_0".equals(tag)) {
              return new PaymentCreditNewBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_credit_new is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPAYMENTNEWCARD: {
            if ("layout/include_payment_new_card_0".equals(tag)) {
              return new NewCardBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_payment_new_card is invalid. Received: " + tag);
          }
          // Index 75 builds ProductDetailsBinding, which is not the ProductDetailBinding used for
          // fragment_product_details_page (36).
          case  LAYOUT_INCLUDEPDPBOTTOMOPTIONS: {
            if ("layout/include_pdp_bottom_options_0".equals(tag)) {
              return new ProductDetailsBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_pdp_bottom_options is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPHONECALL: {
            if ("layout/include_phone_call_0".equals(tag)) {
              return new ActionButtonBinding3(null, view);
            }
            throw new IllegalArgumentException("The tag for include_phone_call is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPROMOAPPLIED: {
            if ("layout/include_promo_applied_0".equals(tag)) {
              return new PromoBindingImpl(null, view);
            }
            throw new IllegalArgumentException("The tag for include_promo_applied is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEREVIEWIMAGERECYCLER: {
            if ("layout/include_review_image_recycler_0".equals(tag)) {
              return new CustomerImagesBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_review_image_recycler is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDESEEALLFILTER: {
            if ("layout/include_see_all_filter_0".equals(tag)) {
              return new RefinementSeeAllBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for include_see_all_filter is invalid. Received: " + tag);
          }
          // Indices 80 to 82 are the close-account item layouts; each builds a different class
          // from the CloseAccountBinding2 used by fragment_close_account.
          case  LAYOUT_ITEMCLOSEACCOUNTGUIDANCE: {
            if ("layout/item_close_account_guidance_0".equals(tag)) {
              return new CloseAccountBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_close_account_guidance is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCLOSEACCOUNTOUTSTANDINGCREDIT: {
            if ("layout/item_close_account_outstanding_credit_0".equals(tag)) {
              return new PaymentPromptBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_close_account_outstanding_credit is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCLOSEACCOUNTTEXT: {
            if ("layout/item_close_account_text_0".equals(tag)) {
              return new TitleBodyBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_close_account_text is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTINUETOPAYMENT: {
            if ("layout/item_continue_to_payment_0".equals(tag)) {
              return new CheckoutSummaryBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_continue_to_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDELIVERYPROMOTIONSLOT: {
            if ("layout/item_delivery_promotion_slot_0".equals(tag)) {
              return new DeliveryPromoBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_delivery_promotion_slot is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFLOATINGADDRESSBAR: {
            if ("layout/item_floating_address_bar_0".equals(tag)) {
              return new FloatingChangeAddressBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_floating_address_bar is invalid. Received: " + tag);
          }
          // Index 86 builds PayWithGooglePayBinding for the choose-amount continue item, while the
          // two pay_with_ layouts at 93 and 94 build other classes.
          case  LAYOUT_ITEMMAKEAPAYMENTCHOOSEAMOUNTCONTINUE: {
            if ("layout/item_make_a_payment_choose_amount_continue_0".equals(tag)) {
              return new PayWithGooglePayBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_make_a_payment_choose_amount_continue is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROMOBANNER: {
            if ("layout/item_promo_banner_0".equals(tag)) {
              return new SinglePromoBindingImpl(null, view);
            }
            throw new IllegalArgumentException("The tag for item_promo_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMREADREVIEWS: {
            if ("layout/item_read_reviews_0".equals(tag)) {
              return new ReviewSummaryBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_read_reviews is invalid. Received: " + tag);
          }
          // Index 89 (child) builds ReviewRatingBinding and index 90 (parent) builds
          // ReviewStarsPercentageBinding.
          case  LAYOUT_ITEMREVIEWSSTARSPERCENTAGECHILD: {
            if ("layout/item_reviews_stars_percentage_child_0".equals(tag)) {
              return new ReviewRatingBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_reviews_stars_percentage_child is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMREVIEWSSTARSPERCENTAGEPARENT: {
            if ("layout/item_reviews_stars_percentage_parent_0".equals(tag)) {
              return new ReviewStarsPercentageBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_reviews_stars_percentage_parent is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSPLITBAGHEADER: {
            if ("layout/item_split_bag_header_0".equals(tag)) {
              return new SplitBagMessageBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for item_split_bag_header is invalid. Received: " + tag);
          }
          case  LAYOUT_NEWREVIEWSBOTTOMSHEET: {
            if ("layout/new_reviews_bottom_sheet_0".equals(tag)) {
              return new ReviewsBottomSheetBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for new_reviews_bottom_sheet is invalid. Received: " + tag);
          }
          // Indices 93 and 94 differ in their tag literals by one underscore, and each literal
          // must match its layout's name exactly to pass.
          case  LAYOUT_PAYWITHGOOGLEPAYPLAINBUTTON: {
            if ("layout/pay_with_google_pay_plain_button_0".equals(tag)) {
              return new ClickableBindingImpl(null, view);
            }
            throw new IllegalArgumentException("The tag for pay_with_google_pay_plain_button is invalid. Received: " + tag);
          }
          case  LAYOUT_PAYWITHGOOGLEPAYBUTTON: {
            if ("layout/pay_with_googlepay_button_0".equals(tag)) {
              return new RelativeLayoutDataBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for pay_with_googlepay_button is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWLOADING: {
            if ("layout/view_loading_0".equals(tag)) {
              return new LoadingBannerBinding(null, view);
            }
            throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
          }
          // Index 96 is the final case; no index above it is put in the table, so no third block
          // is needed.
          case  LAYOUT_WRITEREVIEWBOTTOMSHEET: {
            if ("layout/write_review_bottom_sheet_0".equals(tag)) {
              return new WriteReviewBinding2(null, view);
            }
            throw new IllegalArgumentException("The tag for write_review_bottom_sheet is invalid. Received: " + tag);
          }
        }
      }
    }
    // This line is reached only when the index was 0 or less, meaning the resource id is not in
    // layoutIdMap. Returning null signals that this class has no binding for the id, which is
    // different from the exceptions thrown for a mapped layout with a bad tag.
    return null;
  }

  /** The layout id for a root tag "layout/<name>_0", or 0 when the tag names none of this app's layouts. */
  @Override
  public final int getLayoutId(String tag) {
    // Tags that are null, lack the "layout/" prefix or lack the "_0" suffix return 0 without any
    // reflection. Any string that passes both checks is at least 9 characters long, because the
    // prefix and suffix cannot overlap, so the substring below never gets a negative range.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The 7-character prefix and the 2-character suffix are removed, and the int field of that
      // name is read from LayoutIds. For example, "layout/fragment_bag_0" becomes "fragment_bag",
      // which gives LayoutIds.fragment_bag. getInt(null) reads the field statically, and the code
      // elsewhere also uses these fields as static members.
      int layoutId = LayoutIds.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field found by reflection counts only if its id is also in layoutIdMap. A LayoutIds
      // field with no put above yields 0, so this method accepts exactly the layouts that
      // getDataBinder can bind.
      return layoutIdMap.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, raised for a name that LayoutIds lacks, and IllegalAccessException
      // are both ReflectiveOperationExceptions and end here as 0. This includes "layout/_0", whose
      // stripped name is empty.
      return 0;
    }
  }

  /** The app's bindings name no variables of their own beyond the base adapters' BR. */
  @Override
  public final String convertBrIdToString(int localId) {
    // localId is not read; the result is null for every id, including ids from the base adapters,
    // because this class keeps no table from id to name.
    return null;
  }
}

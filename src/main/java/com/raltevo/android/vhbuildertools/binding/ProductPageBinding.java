/*
 * Abstract data binding for the product detail page. It holds the page's views and four included
 * section bindings as final fields, plus four bindable variables whose setters are abstract. On
 * top of that it offers a second set of names: setViewModel and setLayoutConfiguration forward to
 * the abstract setters, and many getters return the same fields, so several names can reach one
 * view. The write-review getters read through writeReviewSheet, which must be assigned first, and
 * getActionsLayout builds a fresh PageActions whose fields are read from the bindings at that
 * moment.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltevo.android.vhbuildertools.productdetail.ProductViewModel;

import java.util.HashMap;

import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView;
import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredProductCarouselView;
import uk.co.ralvavio.nbrownapp.ui.PDPSelectorButton;

public abstract class ProductPageBinding extends androidx.databinding.ViewDataBinding {
    public static final int BINDING_VERSION = 0;
    /**
     * Final view fields, filled once in the constructor and never reassigned.
     */
    public final NestedScrollView scrollContainer;
    public final CardView cardContainer;
    public final CardView cardFooter;
    public final ConstraintLayout productInfoLayout;
    public final ProductCarouselView productCarousel;
    public final BeInspiredProductCarouselView beInspiredCarousel;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final TextView badgeText;
    public final LinearLayoutCompat linearContainer;
    public final ConstraintLayout layoutSectionTwo;
    public final ConstraintLayout layoutSectionFour;
    public final ConstraintLayout layoutSectionSix;
    public final AppCompatImageView iconPrimary;
    public final LinearLayout linearFooter;
    public final TextView footerText;
    public final ComposeView composeFooter;
    public final ComposeView composeBanner;
    public final AppCompatImageView iconSecondary;
    public final AppCompatTextView detailText;
    public final AppCompatTextView captionText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView hintText;
    public final AppCompatTextView bodyText;
    public final ConstraintLayout layoutSectionThree;
    public final ComposeView composeHeader;
    public final ConstraintLayout layoutSectionOne;
    public final AppCompatImageView chevronIcon;
    public final TextView labelText;
    public final AppCompatImageView arrowIconOne;
    public final ConstraintLayout layoutSectionFive;
    public final LinearLayoutCompat linearSecondary;
    public final RelativeLayout relativeContainer;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final View rootDivider;
    public final View spacerView;
    public final PDPSelectorButton selectorButtonPrimary;
    public final PDPSelectorButton selectorButtonSecondary;
    /**
     * Included section bindings; the accessors below use other names for them, for example
     * priceSection serves as the reviews section and ratingsSection as the reviews header.
     */
    public final ProductReviewSummaryBinding promoSection;
    public final BaseBinding ratingsSection;
    public final ConstraintRootBinding reviewsSummary;
    public final CheckoutBinding priceSection;
    public final ProgressBar loadingSpinner;
    public final ProgressBar progressBarOne;
    public final ProgressBar progressBarTwo;
    public final RecyclerView recyclerCarousel;
    public final ShimmerFrameLayout shimmerOne;
    public final ShimmerFrameLayout shimmerTwo;
    public final ShimmerFrameLayout shimmerThree;
    public final ShimmerFrameLayout shimmerFour;
    public final ShimmerFrameLayout shimmerFive;
    public final ShimmerFrameLayout shimmerSix;
    public final ShimmerFrameLayout shimmerSeven;
    public Boolean mIsError;
    public Boolean mIsLoading;
    /**
     * Raw HashMap with no type arguments, so entries come out as Object.
     */
    public HashMap mSelectedOptions;
    public ProductViewModel pageState;

    /**
     * Passes the binding component, root and count of observed fields to ViewDataBinding, then
     * stores views by position; the fields and the parameter list do not line up one to one.
     */
    public ProductPageBinding(Object bindingComponent, View root, int localFieldCount, BeInspiredProductCarouselView beInspiredCarousel, ConstraintLayout productInfoLayout, PDPSelectorButton selectorButtonPrimary, PDPSelectorButton selectorButtonSecondary, View dividerTop, View dividerBottom, AppCompatImageView iconImage, CardView cardContainer, ConstraintLayout cl, ConstraintLayout layoutSectionOne, ConstraintLayout layoutSectionTwo, ConstraintLayout layoutSectionThree, ConstraintLayout layoutSectionFive, ComposeView composeHeader, View spacerView, ConstraintLayout layoutSectionFour, ConstraintLayout layoutSectionFive2, ConstraintLayout layoutSectionSix, AppCompatImageView chevronIcon, ConstraintLayout loadingSpinner, ProgressBar imageView2, AppCompatImageView imageView1, AppCompatImageView iconPrimary, AppCompatImageView imageView3, AppCompatImageView iconSecondary, AppCompatImageView arrowIconOne, ConstraintRootBinding reviewsSummary, BaseBinding ratingsSection, LinearLayoutCompat linearContainer, CheckoutBinding priceSection, ProductReviewSummaryBinding promoSection, RelativeLayout relativeContainer, LinearLayout linearFooter, NestedScrollView scrollContainer, ProgressBar progressBarOne, ProgressBar progressBarTwo, CardView cardFooter, LinearLayoutCompat loadingContainer, LinearLayoutCompat linearSecondary, RecyclerView recyclerCarousel, ShimmerFrameLayout shimmerOne, ShimmerFrameLayout shimmerTwo, ShimmerFrameLayout shimmerThree, ShimmerFrameLayout shimmerFour, ShimmerFrameLayout shimmerFive, ShimmerFrameLayout shimmerSix, ShimmerFrameLayout shimmerSeven, ComposeView composeBanner, View dividerMiddle, ProductCarouselView productCarousel, ComposeView composeFooter, AppCompatTextView textView1, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView textView2, TextView badgeText, TextView textView3, AppCompatTextView captionText, AppCompatTextView hintText, AppCompatTextView detailText, AppCompatTextView bodyText, TextView labelText, TextView footerText, View rootDivider) {
        super(bindingComponent, root, localFieldCount);
        this.beInspiredCarousel = beInspiredCarousel;
        this.productInfoLayout = productInfoLayout;
        this.selectorButtonPrimary = selectorButtonPrimary;
        this.selectorButtonSecondary = selectorButtonSecondary;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.iconImage = iconImage;
        this.cardContainer = cardContainer;
        this.layoutSectionOne = layoutSectionOne;
        this.layoutSectionTwo = layoutSectionTwo;
        this.layoutSectionThree = layoutSectionThree;
        this.composeHeader = composeHeader;
        this.spacerView = spacerView;
        this.layoutSectionFour = layoutSectionFour;
        // The field takes the layoutSectionFive2 argument; callers must pass the view they want
        // here in that position.
        this.layoutSectionFive = layoutSectionFive2;
        this.layoutSectionSix = layoutSectionSix;
        this.chevronIcon = chevronIcon;
        // loadingSpinner is a ProgressBar field, so it is filled from the ProgressBar argument
        // imageView2 rather than from the ConstraintLayout argument of the same name.
        this.loadingSpinner = imageView2;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.arrowIconOne = arrowIconOne;
        this.reviewsSummary = reviewsSummary;
        this.ratingsSection = ratingsSection;
        this.linearContainer = linearContainer;
        this.priceSection = priceSection;
        this.promoSection = promoSection;
        this.relativeContainer = relativeContainer;
        this.linearFooter = linearFooter;
        this.scrollContainer = scrollContainer;
        this.progressBarOne = progressBarOne;
        this.progressBarTwo = progressBarTwo;
        this.cardFooter = cardFooter;
        this.linearSecondary = linearSecondary;
        this.recyclerCarousel = recyclerCarousel;
        this.shimmerOne = shimmerOne;
        this.shimmerTwo = shimmerTwo;
        this.shimmerThree = shimmerThree;
        this.shimmerFour = shimmerFour;
        this.shimmerFive = shimmerFive;
        this.shimmerSix = shimmerSix;
        this.shimmerSeven = shimmerSeven;
        this.composeBanner = composeBanner;
        this.dividerMiddle = dividerMiddle;
        this.productCarousel = productCarousel;
        this.composeFooter = composeFooter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeText = badgeText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.detailText = detailText;
        this.bodyText = bodyText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.rootDivider = rootDivider;
    }

    /**
     * setIsError, setIsLoading, setSelectedOptions and setPageState are abstract; the alias
     * setters setLayoutConfiguration and setViewModel reach the last two.
     */
    public abstract void setIsError(Boolean mIsError);

    public abstract void setIsLoading(Boolean mIsLoading);

    public abstract void setSelectedOptions(HashMap mSelectedOptions);

    public abstract void setPageState(ProductViewModel pageState);

    /** Whether the page reads and writes reviews (the reviewsRead and reviewsWrite flags). */
    public Boolean mReviewsReadEnabled;
    public Boolean mReviewsWriteEnabled;

    // The legacy product page (productdetail/ProductDetailsFragment) reads these views and
    // variables under its own names.
    public void setViewModel(ProductViewModel viewModel) { setPageState(viewModel); }
    /**
     * Forwards to setSelectedOptions, so the layout configuration map and the selected options are
     * one variable.
     */
    public void setLayoutConfiguration(HashMap layoutConfiguration) { setSelectedOptions(layoutConfiguration); }
    /**
     * These two setters only store the flag; they request no rebind and notify no property change.
     */
    public void setReviewsReadEnabled(Boolean enabled) { mReviewsReadEnabled = enabled; }
    public void setReviewsWriteEnabled(Boolean enabled) { mReviewsWriteEnabled = enabled; }
    /**
     * Reviews stay hidden unless the read flag is exactly Boolean.TRUE: null gives !false, which
     * is true, and FALSE gives true as well; the write flag plays no part.
     */
    public Boolean getHideReviews() { return !Boolean.TRUE.equals(mReviewsReadEnabled); }
    /**
     * The getters from here to getProductDetailsLink each return a stored field under the page's
     * name, without building anything.
     */
    public RecyclerView getRvProductImages() { return recyclerCarousel; }
    /**
     * The single image is iconImage, while the gallery overlay is iconSecondary; neither getter
     * uses iconPrimary.
     */
    public AppCompatImageView getIvSingleImage() { return iconImage; }
    public AppCompatImageView getImageGalleryOverlay() { return iconSecondary; }
    /**
     * This is the same button getReviewsLink returns, so both names reach one view.
     */
    public PDPSelectorButton getBtnSelectColor() { return selectorButtonPrimary; }
    /**
     * productInfoLayout is both the add-to-bag container and PageActions.addToBagButton.
     */
    public ConstraintLayout getAddToBagContainer() { return productInfoLayout; }
    /**
     * cardFooter is also returned by getDetailsLayout.
     */
    public CardView getBannerContainer() { return cardFooter; }
    public View getBannerDivider() { return dividerMiddle; }
    /**
     * The three Compose views cross over: getComposeDescription returns composeHeader,
     * getComposeProductInfo returns composeFooter and getComposeTopSection returns composeBanner,
     * so match by getter, not by field name.
     */
    public ComposeView getComposeDescription() { return composeHeader; }
    public ComposeView getComposeProductInfo() { return composeFooter; }
    public ComposeView getComposeTopSection() { return composeBanner; }
    /**
     * labelText is a plain TextView, so the return type is TextView rather than the AppCompat
     * type.
     */
    public TextView getProductDetailsLink() { return labelText; }
    /** The bottom options' description row (hidden for PIM products, whose description shows in Compose). */
    public ConstraintLayout getProductDetailsButton() { return ratingsSection.middleLayout; }
    // The page gives these two its colour (3) and size (4) click codes: they are the selector buttons.
    public PDPSelectorButton getReviewsLink() { return selectorButtonPrimary; }
    public PDPSelectorButton getRatingLayout() { return selectorButtonSecondary; }
    /** The write-review sheet (write_review_bottom_sheet), set by the page when it inflates both. */
    public WriteReviewBinding writeReviewSheet;
    // Codes 5 and 9 write a review: the write-review card (shown with the hint) and the sheet's title;
    // 10 and 12 close the sheet: its handle and its title bar.
    public CardView getDetailsLayout() { return cardFooter; }
    /**
     * These three read through writeReviewSheet and its summaryInclude, so calling them before the
     * page assigns the sheet throws NullPointerException.
     */
    public View getDeliveryInfoLayout() { return writeReviewSheet.summaryInclude.titleView; }
    public View getReturnsLayout() { return writeReviewSheet.summaryInclude.bottomsheetScrollHandle; }
    /**
     * Returns the root view of the sheet's summary include rather than a child of it.
     */
    public View getAllReviewsButton() { return writeReviewSheet.summaryInclude.root; }
    /** The floating add to bag (footer mode, floating_btn_add_to_bag; code 20) and the delivery supplement bar (large item info, code 21). */
    public ConstraintLayout getFloatingAddToBagButton() { return layoutSectionSix; }
    /**
     * spacerView doubles as the delivery supplement bar and is typed as a plain View.
     */
    public View getDeliverySupplementBar() { return spacerView; }
    /**
     * hintText is typed AppCompatTextView, so the write-review button is a text view, not a
     * Button.
     */
    public AppCompatTextView getWriteReviewButton() { return hintText; }
    /**
     * The seven shimmer getters map one to one onto shimmerOne through shimmerSeven, in that
     * order.
     */
    public ShimmerFrameLayout getSelectorShimmer() { return shimmerOne; }
    public ShimmerFrameLayout getDescriptionShimmer() { return shimmerTwo; }
    public ShimmerFrameLayout getImagesShimmer() { return shimmerThree; }
    public ShimmerFrameLayout getPriceShimmer() { return shimmerFour; }
    public ShimmerFrameLayout getTitleShimmer() { return shimmerFive; }
    public ShimmerFrameLayout getDeliveryShimmer() { return shimmerSix; }
    public ShimmerFrameLayout getRatingShimmer() { return shimmerSeven; }

    /** The read-reviews section (its see-all button, images, ratings). */
    public CheckoutBinding getReviewsSection() { return priceSection; }
    /**
     * This is the same binding getReviewsSection returns: two names for one read-reviews include.
     */
    public CheckoutBinding getLayoutReadReview() { return priceSection; }
    /** The reviews header (its title and review count). */
    public BaseBinding getProductHeader() { return ratingsSection; }
    /**
     * This is the same binding getProductHeader returns.
     */
    public BaseBinding getReviewsHeaderLayout() { return ratingsSection; }
    /** The delivery promotion slot (item_delivery_promotion_slot). */
    public ConstraintRootBinding getDeliveryPromoLayout() { return reviewsSummary; }
    /**
     * The page's actions: add to bag is the page's own button (btn_add_to_bag), the others the bottom
     * options' rows (include_pdp_bottom_options), each the row whose PdpClickListener code the page
     * gives that name: size guide (22), delivery and returns (0), reviews (1) and reviews expanded (2).
     */
    public PageActions getActionsLayout() { return new PageActions(); }

    /**
     * The class is inner rather than static, so its initialisers read the outer binding. They run
     * on each getActionsLayout call, which also repeats the findViewById search every time.
     */
    public final class PageActions {
        /**
         * Add to bag is productInfoLayout, the same view getAddToBagContainer returns.
         */
        public final View addToBagButton = productInfoLayout;
        /**
         * The next four come from the ratingsSection include, the same binding getProductHeader
         * returns.
         */
        public final View saveButton = ratingsSection.actionLayout;
        /**
         * sizeButton is topLayout and sizeGuideButton is bottomLayout of that same include.
         */
        public final View sizeButton = ratingsSection.topLayout;
        public final View sizeGuideButton = ratingsSection.bottomLayout;
        /**
         * The wishlist lookup after this searches the whole page root and yields null if no view
         * has the id, so callers must check it.
         */
        public final View deliveryButton = ratingsSection.footerLayout;
        /** The wish list heart and its label (cl_wishlist_icon; the binding keeps no field for it). */
        public final View wishlistButton = getRoot().findViewById(com.raltevo.android.vhbuildertools.resources3.ResourceIds.cl_wishlist_icon);
    }
}

/*
 * Holds the LiveData a product details screen observes, along with static helpers for building
 * description sections and deciding whether a description exists. Two remote config flags and the
 * floating add to bag threshold are read once, when the view model is constructed. sku and
 * productNumber are lateinit, so loadZaldeNex and updateWishListState can only run after they have
 * been assigned. ZaldeNex results are handed to a ZaldeNexCallback built around this view model.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import details.DetailsSection
import extensions.isFeatureEnabled
import models.ProductDetails
import zaldenex.ZaldeNexWrapper
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsService
import uk.co.ralvavio.nbrownapp.helpers.HtmlTextHelper
import uk.co.ralvavio.nbrownapp.helpers.ProductDetailsFormatter
import uk.co.ralvavio.nbrownapp.helpers.ProductDetailsHelper
import uk.co.ralvavio.nbrownapp.helpers.ProductDetailsMapper
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListItemHelper
import uk.co.ralvavio.nbrownapp.network.repositories.ProductDetailsRepository
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigProvider

class ProductDetailsPageViewModel(private val analyticsService: AnalyticsService) : ViewModel() {

    companion object {
        const val UNSET_INDEX = 0
        /**
         * Null html adds nothing; otherwise the HTML is converted to styled text and appended to
         * the caller's list as a DetailsSection built with the constant 2.
         */
        fun addDescriptionSection(html: String?, sections: ArrayList<DetailsSection>) {
            html?.let { content ->
                val spannedText: Spanned = HtmlTextHelper.fromHtml(content)
                sections.add(
                    DetailsSection(
                        2,
                        spannedText
                    )
                )
            }
        }

        fun hasDescription(product: ProductDetails?): Boolean {
            // When this remote flag is off, no description is reported, whatever the product
            // holds.
            if (!RemoteConfigProvider.isFeatureEnabled("feature_pdp_1_5_description")) {
                return false
            }
            // Returns true if any of description, features or specifications is non-empty; a null
            // product makes all three null and gives false.
            return !(product?.description.isNullOrEmpty() &&
                product?.features.isNullOrEmpty() &&
                product?.specifications.isNullOrEmpty())
        }
    }

    private val productRepository: ProductDetailsRepository = ProductDetailsRepository()

    private lateinit var productDetailsMapper: ProductDetailsMapper

    private lateinit var productDetailsHelper: uk.co.ralvavio.nbrownapp.helpers.ProductDetailsFormatter
    private val detailsHelper: uk.co.ralvavio.nbrownapp.helpers.ProductDetailsHelper = uk.co.ralvavio.nbrownapp.helpers.ProductDetailsHelper()
    private lateinit var sku: String
    private lateinit var productNumber: String

    private val wishListRepository: WishListItemHelper = WishListItemHelper.getInstance()

    /**
     * Read once at construction, so later remote config changes do not affect this instance.
     */
    private var isZaldeNexEnabled: Boolean = RemoteConfigProvider.isFeatureEnabled("feature_zaldenex_enabled")

    fun loadZaldeNex(zaldenexWrapper: ZaldeNexWrapper) {
        // Only productNumber is requested, and it must already be assigned or the lateinit access
        // throws.
        zaldenexWrapper.request(listOf(productNumber), ZaldeNexCallback(this))
    }

    val pageStateLiveData = MutableLiveData<PageState>()
    val productNameLiveData = MutableLiveData<String>()
    val priceLiveData = MutableLiveData<String>()
    val descriptionSectionsLiveData = MutableLiveData<List<DetailsSection>>(emptyList())
    val sizesLiveData = MutableLiveData<List<Any>?>()
    val colorsLiveData = MutableLiveData<List<Any>?>()
    val imagesLiveData = MutableLiveData<List<String>>()
    val reviewsLiveData = MutableLiveData<ReviewResult?>()
    val brandLiveData = MutableLiveData<Brand>()
    val skuLiveData = MutableLiveData<String>("")
    val stockLiveData = MutableLiveData<String>()
    val deliveryLiveData = MutableLiveData<String>()
    val promotionLiveData = MutableLiveData<String>()
    val variantLiveData = MutableLiveData<List<Any>?>()
    val sizeGuideLiveData = MutableLiveData<Any>()
    val fitLiveData = MutableLiveData<Any?>()
    val zaldeNexLiveData = MutableLiveData<ZaldeNexResult?>()
    val isLoadingLiveData = MutableLiveData<Boolean>(false)
    val errorLiveData = MutableLiveData<String?>()
    val addToBagLiveData = MutableLiveData<Product>()
    val shareLiveData = MutableLiveData<Link>()
    val recommendationsLiveData = MutableLiveData<Recommendations>()
    val relatedLiveData = MutableLiveData<List<Related>>(emptyList())
    val ratingsLiveData = MutableLiveData<List<ReviewStatistics>>(emptyList())

    // Remote config threshold for the floating add to bag button
    val floatingAddToBagThreshold = RemoteConfigProvider.getRemoteConfig().getLong("pdp_floating_add_to_bag").toInt()
    val bundleLiveData = MutableLiveData<Any>()
    val wishListStateLiveData = MutableLiveData<Boolean>()
    val breadcrumbLiveData = MutableLiveData<List<Breadcrumb>?>()
    val addedToBagLiveData = MutableLiveData<List<Any>>(emptyList())

    fun updateWishListState() {
        // The product id is the first five characters of sku, so sku must be assigned and at least
        // five characters long; unlike the list page, there is no shorter fallback here.
        val productId = sku.substring(0, 5)
        // postValue lets this be called from any thread; observers receive whether that id is
        // already in the wish list.
        wishListStateLiveData.postValue(WishListItemHelper.containsProduct(productId))
    }
}

/*
 * Loads a CMS-defined product page for the UI. loadProduct raises the loading flag, finds the page
 * config by id and publishes its title. It then passes the page's product codes to
 * ProductRequester with a PageLoadCallback holding the page and this view model, so results arrive
 * through that callback. Loading and error values are wrapped in Event.
 */
package com.raltevo.android.vhbuildertools.carousel2

import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

class ProductPageViewModel(
    val actRepository: CmsContentRepository = CmsContentRepository.getInstance(CmsContentRepository.defaultSource),
    val nbFirebase: FirebaseEventTracker = FirebaseEventTracker.getInstance(),
    val productRepository: ProductRequester = ProductRequester(),
    val baseUrl: String = ConfigRepository.getInstance().getServerName()
) : BaseViewModel() {
    val pageSize = 2
    var pageState: ProductItemMapper? = null
    val loadingState = MutableLiveData<Event<Boolean>>()
    val errorState = MutableLiveData<Event<ErrorCode>>()
    /** The page's list items (images, asset labels, products and quotes) in display order. */
    @JvmField val items = MutableLiveData<List<ItemTyped>>()
    val titleState = MutableLiveData<String>()


    // Looks up the CMS page for the id and requests its products; reports an error when the page is missing.
    fun loadProduct(productId: Int) {
        loadingState.value = Event(true)

        // A null influencers collection or a null entry for the id both take the error path below.
        val item = actRepository.cmsConfig.influencers?.get(productId)
        if (item == null) {
            // Loading is cleared before the error is posted so observers are not left showing
            // progress.
            loadingState.value = Event(false)
            errorState.value = Event(ErrorCode.PAGE_UNAVAILABLE)
            return
        }

        // A missing title becomes an empty string, keeping the observed value non-null.
        titleState.value = item.title ?: ""

        // Null product codes are sent as an empty list; the request is still made.
        productRepository.fetchProducts(
            productCodes = (item.products ?: emptyList()),
            callback = PageLoadCallback(item, this),
            type = ProductRequester.CallType.NONE
        )
    }

}

package com.raltevo.android.vhbuildertools.clicks

import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.carousel.HomeFeedViewModel

/**
 * ViewModel for Act products.
 * @param actRepository The repository for Act content.
 * @param productRepository The repository for product requests.
 */
class ActProductViewModel internal constructor(
    actRepository: CmsContentRepository = CmsContentRepository.getInstance(CmsContentRepository.defaultConfig),
    productRepository: ProductRequester = ProductRequester(),
) : HomeFeedViewModel(actRepository, productRepository) {

    /** The page title the toolbar shows; "" until a page is loaded. */
    val title = MutableLiveData<String>()

    /** Each value tells the shared wishlist manager that the wishlist was (re)fetched. */
    val wishListFetched = MutableLiveData<Event<Boolean>>()

    /** True asks the page to report the wishlist as fetched even though loading failed. */
    val showErrorDialog = MutableLiveData<Boolean>()

    /** False while new feed content is being added. */
    var isLoaded = false
}

package com.raltevo.android.vhbuildertools.clicks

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
) : HomeFeedViewModel(actRepository, productRepository)

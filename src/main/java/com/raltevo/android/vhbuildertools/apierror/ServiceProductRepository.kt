package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.oauth.NavigationApi
import com.raltevo.android.vhbuildertools.oauth.TokenClient

/**
 * Product service repository that inherits its error handling from BffErrorHandler.
 */
class ServiceProductRepository(private val service: NavigationApi) : BffErrorHandler() {

    val helper = TokenClient()

    companion object
}

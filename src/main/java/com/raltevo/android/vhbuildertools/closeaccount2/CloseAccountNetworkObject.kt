/*
 * Describes one close-account row; itemType and both URL fields are mutable so CloseAccountContent
 * can retag rows and replace keys in place.
 */
package com.raltevo.android.vhbuildertools.closeaccount2

import java.io.Serializable

data class CloseAccountNetworkObject(
    var itemType: CloseAccountViewType,
    val title: String? = null,
    val text: String? = null,
    val linkTitle: String? = null,
    var urlConfigKey: String? = null,
    var baseUrlConfigKey: String? = null,
    val buttonTitle: String? = null,
    val showCta: Boolean? = null
) : Serializable

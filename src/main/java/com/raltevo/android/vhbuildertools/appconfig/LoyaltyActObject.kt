/*
 * Holds an optional loyalty carousel block with its images, title, subtitle, alt text, button text
 * and button URL, all Serializable.
 */
package com.raltevo.android.vhbuildertools.appconfig

import java.io.Serializable

data class LoyaltyActObject(
    val carousel: LoyaltyActCarousel? = null,
) : Serializable {

    data class LoyaltyActCarousel(
        val images: List<String> = emptyList(),
        val title: String? = null,
        val subtitle: String? = null,
        val altText: String? = null,
        val buttonUrl: String? = null,
        val buttonText: String? = null
    ) : Serializable
}

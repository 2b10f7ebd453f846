/*
 * Carries the same fields as Creative, but response options are keyed by string, and images, links
 * and icons are added as keyed maps.
 */
package com.raltetia.core.model.placement

public data class CreativeLayout(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: Map<String, ResponseOption>,
    val copy: Map<String, String>,
    val images: Map<String, CreativeImage>,
    val links: Map<String, CreativeLink>,
    val icons: Map<String, CreativeIcon>)

/*
 * Holds a serializable static image: a required url, optional alt text and title, and optional
 * layout styles whose conditional transitions use PredicateKey2 keys over the caller's Predicates
 * type.
 */
@file:UseSerializers(LayoutStyle.LayoutStyleSerializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers
import com.raltevo.android.vhbuildertools.model4.PredicateKey2
import com.raltevo.android.vhbuildertools.model4.StaticImageElements

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only url has no default, so decoding fails without it; the serial name differs from this
 * package.
 */
@Serializable
@SerialName("com.raltetia.network.model.StaticImageModel")
data class StaticImageModel<Predicates>(
    val styles: LayoutStyle<StaticImageElements, ConditionalStyleTransition<PredicateKey2, Predicates>>? = null,
    val alt: String?   = null,
    val title: String? = null,
    val url: Url
)

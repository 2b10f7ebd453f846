/*
 * Holds a serializable link: its src, how it opens, optional styles defaulting to null, and a
 * required list of children.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticLinkModel")
data class StaticLinkModel<out Children, out Predicates>(
    val src: String,
    val open: LinkOpenType,
    val styles: LayoutStyle<LinkStyleKey, ConditionalStyleTransition<LinkPredicate, Predicates>>? = null,
    val children: List<Children>
)

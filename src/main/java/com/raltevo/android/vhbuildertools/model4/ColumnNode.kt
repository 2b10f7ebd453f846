/*
 * Serializable column node holding its children list plus optional layout styles built from
 * ListConfig and conditional ColorHolder transitions.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.Serializable

@Serializable
data class ColumnNode<out Children, out Predicates>(
    val styles: LayoutStyle<ListConfig, ConditionalStyleTransition<ColorHolder, Predicates>>? = null,
    val children: List<Children>,
)

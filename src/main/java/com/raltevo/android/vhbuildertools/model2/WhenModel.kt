/*
 * A node with ConditionalStyle predicates, children, an optional WhenTransition and an optional
 * hide type; properties default to null, children to empty.
 */
package com.raltevo.android.vhbuildertools.model2

data class WhenModel(
    val properties: List<BasicStateBlockModel>? = null,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val predicates: List<ConditionalStyle>,
    val children: List<ComponentModel> = emptyList(),
    val transition: WhenTransition?,
    val hide: AccessibilityType?,
) : ComponentModel()

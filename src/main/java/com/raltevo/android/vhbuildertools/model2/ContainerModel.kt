/*
 * Component kind that nests child components, as GroupedModel does.
 */
package com.raltevo.android.vhbuildertools.model2

sealed class ContainerModel() : ComponentModel() {
    abstract val children: List<ComponentModel>
}

package com.raltevo.android.vhbuildertools.uimodel

/**
 * A component that groups its contents into sections.
 */
interface EntryGroup : Component {
    val properties: List<StateBlockUiModel>?
}

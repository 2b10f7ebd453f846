/*
 * Pairs an integer item type with optional text as a value.
 */
package com.raltevo.android.vhbuildertools.review

data class NeedSomeTipsViewType(@JvmField val itemType: Int, @JvmField val text: String?)

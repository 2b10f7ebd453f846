/*
 * UI event pairing a URL string with the LinkTarget it opens in.
 */
package com.raltevo.android.vhbuildertools.uievent

data class UrlSelection(val url: String, val linkTarget: LinkTarget) : UiEvent

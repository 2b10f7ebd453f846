/*
 * A Moshi qualifier, kept at runtime, that selects the HTML decoding adapter for a string.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class HtmlEncoded

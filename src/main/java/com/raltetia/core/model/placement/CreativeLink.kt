/*
 * Pairs a link's url string with its display title.
 */
package com.raltetia.core.model.placement

public data class CreativeLink(
        val url: String,
        val title: String
)

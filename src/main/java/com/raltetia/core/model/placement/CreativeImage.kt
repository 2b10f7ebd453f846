/*
 * Holds strings for the light and dark variants, plus alt text and title.
 */
package com.raltetia.core.model.placement

public data class CreativeImage(
        val light: String,
        val dark: String,
        val alt: String,
        val title: String
)

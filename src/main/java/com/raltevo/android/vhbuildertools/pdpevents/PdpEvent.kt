package com.raltevo.android.vhbuildertools.pdpevents

/**
 * Root of the events a product detail screen sends; being sealed, a `when` over it can be
 * exhaustive within this module.
 */
sealed class PdpEvent

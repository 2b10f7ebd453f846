package com.raltevo.android.vhbuildertools.pdpevents

/**
 * Root of the events a product detail screen sends; abstract rather than sealed, because Java
 * classes in this package extend it (a Kotlin sealed class can't be subclassed from Java).
 */
abstract class PdpEvent

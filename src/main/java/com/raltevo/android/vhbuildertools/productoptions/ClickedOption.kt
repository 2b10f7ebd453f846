package com.raltevo.android.vhbuildertools.productoptions

/**
 * A product option the user tapped.
 */
class ClickedOption

package com.raltevo.android.vhbuildertools.sizeguides

/**
 * Injected into the account's size guides screen (SizeGuidesActivity); the screen moves between the
 * list and a guide through its own graph (SizeGuidesNavGraphHolder), so this holds nothing.
 */
class SizeGuidesNavigator

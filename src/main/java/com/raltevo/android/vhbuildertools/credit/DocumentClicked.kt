package com.raltevo.android.vhbuildertools.credit

/**
 * Step one action: a document's PDF was asked for (handled by StepOneEventHandler, which saves the
 * card's PDF).
 */
class DocumentClicked(@JvmField val item: SearchResultCard) : UtilityBase()

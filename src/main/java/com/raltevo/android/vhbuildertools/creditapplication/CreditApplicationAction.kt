package com.raltevo.android.vhbuildertools.creditapplication

/**
 * Base of the credit agreement screen's user actions (ViewPreviousDocumentAction, the retry button's
 * onEvent). Abstract rather than sealed, because its subclasses are Java classes.
 */
abstract class CreditApplicationAction

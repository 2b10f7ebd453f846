package com.raltevo.android.vhbuildertools.credit

/**
 * Base of the credit application step-one actions. Abstract rather than sealed, because most of its
 * subclasses (MonthSelection, YearSelection, RetryDocument, ...) are Java classes.
 */
abstract class UtilityBase

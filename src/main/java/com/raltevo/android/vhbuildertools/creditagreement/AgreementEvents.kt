package com.raltevo.android.vhbuildertools.creditagreement

import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationAction

/**
 * Credit agreement screen actions handled by credit/EventDispatcher kind 1, beside the
 * creditapplication ones (ViewPreviousDocumentAction, AcceptTermsToggle, ErrorState).
 */

/** Shows the next agreement document. */
object NextPageClicked : CreditApplicationAction()

/** Closes the agreement screen (ignored while acceptance is in progress). */
object AgreementCloseClicked : CreditApplicationAction()

/** Accepts the agreement (only when the terms are ticked). */
object AcceptClicked : CreditApplicationAction()

/** Opens the help page. */
object AgreementHelpClicked : CreditApplicationAction()

/** Cancels the application: opens the exit confirmation sheet, as the flow's exit does. */
object AgreementCancelClicked : CreditApplicationAction()

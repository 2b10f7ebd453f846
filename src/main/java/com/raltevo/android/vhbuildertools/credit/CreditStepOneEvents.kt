package com.raltevo.android.vhbuildertools.credit

/*
 * Argument-free events of credit application step one, handled by EventDispatcher kind 0.
 */

/** Starts the credit check once the address details are complete. */
object CheckCreditClicked : UtilityBase()

/** Opens the help page. */
object HelpClicked : UtilityBase()

/** Opens the details page. */
object DetailsClicked : UtilityBase()

/** Opens manual address entry. */
object ManualAddressClicked : UtilityBase()

/** Opens the information page. */
object InfoClicked : UtilityBase()

/** Clears the chosen address so another can be picked. */
object ChangeAddressClicked : UtilityBase()

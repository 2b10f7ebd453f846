package com.raltevo.android.vhbuildertools.creditapplication

/**
 * The agreement screen's retry action (RetryButtonLambda sends it through ParamActionInvoker 26): reload the documents.
 */
object ErrorState : CreditApplicationAction()

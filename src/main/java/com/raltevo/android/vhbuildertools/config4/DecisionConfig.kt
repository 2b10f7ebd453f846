/*
 * Configuration for the decision mode, which is fixed per subclass. Only tag, label and listener
 * can change after construction; every other setting has a built-in default.
 */
package com.raltevo.android.vhbuildertools.config4

import com.raltevo.android.vhbuildertools.cache.DecisionCache
import com.raltevo.android.vhbuildertools.rules.Log2
import com.raltevo.android.vhbuildertools.rules.Logging
import java.util.concurrent.TimeUnit

abstract class DecisionConfig(val decisionMode: AbTasty.Mode) {

    /**
     * Subclass that always configures the DECISION_API mode.
     */
    class DecisionApi : DecisionConfig(AbTasty.Mode.DECISION_API)

    var tag = ""
    var label = ""
    val logLevel: Logging.LogLevel = Logging.LogLevel.NONE
    val retryPolicy = Log2()
    /**
     * Timeout of 2,000 ms; the retry interval is 60 and is read in the unit given by timeUnit.
     */
    val timeoutMillis: Long = 2_000
    val retryIntervalSeconds: Long = 60
    val timeUnit: TimeUnit = TimeUnit.SECONDS
    val cache = DecisionCache()

    // The visitor-exposed callback (visitor, flag); the visitor provider sets a credit DispatchLambda.
    var listener: ((Any?, Any?) -> Any?)? = null
}

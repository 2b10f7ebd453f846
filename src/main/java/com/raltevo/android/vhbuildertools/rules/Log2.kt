package com.raltevo.android.vhbuildertools.rules

/**
 * The A/B testing SDK's default log manager, as the decision config holds it.
 */
open class Log2

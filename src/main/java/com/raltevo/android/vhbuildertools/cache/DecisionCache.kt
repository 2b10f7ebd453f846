package com.raltevo.android.vhbuildertools.cache

/**
 * The A/B testing decision cache the decision config holds (DecisionConfig.cache); no caller reads
 * a member of it yet.
 */
class DecisionCache

package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Declares no members; implementers get the sentinel constant through SentinelHolder.
 */
interface SentinelProvider : SentinelHolder

/*
 * Deep-link result carrying a relative path with a filtered query string.
 */
package com.raltevo.android.vhbuildertools.state

class QueryDestination(val query: String) : DeepLinkDestination()

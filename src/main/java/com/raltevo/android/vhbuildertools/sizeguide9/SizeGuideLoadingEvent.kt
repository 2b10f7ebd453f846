package com.raltevo.android.vhbuildertools.sizeguide9

import com.apollographql.apollo.api.Error as GraphQlError

/**
 * Nothing here requires errors to be non-empty.
 */
class SizeGuideLoadingEvent(val errors: List<GraphQlError>) : SizeGuideEvent()

package com.raltevo.android.vhbuildertools.sizeguide9

import com.raltevo.android.vhbuildertools.graphql.GraphQlError

/**
 * Nothing here requires errors to be non-empty.
 */
class SizeGuideLoadingEvent(val errors: List<GraphQlError>) : SizeGuideEvent()

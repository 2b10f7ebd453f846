/*
 * Size-guide event that carries the list of Apollo GraphQL errors it receives.
 */
package com.raltevo.android.vhbuildertools.sizeguide9

import com.apollographql.apollo.api.Error

class SizeGuideLoadingEvent(val errors: List<Error>) : SizeGuideEvent()
